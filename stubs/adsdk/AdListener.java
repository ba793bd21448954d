package adsdk;

/** Stand-in for the ad SDK's ad listener. */
public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
