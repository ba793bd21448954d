package a5;

import android.content.Context;

import adclient.ClientFactory;
import app.ads.AdapterFactory;

/** Stand-in for the ad SDK's app-open loader task: d() makes the loader. */
public class j_2 {
    public j_2(ClientFactory clientFactory, Context context, j4_2 adSize, String adUnitId, AdapterFactory adapterFactory) {
    }

    public Object d(Context context, boolean remote) {
        return new q0_2();
    }
}
