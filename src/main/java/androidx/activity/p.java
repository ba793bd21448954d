package androidx.activity;

import android.view.View;

import adsdk.AdView;
import interstitial.InterstitialAd;
import nativeads.NativeAd;

/**
 * The app's shared static state: s start page, t scan stopped, u list the detail came from
 * (1 system, 0 download), v native ad, w native ad container, x banner, y an interstitial may be
 * shown, z interstitial.
 */
public final class p {
    public static int s;
    public static boolean t;
    public static int u;
    public static NativeAd v;
    public static View w;
    public static AdView x;
    public static boolean y = true;
    public static InterstitialAd z;
}
