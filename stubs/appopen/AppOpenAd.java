package appopen;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import adsdk.FullScreenContentCallback;
import adsdk.LoadAdError;

/** Stand-in for the ad SDK's app-open ad: a blank ad; showing it reports it shown, then dismissed, on the main looper. */
public class AppOpenAd {
    public FullScreenContentCallback callback;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
            }
        });
        main.post(() -> {
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }

    /** The app-open ad's load callback. */
    public abstract static class AppOpenAdLoadCallback {
        public abstract void onAdLoaded(Object ad);

        public abstract void onAdFailedToLoad(LoadAdError error);
    }
}
