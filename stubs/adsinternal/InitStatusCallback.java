package adsinternal;

import java.util.ArrayList;

import adinit.InitializationListener;

/** Stand-in for the ad SDK's initialization status callback: marks the core initialized and tells each waiting listener. */
public class InitStatusCallback {
    public final MobileAdsCore core;

    public InitStatusCallback(MobileAdsCore core) {
        this.core = core;
    }

    public void complete() {
        ArrayList<InitializationListener> listeners;
        synchronized (core.lock) {
            core.initializing = false;
            core.initialized = true;
            listeners = new ArrayList<>(core.pendingListeners);
            core.pendingListeners.clear();
        }
        for (InitializationListener listener : listeners) {
            listener.onInitialized();
        }
    }
}
