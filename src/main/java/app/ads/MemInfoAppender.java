/*
 * Adds a stored Bundle of memory information to an outgoing Bundle, under android_mem_info inside
 * its device child.
 */
package app.ads;

import android.os.Bundle;

public final class MemInfoAppender implements Appender {
    public final Bundle memInfo;

    public MemInfoAppender(Bundle bundle) {
        this.memInfo = bundle;
    }

    @Override
    public final void append(Object obj) {
        Bundle bundle = (Bundle) obj;
        Bundle bundle2 = BundleHelper.childBundle(bundle, "device");
        bundle2.putBundle("android_mem_info", this.memInfo);
        // Writing device back keeps the change whether childBundle returned the existing child or
        // a new one.
        bundle.putBundle("device", bundle2);
    }
}
