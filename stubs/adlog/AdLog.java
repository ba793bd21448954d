/*
 * Writes each message to the Android log under the tag Ads.
 */
package adlog;

import android.util.Log;

/** Stand-in for the ad SDK's logger. */
public class AdLog {
    public static void info(String message) {
        Log.i("Ads", message);
    }

    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void warn(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
