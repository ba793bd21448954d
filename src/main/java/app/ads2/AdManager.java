/*
 * Loads and displays three kinds of ads: an interstitial, a native ad and a banner. The loaded ads
 * and their views are kept in the shared AppState fields, so the static methods and the instance
 * method setAdViewsHidden act on the same objects. Constructing an instance registers it as the
 * application's ad controller and stores the static dismiss listener that showInterstitial and its
 * callbacks notify, so an instance must exist before showInterstitial runs. showInterstitial hides
 * the native container and the banner while an interstitial is on screen and restores them on
 * dismissal. When no interstitial is held, it releases the caller and starts a new load. Native
 * ads come from a loader builder whose listener inflates a layout, fills it with
 * populateNativeAdView and puts it in the container.
 */
package app.ads2;

import adclient.AdListenerWrapper;
import adclient.AdLoaderBuilderService;
import adclient.AdLoaderBuilderTask;
import adclient.ClientFactory;
import adclient.ClientRegistry;
import adclient.FallbackAdLoader;
import adclient.FallbackAdLoaderBuilder;
import adclient.ResponseInfoSource;

import adinternal.NativeAdListenerWrapper;

import adlog.AdLog;

import adsdk.AdListener;
import adsdk.AdLoader;
import adsdk.AdRequest;
import adsdk.AdSize;
import adsdk.AdView;
import adsdk.LoadAdError;
import adsdk.FullScreenContentCallback;
import adsdk.ResponseInfo;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.activity.AppState;
import androidx.fragment.app.FragmentActivity;

import app.ads.AdapterFactory;

import callbacks.AdController;
import callbacks.DialogDismissListener;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Ads.MyApplication;
import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.R;

import interstitial.InterstitialAd;
import interstitial.InterstitialAdLoadCallback;

import java.util.Objects;

import nativeads.NativeAd;

// Shared ad state lives in AppState: the interstitial, the native ad and its container, the
// banner, and whether an ad may be shown.
public final class AdManager implements AdController {
    /**
     * Static, so all instances share it: the listener given to the most recent constructor is the
     * one every dismiss path calls.
     */
    public static DialogDismissListener onDismissListener;
    /**
     * Set true when loadInterstitial starts a request and back to false in either load callback.
     */
    public static boolean isLoading;

    /**
     * The context is cast to Activity and its application to MyApplication, so any other context
     * makes the constructor throw ClassCastException.
     */
    public AdManager(Context context, DialogDismissListener dialogDismissListener) {
        onDismissListener = dialogDismissListener;
        ((MyApplication) ((Activity) context).getApplication()).adController = this;
    }

    public static void loadInterstitial(Context context) {
        // A load is skipped only while one is in flight and no ad is held; if an ad is already
        // held, a new request still starts and its result replaces AppState.interstitial.
        if (AppState.interstitial == null && isLoading) {
            return;
        }
        isLoading = true;
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest request = new AdRequest(builder);
        InterstitialAd.load(context, "YOUR_INTERSTITIAL_AD_UNIT_ID", request, new InterstitialAdLoadCallback() {
            @Override
            public final void onAdLoaded(Object obj) {
                // The loaded ad replaces any held interstitial, and showInterstitial reads it from
                // this field.
                AppState.interstitial = (InterstitialAd) obj;
                AdManager.isLoading = false;
                Log.i("ContentValues", "onAdLoaded");
            }

            @Override
            public final void onAdFailedToLoad(LoadAdError error) {
                Log.d("ContentValues", error.toString());
                // With the field cleared, the next showInterstitial takes its not-ready path,
                // which releases the caller and requests a new ad.
                AppState.interstitial = null;
                AdManager.isLoading = false;
            }
        });
    }

