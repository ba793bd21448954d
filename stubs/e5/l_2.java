package e5;

import android.util.Log;

/** Stand-in for the ad SDK's logger. */
public class l_2 {
    public static void i(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
