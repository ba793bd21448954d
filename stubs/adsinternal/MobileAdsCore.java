package adsinternal;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;

import adinit.InitializationListener;
import app.ads.AdapterFactory;

/**
 * Stand-in for the ad SDK's initialization core: with no network, initializing the setting manager
 * completes at once and reports to the listeners waiting for it.
 */
public class MobileAdsCore {
    private static final MobileAdsCore instance = new MobileAdsCore();
    public final Object lock = new Object();
    public final Object managerLock = new Object();
    public boolean initializing;
    public boolean initialized;
    public final ArrayList<InitializationListener> pendingListeners = new ArrayList<>();
    public SettingManager settingManager;

    public static MobileAdsCore getInstance() {
        return instance;
    }

    public boolean initializationStatus() {
        return initialized;
    }

    public void createSettingManager(Context context) {
        if (settingManager == null) {
            settingManager = new SettingManager();
        }
    }

    public void initializeSettingManager(Context context) {
        settingManager.initListener.complete();
    }

    /** The SDK's setting manager: it holds the listener told when initialization completes. */
    public static class SettingManager {
        public InitStatusCallback initListener;
        public AdapterFactory adapterFactory;

        public void setInitListener(InitStatusCallback listener) throws RemoteException {
            initListener = listener;
        }

        public void setAdapterFactory(AdapterFactory factory) throws RemoteException {
            adapterFactory = factory;
        }
    }
}
