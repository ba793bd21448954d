package app.ads;

import android.os.Bundle;

/** Stand-in for the ad SDK's internal bundle signal: a kind and the bundle it carries. */
public final class BundleSignal {
    public final int kind;
    public final Bundle bundle;

    public BundleSignal(int kind, Bundle bundle) {
        this.kind = kind;
        this.bundle = bundle;
    }
}
