package adclient;

import adsdk.AdListener;

/** Stand-in for the ad SDK's wrapper that carries an AdListener to the loader. */
public class AdListenerWrapper {
    public final AdListener listener;

    public AdListenerWrapper(AdListener listener) {
        this.listener = listener;
    }
}
