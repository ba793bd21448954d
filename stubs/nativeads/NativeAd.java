/*
 * Every asset getter gives null and destroy does nothing, so a loaded ad carries no content to
 * show.
 */
package nativeads;

import android.graphics.drawable.Drawable;

import adsdk.ResponseInfo;

/** Stand-in for the ad SDK's native ad: a blank ad with no assets. */
public class NativeAd {
    public final ResponseInfo responseInfo = new ResponseInfo();

    public void destroy() {
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public String getHeadline() {
        return null;
    }

    public String getBody() {
        return null;
    }

    public String getCallToAction() {
        return null;
    }

    public Image getIcon() {
        return null;
    }

    public String getPrice() {
        return null;
    }

    public String getStore() {
        return null;
    }

    public Double getStarRating() {
        return null;
    }

    public String getAdvertiser() {
        return null;
    }

    /** An image asset. */
    public static class Image {
        public Drawable drawable;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
