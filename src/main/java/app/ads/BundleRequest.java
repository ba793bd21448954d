/*
 * Signal source of type 30 whose load wraps its Bundle in a BundleSignal with tag 2 and returns it
 * through Results.immediate.
 */
package app.ads;

import android.os.Bundle;

import tasks.PendingResult;

public final class BundleRequest implements SignalSource {
    public final Bundle bundle;

    public BundleRequest(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public int type() {
        return 30;
    }

    @Override
    public PendingResult load() {
        return Results.immediate(new BundleSignal(2, this.bundle));
    }
}
