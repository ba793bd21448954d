package app.ads2;

import adsdk.FullScreenContentCallback;

import android.util.Log;

import callbacks.AdController;

import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Ads.AppOpenManager;

public final class AppOpenCallback extends FullScreenContentCallback {
    public final AppOpenManager appOpenManager;

    public AppOpenCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    // Restores the other ad views once the app-open ad is closed.
    @Override
    public final void onAdDismissedFullScreenContent() {
        // The held ad and isShowingAd are reset before loadAd runs.
        appOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        appOpenManager.loadAd();
        AdController controller = this.appOpenManager.application.adController;
        // The controller stays null until an AdManager is constructed; the cast assumes it is one.
        if (controller != null) {
            ((AdManager) controller).setAdViewsHidden(false);
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent() {
    }

    // Hides the other ad views while the app-open ad is on screen.
    @Override
    public final void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
        Log.d("i am here to cjheck", "1");
        Log.d("i am here to cjheck", " " + this.appOpenManager.application.adController);
        AdController controller = this.appOpenManager.application.adController;
        if (controller != null) {
            // Exceptions here are only logged, so isShowingAd remains true even if hiding fails.
            try {
                ((AdManager) controller).setAdViewsHidden(true);
                Log.d("i am here to cjheck", "2");
            } catch (Exception e) {
                Log.d("TAG", "onAdDismissedFullScreenContent: " + e);
            }
        }
    }
}
