package config;

import android.content.Context;

/** Stand-in for the in-app update client's configuration. */
public class ServiceConfig {
    public final int version;
    public final Context context;

    public ServiceConfig(int version, Context context) {
        this.version = version;
        this.context = context;
    }
}
