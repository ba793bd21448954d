/*
 * Shows an app-open ad whenever the app process comes back to the foreground, and keeps one loaded
 * ad ready for reuse. The constructor registers the manager for per-activity callbacks, which keep
 * currentActivity set to the latest started or resumed activity, and for process lifecycle events.
 * On each process ON_START, onStart shows the held ad on currentActivity if it may; otherwise it
 * calls loadAd. loadAd uses isLoadingAd to block overlapping requests, then either hands the
 * request to a background runnable or builds a loader on the calling thread, and its callback
 * stores the ad and its load time.
 */
package com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Ads;

import adclient.ClientFactory;
import adclient.ClientRegistry;

import adlog.AdLog;

import adsdk.AdRequest;
import adsdk.AdRequestData;
import adsdk.AdRequestParcel;
import adsdk.AdSizeParcel;
import adsdk.LoadAdError;

import adsinternal.AdClientRegistry;

import adutil.AdExecutors;
import adutil.Preconditions;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.activity.AppState;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.ads.AdFlags;
import app.ads.AdapterFactory;
import app.ads.FlagDefaults;

import appopen.AppOpenAd;
import appopen.AppOpenLoadListener;
import appopen.AppOpenLoader;
import appopen.AppOpenLoaderTask;
import appopen.BackgroundLoadRunnable;

import java.util.Date;

import app.ads2.AppOpenCallback;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Written only by onAdLoaded; together with loadTime it decides isAdAvailable.
     */
    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public final MyApplication application;
    public Activity currentActivity;
    /**
     * Static, so every instance shares it; onStart will not show an ad while it is true.
     */
    public static boolean isShowingAd = false;
    public boolean isLoadingAd = false;
    /**
     * Milliseconds since the epoch of the last successful load, 0 before any load.
     */
    public long loadTime = 0;


    public AppOpenManager(MyApplication application) {
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Returns at once when a fresh ad is held or a request is in flight, so repeated onStart calls
     * cause at most one outstanding load.
     */
    public void loadAd() {
        if (isAdAvailable() || isLoadingAd)
            return;
        isLoadingAd = true;
        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(Object ad) {
                AppOpenManager.this.appOpenAd = (AppOpenAd) ad;
                // Both callbacks, a missing loader and a failed remote call clear isLoadingAd, so
                // after a failed load the next onStart can try again.
                isLoadingAd = false;
                loadTime = (new Date()).getTime();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                isLoadingAd = false;
            }
        };
        AdRequest request = new AdRequest(new AdRequest.Builder());
        MyApplication context = this.application;
        AppOpenAd.AppOpenAdLoadCallback callback = loadCallback;
        // Both checks run before any loader is built, so loadAd must be called with a non-null
        // context on the main thread.
        Preconditions.checkNotNull(context, "Context cannot be null.");
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        AdFlags.initialize(context);
        // Hands the load to the SDK's background executor when both flags are set
        if ((Boolean) FlagDefaults.loadOnBackground.get() && (Boolean) AdClientRegistry.shared.flagReader.read(AdFlags.backgroundLoadEnabled)) {
            AdExecutors.background.execute(new BackgroundLoadRunnable(context, request, callback));
            return;
        }
        AdRequestData requestData = request.requestData;
        AdapterFactory adapterFactory = new AdapterFactory();
        try {
            // The time is captured before the loader is created but stored in requestData only
            // once a loader exists.
            long requestTime = System.currentTimeMillis();
            AdSizeParcel adSize = AdSizeParcel.appOpen();
            ClientFactory clientFactory = ClientRegistry.instance.clientFactory;
            AppOpenLoader adLoader = (AppOpenLoader) new AppOpenLoaderTask(clientFactory, context, adSize,
                    "ca-app-pub-0000000000000000/0000000000", adapterFactory).createLoader(context, false);
            if (adLoader != null) {
                requestData.requestTime = requestTime;
                adLoader.setLoadListener(new AppOpenLoadListener(callback, "ca-app-pub-0000000000000000/0000000000"));
                adLoader.load(AdRequestParcel.from(context, requestData));
            } else {
                isLoadingAd = false;
            }
        } catch (RemoteException e) {
            isLoadingAd = false;
            AdLog.warn("#007 Could not call remote method.", e);
        }
    }

    /**
     * ProcessLifecycleOwner sends ON_START for the whole process, so this runs when the app
     * returns to the foreground, not on every activity switch.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        Log.d("isShowing ad", isShowingAd + "");
        Log.d("isShowing ad", isAdAvailable() + "");
        Log.d("isShowing ad", AppState.mayShowAd + "");
        if (!isShowingAd && isAdAvailable() && AppState.mayShowAd) {
            Log.d("isShowing ad123", AppState.mayShowAd + "");
            Log.d("AppOpenManager", "Will show ad.");
            AppOpenCallback fullScreenContentCallback =
                    new AppOpenCallback(this);

            // The callback is attached before show so that the manager receives the ad's
            // full-screen events.
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(currentActivity);

        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            // This path also covers a fresh ad blocked by isShowingAd or mayShowAd; loadAd then
            // returns early, so a request is made only when the ad is missing or stale.
            loadAd();
        }
    }

    // A loaded ad counts as available for four hours
    public boolean isAdAvailable() {
        // 14400000 ms is 4 h; the comparison is strict, so an ad loaded at time t is available at
        // t + 3 h 59 min but not at exactly t + 4 h.
        return appOpenAd != null && (new Date()).getTime() - this.loadTime < 14400000L;
    }


    @Override
    public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Started and resumed both update currentActivity, so it follows whichever activity most
        // recently came forward.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared on any destroy, even when the destroyed activity is not the current one.
        currentActivity = null;
    }
}
