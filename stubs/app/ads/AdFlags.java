package app.ads;

import android.content.Context;

/** Stand-in for the ad SDK's flags: backgroundInitEnabled and backgroundLoadEnabled are off; initialize loads nothing. */
public class AdFlags {
    public static final FlagDefaults.Flag backgroundInitEnabled = new FlagDefaults.Flag(Boolean.FALSE);
    public static final FlagDefaults.Flag backgroundLoadEnabled = new FlagDefaults.Flag(Boolean.FALSE);

    public static void initialize(Context context) {
    }
}
