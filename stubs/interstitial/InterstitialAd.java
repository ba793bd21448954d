package interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adsdk.AdRequest;
import androidx.fragment.app.a0_2;

/** Stand-in for the ad SDK's interstitial: a load fills at once with a blank ad; showing it reports it shown, then dismissed, on the main looper. */
public class InterstitialAd {
    public a0_2 callback;

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        loadCallback.onAdLoaded(new InterstitialAd());
    }

    public void setFullScreenContentCallback(a0_2 callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (callback != null) {
                callback.z();
            }
        });
        main.post(() -> {
            if (callback != null) {
                callback.s();
            }
        });
    }
}
