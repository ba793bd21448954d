/*
 * Sets "sdk_prefetch" to true on the given object, which must be an android.os.Bundle.
 */
package app.ads;

import android.os.Bundle;

public final class PrefetchBundleWriter implements BundleContributor {
    @Override
    public final void writeTo(Object bundleObj) {
        ((Bundle) bundleObj).putBoolean("sdk_prefetch", true);
    }
}
