/*
 * Throws when a value is null or the caller is off the main looper.
 */
package adutil;

import android.os.Looper;

/** Stand-in for the ad SDK's preconditions. */
public class Preconditions {
    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    public static void checkMainThread(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
