/*
 * Holds process-wide static values that screens and ad code read and write directly instead of
 * passing them around. Nothing here synchronizes access, and the values last as long as the
 * process does.
 */
package androidx.activity;

import android.view.View;

import adsdk.AdView;
import interstitial.InterstitialAd;
import nativeads.NativeAd;

/**
 * The app's shared static state: the start page, whether the scan has stopped, the list the app
 * detail came from (1 system, 0 download), the native ad and its container, the banner, whether
 * an ad may be shown (false while an interstitial is on screen), and the interstitial.
 */
public final class AppState {
    public static int startPage;
    public static boolean scanStopped;
    public static int detailSource;
    public static NativeAd nativeAd;
    public static View nativeAdContainer;
    public static AdView banner;
    /**
     * Starts true, so an ad may be shown until some code clears this flag.
     */
    public static boolean mayShowAd = true;
    public static InterstitialAd interstitial;
}
