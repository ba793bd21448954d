package adclient;

import adsdk.AdLoader;
import adsdk.AdRequest;

/** Stand-in for the ad SDK's fallback loader, used when building fails: it loads nothing. */
public class FallbackAdLoader implements AdLoader.Loader {
    public FallbackAdLoader(FallbackAdLoaderBuilder builder) {
    }

    @Override
    public void load(AdRequest request) {
    }
}
