package x5;

import android.os.Looper;

/** Stand-in for the ad SDK's preconditions: k not null, e on the main thread. */
public class l_2 {
    public static void k(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    public static void e(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
