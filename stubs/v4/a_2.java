package v4;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import adsdk.FullScreenContentCallback;

import t4.k_2;

/** Stand-in for the ad SDK's app-open ad: a blank ad; showing it reports it shown, then dismissed, on the main looper. */
public class a_2 {
    public FullScreenContentCallback callback;

    public void c(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void d(Activity activity) {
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

    /** The app-open ad's load callback: x loaded, t failed. */
    public abstract static class a_3 {
        public abstract void x(Object ad);

        public abstract void t(k_2 error);
    }
}
