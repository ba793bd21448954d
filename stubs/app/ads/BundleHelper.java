package app.ads;

import android.os.Bundle;

/** Stand-in for the ad SDK's internal bundle helper: the child bundle under a key, or a new one. */
public final class BundleHelper {
    public static Bundle childBundle(Bundle parent, String key) {
        Bundle child = parent.getBundle(key);
        return child != null ? child : new Bundle();
    }
}
