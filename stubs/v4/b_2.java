package v4;

import android.content.Context;

import adsdk.AdRequest;
import appopen.AppOpenAd;

/** Stand-in for the ad SDK's background app-open load: fills at once with a blank ad. */
public final class b_2 implements Runnable {
    public final AppOpenAd.AppOpenAdLoadCallback callback;

    public b_2(Context context, AdRequest request, AppOpenAd.AppOpenAdLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onAdLoaded(new AppOpenAd());
    }
}
