/*
 * Entry activity that logs the ads SDK version, sends a consent information request and, when ads
 * may be requested, starts mobile ads initialization, which loads an interstitial once it
 * completes. The consent request runs on the requester's executor with success and failure
 * listeners. onCreate also checks canRequestAds right away, so a stored consent that already
 * allows ads starts initialization without waiting for the reply. startInitialization runs at most
 * once per activity instance, guarded by initStarted. It coordinates with the shared MobileAdsCore
 * through that object's lock and managerLock.
 */
package app.dashboard.actions;

import adinit.InitializationListener;

import adsinternal.AdClientRegistry;
import adsinternal.BackgroundInitRunnable;
import adsinternal.ExecutorInitRunnable;
import adsinternal.InitStatusCallback;
import adsinternal.MobileAdsCore;

import adutil.AdExecutors;
import adlog.AdLog;

import adversion.SdkVersion;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import app.ads.AdFlags;
import app.ads.AdapterFactory;
import app.ads.FlagDefaults;
import app.ads2.AdManager;

import base.BaseActivity;

import consentflow.ConsentFlowCallback;

import consentinfo.ConsentInfo;
import consentinfo.ConsentRequestTask;
import consentinfo.ConsentRequester;

import consentrequest.RequestParameters;

import java.util.concurrent.atomic.AtomicBoolean;

public class MainActivity extends BaseActivity {
    public static final int INITIAL_VALUE = 0;
    public ConsentManager consentManager;
    /**
     * The first startInitialization call flips this to true; every later call on the same instance
     * returns at once.
     */
    public final AtomicBoolean initStarted = new AtomicBoolean(false);

    public final void startInitialization() {
        if (!this.initStarted.getAndSet(true)) {
            InitializationListener initializationCompleteListener = new InitializationListener() {
                @Override
                public final void onInitialized() {
                    AdManager.loadInterstitial(MainActivity.this);
                }
            };
            MobileAdsCore mobileAds = MobileAdsCore.getInstance();
            // There are three cases. If a run is already initializing, the listener is queued for
            // it. If the core is already initialized, the listener is called at once. Otherwise
            // this call claims the run by setting initializing and queues its listener.
            synchronized (mobileAds.lock) {
                if (mobileAds.initializing) {
                    mobileAds.pendingListeners.add(initializationCompleteListener);
                    return;
                } else if (mobileAds.initialized) {
                    mobileAds.initializationStatus();
                    initializationCompleteListener.onInitialized();
                    return;
                }
                mobileAds.initializing = true;
                mobileAds.pendingListeners.add(initializationCompleteListener);
            }
            synchronized (mobileAds.managerLock) {
                try {
                    mobileAds.createSettingManager(this);
                    mobileAds.settingManager.setInitListener(new InitStatusCallback(mobileAds));
                    mobileAds.settingManager.setAdapterFactory(new AdapterFactory());
                } catch (RemoteException e2) {
                    // A failure here only logs a warning; flag setup and the thread choice below
                    // still run.
                    AdLog.warn("MobileAdsSettingManager initialization failed", e2);
                }
                AdFlags.initialize(this);
                // The thread choice works as follows. If initOnBackground and
                // backgroundInitEnabled are both true, it runs on the background executor.
                // Otherwise, if initOnExecutor and backgroundInitEnabled are both true, it runs on
                // the pool. Any other combination initializes on the calling thread, so
                // backgroundInitEnabled false always means the calling thread.
                if (((Boolean) FlagDefaults.initOnBackground.get()).booleanValue() && ((Boolean) AdClientRegistry.shared.flagReader.read(AdFlags.backgroundInitEnabled)).booleanValue()) {
                    AdLog.info("Initializing on bg thread");
                    AdExecutors.background.execute(new BackgroundInitRunnable(mobileAds, this));
                } else if (!((Boolean) FlagDefaults.initOnExecutor.get()).booleanValue() || !((Boolean) AdClientRegistry.shared.flagReader.read(AdFlags.backgroundInitEnabled)).booleanValue()) {
                    AdLog.info("Initializing on calling thread");
                    mobileAds.initializeSettingManager(this);
                } else {
                    AdExecutors.pool.execute(new ExecutorInitRunnable(mobileAds, this));
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StringBuilder builder = new StringBuilder().append("Google Mobile Ads SDK Version: ");
        MobileAdsCore.getInstance();
        // The version text is split on dots. Anything other than exactly three numeric parts logs
        // 0.0.0 instead of throwing.
        String[] parts = TextUtils.split("23.3.0", "\\.");
        SdkVersion version;
        if (parts.length != 3) {
            version = new SdkVersion(0, 0, 0);
        } else {
            try {
                version = new SdkVersion(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
            } catch (NumberFormatException e) {
                version = new SdkVersion(0, 0, 0);
            }
        }
        Log.d("MainActivity", builder.append(version).toString());
        Context context = getApplicationContext();
        // The consent manager is one shared instance, built lazily from the application context so
        // it does not keep this activity alive.
        if (ConsentManager.instance == null) {
            ConsentManager.instance = new ConsentManager(context);
        }
        ConsentManager consentManager = ConsentManager.instance;
        this.consentManager = consentManager;
        ConsentFlowCallback flowCallback = new ConsentFlowCallback(this);

        RequestParameters.Builder parametersBuilder = new RequestParameters.Builder();
        RequestParameters parameters = new RequestParameters(parametersBuilder);
        ConsentInfo consentInfo = consentManager.consentInfo;
        ConsentUpdateSuccessListener successListener = new ConsentUpdateSuccessListener(this, flowCallback);
        ConsentUpdateFailureListener failureListener = new ConsentUpdateFailureListener(flowCallback);
        // updateRequested is set under the consent info's own lock before the request task is
        // queued.
        synchronized (consentInfo.lock) {
            consentInfo.updateRequested = true;
        }
        ConsentRequester requester = consentInfo.requester;
        requester.executor.execute(new ConsentRequestTask(requester, this, parameters, successListener, failureListener));

        if (this.consentManager.consentInfo.canRequestAds()) {
            startInitialization();
        }
    }
}
