package adutil;

import android.util.Log;

/** Stand-in for the ad SDK's logger. */
public class AdLogger {
    public static void info(String message) {
        Log.i("Ads", message);
    }

    public static void warn(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