    public static void loadNativeAd(Activity activity, LinearLayout linearLayout) {
        // The container is recorded and made visible (0) before loading, so showInterstitial and
        // setAdViewsHidden can hide and restore it even if no native ad arrives.
        AppState.nativeAdContainer = linearLayout;
        linearLayout.setVisibility(0);
        Objects.requireNonNull(activity, "context cannot be null");
        ClientFactory clientFactory = ClientRegistry.instance.clientFactory;
        AdapterFactory adapterFactory = new AdapterFactory();
        // The builder is created for this activity and ad unit; both listeners below are attached
        // to it before build is called.
        AdLoaderBuilderService loaderBuilder = (AdLoaderBuilderService) new AdLoaderBuilderTask(clientFactory, activity, "YOUR_NATIVE_AD_UNIT_ID", adapterFactory).create(activity, false);

        NativeAd.OnNativeAdLoadedListener nativeAdListener = new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public final void onNativeAdLoaded(NativeAd loadedAd) {
                // The previous native ad is destroyed before replacement, so at most one is held
                // in AppState.nativeAd.
                NativeAd previousAd = AppState.nativeAd;
                // Destroying the old ad before replacing it releases its resources.
                if (previousAd != null) {
                    previousAd.destroy();
                }
                AppState.nativeAd = loadedAd;
                StringBuilder message = new StringBuilder("onNativeAdLoaded: ");
                ResponseInfo responseInfo = AppState.nativeAd.getResponseInfo();
                String str = null;
                try {
                    // The mediation adapter name is only logged; when the source is null or the
                    // call throws, the message ends in null.
                    ResponseInfoSource source = responseInfo.source;
                    if (source != null) {
                        str = source.getMediationAdapterClassName();
                    }
                } catch (RemoteException e) {
                    AdLog.error("Could not forward getMediationAdapterClassName to ResponseInfo.", e);
                }
                Log.d("TAG", message.append(str).toString());
                Activity targetActivity = activity;
                ViewGroup viewGroup = linearLayout;
                Log.d("TAG", "Set Native Ads");
                if (AppState.nativeAd != null) {
                    try {
                        targetActivity.getWindowManager().getDefaultDisplay().getSize(new Point());
                        LayoutInflater layoutInflater = (LayoutInflater) targetActivity.getSystemService("layout_inflater");
                        // Inflated with a null parent, so the view takes its layout params only
                        // when addView places it in the container.
                        NativeAdView nativeAdView = (NativeAdView) LayoutInflater.from(targetActivity).inflate(R.layout.smallnativeads, null);
                        AdManager.populateNativeAdView(AppState.nativeAd, nativeAdView);
                        // Clearing the container first leaves exactly one ad view in it, replacing
                        // the one from a previous load.
                        viewGroup.removeAllViews();
                        viewGroup.addView(nativeAdView);
                    } catch (Exception e) {
                        // Any failure while inflating or binding is only printed, and the listener
                        // returns normally.
                        e.printStackTrace();
                    }
                }
            }
        };
        try {
            loaderBuilder.addNativeAdListener(new NativeAdListenerWrapper(nativeAdListener));
        } catch (RemoteException e) {
            // A failure to attach the listener is logged, and building and loading still go ahead.
            AdLog.warn("Failed to add google native ad listener", e);
        }
        AdListener adListener = new AdListener() {
            @Override
            public final void onAdClicked() {
            }

            @Override
            public final void onAdFailedToLoad(LoadAdError error) {
                // Load failures are only logged: the container stays visible with whatever it
                // held, and no retry is scheduled.
                int code = error.code;
                StringBuilder message = new StringBuilder("onAdFailedToLoad: ");
                message.append(error.message);
                message.append(" code: ");
                message.append(code);
                Log.d("ContentValues", message.toString());
            }
        };
        try {
            loaderBuilder.setAdListener(new AdListenerWrapper(adListener));
        } catch (RemoteException e) {
            AdLog.warn("Failed to set AdListener.", e);
        }
        AdLoader adLoader;
        try {
            // If building throws RemoteException, a loader wrapping a fallback is made instead, so
            // loadAd below always has a loader to call.
            adLoader = new AdLoader(activity, loaderBuilder.build());
        } catch (RemoteException e) {
            AdLog.error("Failed to build AdLoader.", e);
            adLoader = new AdLoader(activity, new FallbackAdLoader(new FallbackAdLoaderBuilder()));
        }
        AdRequest.Builder builder = new AdRequest.Builder();
        adLoader.loadAd(new AdRequest(builder));
    }

    /**
     * The view must come from a layout holding every ad_ id used here, because each lookup result
     * is cast and used without a null check.
     */
    public static void populateNativeAdView(NativeAd nativeAd, NativeAdView nativeAdView) {
        MediaView mediaView = (MediaView) nativeAdView.findViewById(R.id.ad_media);
        mediaView.getLayoutParams();
        // Every sub-view is registered with the ad view before any asset is filled in, and the
        // getters below return these registered views.
        nativeAdView.setMediaView(mediaView);
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.findViewById(R.id.ad_body).setSelected(true);
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_icon));
        nativeAdView.setPriceView(nativeAdView.findViewById(R.id.ad_price));
        nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
        nativeAdView.setStoreView(nativeAdView.findViewById(R.id.ad_store));
        nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));
        ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        // A missing text asset gets visibility 4 (INVISIBLE), which keeps its space so the layout
        // does not shift; a missing icon instead gets 8 (GONE) and gives up its space.
        if (nativeAd.getBody() == null) {
            nativeAdView.getBodyView().setVisibility(4);
        } else {
            nativeAdView.getBodyView().setVisibility(0);
            ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            nativeAdView.getCallToActionView().setVisibility(4);
        } else {
            nativeAdView.getCallToActionView().setVisibility(0);
            ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        if (nativeAd.getIcon() == null) {
            nativeAdView.getIconView().setVisibility(8);
        } else {
            ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().drawable);
            nativeAdView.getIconView().setVisibility(0);
        }
        if (nativeAd.getPrice() == null) {
            nativeAdView.getPriceView().setVisibility(4);
        } else {
            nativeAdView.getPriceView().setVisibility(0);
            ((TextView) nativeAdView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            nativeAdView.getStoreView().setVisibility(4);
        } else {
            nativeAdView.getStoreView().setVisibility(0);
            ((TextView) nativeAdView.getStoreView()).setText(nativeAd.getStore());
        }
        if (nativeAd.getStarRating() == null) {
            nativeAdView.getStarRatingView().setVisibility(4);
        } else {
            ((RatingBar) nativeAdView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            nativeAdView.getStarRatingView().setVisibility(0);
        }
        if (nativeAd.getAdvertiser() == null) {
            nativeAdView.getAdvertiserView().setVisibility(4);
        } else {
            ((TextView) nativeAdView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            nativeAdView.getAdvertiserView().setVisibility(0);
        }
        // Called last, after every asset view is registered and filled, so the ad is attached to a
        // fully populated view.
        nativeAdView.setNativeAd(nativeAd);
    }

    /**
     * Each call adds another AdView and repoints AppState.banner to it; only the newest banner is toggled by
     * the visibility methods.
     */
    public static void loadBannerAd(LinearLayout linearLayout, FragmentActivity context) {
        AppState.banner = new AdView(context);
        linearLayout.addView(AppState.banner);
        AppState.banner.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        AppState.banner.setAdSize(AdSize.BANNER);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest request = new AdRequest(builder);
        // The unit id and size are set before this request is sent.
        AppState.banner.loadAd(request);
    }

    public static void showInterstitial(Activity activity) {
        // Three outcomes: with an ad held and mayShowAd true, the ad is shown; with an ad held and
        // mayShowAd false, the flag is reset and the listener called; with no ad, the listener is
        // called and a load starts.
        if (AppState.interstitial != null) {
            // AppState.mayShowAd false means an interstitial was shown and not yet dismissed; the flag
            // is reset and the caller is released without showing.
            if (AppState.mayShowAd) {
                // Cleared before showing, so a second call while this ad is on screen takes the
                // reset path instead of showing it again.
                AppState.mayShowAd = false;
                View view = AppState.nativeAdContainer;
                if (view != null) {
                    // Both ad views are set to 8 (GONE) before the interstitial covers the screen,
                    // and the dismiss callback sets them back to 0 (VISIBLE).
                    view.setVisibility(8);
                }
                AdView bannerView = AppState.banner;
                if (bannerView != null) {
                    bannerView.setVisibility(8);
                }
                AppState.interstitial.show(activity);
                AppState.interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public final void onAdClicked() {
                    }

                    @Override
                    public final void onAdDismissedFullScreenContent() {
                        // Dismissal re-enables showing, restores both ad views, drops the used ad and
                        // notifies the listener.
                        AppState.mayShowAd = true;
                        View view = AppState.nativeAdContainer;
                        if (view != null) {
                            view.setVisibility(0);
                        }
                        View view2 = AppState.banner;
                        if (view2 != null) {
                            view2.setVisibility(0);
                        }
                        // Dropping the used ad means the next showInterstitial finds none and
                        // requests a fresh one.
                        AppState.interstitial = null;
                        AdManager.onDismissListener.onDismiss();
                    }

                    @Override
                    public final void onAdFailedToShowFullScreenContent() {
                        // Only notifies; AppState.mayShowAd stays false and AppState.interstitial stays set, so the next call
                        // resets the flag without showing.
                        AdManager.onDismissListener.onDismiss();
                    }

                    @Override
                    public final void onAdImpression() {
                    }

                    @Override
                    public final void onAdShowedFullScreenContent() {
                    }
                });
                return;
            }
            AppState.mayShowAd = true;
            onDismissListener.onDismiss();
            return;
        }
        Log.d("TAG", "The interstitial ad wasn't ready yet.");
        // The flag is set true so that once the new ad has loaded, the next call shows it.
        AppState.mayShowAd = true;
        onDismissListener.onDismiss();
        // The caller has already been released above, so it does not wait for this load to finish.
        loadInterstitial(activity);
    }

    /**
     * AppOpenCallback calls this with true while an app-open ad is on screen and with false once
     * it is dismissed; true sets the native container and the banner to 8 (GONE), false sets them
     * to 0 (VISIBLE), and a null field is skipped.
     */
    public final void setAdViewsHidden(boolean hidden) {
        AdView bannerView;
        if (hidden) {
            View view = AppState.nativeAdContainer;
            if (view != null) {
                view.setVisibility(8);
            }
            bannerView = AppState.banner;
            if (bannerView == null) {
                return;
            }
        } else {
            View view2 = AppState.nativeAdContainer;
            if (view2 != null) {
                view2.setVisibility(0);
            }
            bannerView = AppState.banner;
            if (bannerView == null) {
                return;
            }
        }
        bannerView.setVisibility(hidden ? 8 : 0);
    }
}
