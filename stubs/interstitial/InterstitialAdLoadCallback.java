package interstitial;

import adsdk.LoadAdError;

/** Stand-in for the ad SDK's interstitial load callback. */
public abstract class InterstitialAdLoadCallback {
    public abstract void onAdLoaded(Object ad);

    public abstract void onAdFailedToLoad(LoadAdError error);
}
