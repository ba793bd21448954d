package adsdk;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for the ad SDK's banner view: it loads a blank banner, with no network. */
public class AdView extends FrameLayout {
    public String adUnitId;
    public AdSize adSize;
    public boolean loaded;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }
}
