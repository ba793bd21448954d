package adinternal;

import nativeads.NativeAd;

/** Stand-in for the ad SDK's wrapper that carries a native ad listener to the loader. */
public class NativeAdListenerWrapper {
    public final NativeAd.OnNativeAdLoadedListener listener;

    public NativeAdListenerWrapper(NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
