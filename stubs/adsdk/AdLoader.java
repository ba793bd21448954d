package adsdk;

import android.content.Context;

/** Stand-in for the ad SDK's native ad loader. */
public class AdLoader {
    public final Loader loader;

    public AdLoader(Context context, Loader loader) {
        this.loader = loader;
    }

    public void loadAd(AdRequest request) {
        loader.load(request);
    }

    /** What a built loader does with a request. */
    public interface Loader {
        void load(AdRequest request);
    }
}
