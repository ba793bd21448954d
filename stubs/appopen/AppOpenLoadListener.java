package appopen;

/** Stand-in for the ad SDK's app-open load listener: hands a blank ad to the callback. */
public class AppOpenLoadListener {
    public final AppOpenAd.AppOpenAdLoadCallback callback;

    public AppOpenLoadListener(AppOpenAd.AppOpenAdLoadCallback callback, String adUnitId) {
        this.callback = callback;
    }

    public void loaded() {
        callback.onAdLoaded(new AppOpenAd());
    }
}
