package appopen;

import android.content.Context;

import adsdk.AdRequest;

/** Stand-in for the ad SDK's background app-open load: fills at once with a blank ad. */
public final class BackgroundLoadRunnable implements Runnable {
    public final AppOpenAd.AppOpenAdLoadCallback callback;

    public BackgroundLoadRunnable(Context context, AdRequest request, AppOpenAd.AppOpenAdLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onAdLoaded(new AppOpenAd());
    }
}
