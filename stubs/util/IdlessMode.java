package util;

import android.content.Context;

/** Stand-in for the ad SDK's internal idless mode switch: there is no ad traffic here to change. */
public final class IdlessMode {
    public static void apply(Context context) {
    }
}
