/*
 * Builds the dashboard screen's view by inflating a layout, checking that each view it needs is
 * present, and wiring click handlers on five cards. onCreateView does all the work in a fixed
 * order: inflate, look up views inside a labeled block, build a FragmentMainBinding from the found
 * views, load a native ad into one container, then attach the listeners. Three card handlers make
 * the host DashBoardActivity's backpress view visible, hide its imageViewNav, and go through an
 * AdManager interstitial with a dismiss listener chosen for that card. The other two handlers
 * start an outside activity, a store page or the system update settings. The ad container is also
 * kept in a static field shared by all instances.
 */
package com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Activities.DashBoardActivity;
import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.R;

import app.ads2.AdManager;
import app.dashboard.actions.AppInfoUtils;
import app.dashboard.actions.SystemAppsDismissListener;
import app.dashboard.actions.ScanDismissListener;
import app.dashboard.actions.DownloadAppsDismissListener;
import databinding.FragmentMainBinding;
import androidx.viewbinding.ViewBindings;

public class MainFragment extends Fragment {

    /**
     * Static, so it outlives any single fragment instance and is overwritten each time
     * onCreateView gets through all its lookups; it holds the LinearLayout found under
     * R.id.nativeAdSplash.
     */
    public static LinearLayout nativeAdSplashLayout;
    /**
     * Assigned only after every required view is found; on a new instance it stays null until
     * then, and a failed onCreateView leaves its earlier value in place.
     */
    public FragmentMainBinding binding;

    /**
     * The inflater and container passed in are not used: the layout is inflated through
     * getLayoutInflater() with no parent, so the root gets no layout params from the container and
     * is not attached here; the fragment manager attaches the returned view.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.fragment_main, null, false);
        // Every required view of the layout is looked up; the id of the first missing one is reported
        int missingId;
        // The labeled block has two exits: the return at its end on success, or break lookup at
        // the first null lookup, which falls through to the exception below with missingId still
        // naming that view. Example: if the layout lacks g01, the seven checks before it pass,
        // missingId becomes R.id.g01, the lookup returns null and control jumps past the block.
        lookup:
        {
            // Text views, icons and guidelines are only checked for presence; their references are
            // dropped and never reach the binding.
            missingId = R.id.downloaded1Txt;
            if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) {
                break lookup;
            }
            missingId = R.id.downloadedApps;
            CardView downloadedApps = (CardView) ViewBindings.findChildViewById(view, missingId);
            if (downloadedApps == null) {
                break lookup;
            }
            missingId = R.id.downloadedTxt;
            if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) {
                break lookup;
            }
            missingId = R.id.downloadicon;
            if ((ImageView) ViewBindings.findChildViewById(view, missingId) == null) {
                break lookup;
            }
            missingId = R.id.downloadicon1;
            if ((ImageView) ViewBindings.findChildViewById(view, missingId) == null) {
                break lookup;
            }
            missingId = R.id.downloadview01;
            View downloadView01 = ViewBindings.findChildViewById(view, missingId);
            if (downloadView01 == null) {
                break lookup;
            }
            missingId = R.id.downloadview02;
            View downloadView02 = ViewBindings.findChildViewById(view, missingId);
            if (downloadView02 == null) {
                break lookup;
            }
            missingId = R.id.g01;
            if ((Guideline) ViewBindings.findChildViewById(view, missingId) == null) {
                break lookup;
            }
            missingId = R.id.nativeAdSplash;
            LinearLayout nativeAdSplash = (LinearLayout) ViewBindings.findChildViewById(view, missingId);
            if (nativeAdSplash == null) {
                break lookup;
            }
            missingId = R.id.phoneupdate;
            CardView phoneUpdate = (CardView) ViewBindings.findChildViewById(view, missingId);
            if (phoneUpdate == null) {
                break lookup;
            }
            missingId = R.id.phoneupdate1Txt;
            if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) {
                break lookup;
            }
            missingId = R.id.phoneupdateTxt;
            if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) {
                break lookup;
            }
            missingId = R.id.phoneupdateicon;
            if ((ImageView) ViewBindings.findChildViewById(view, missingId) == null) {
                break lookup;
            }
            missingId = R.id.phoneupdateicon1;
            if ((ImageView) ViewBindings.findChildViewById(view, missingId) == null) {
                break lookup;
            }
            missingId = R.id.phoneupdateview01;
            View phoneUpdateView01 = ViewBindings.findChildViewById(view, missingId);
            if (phoneUpdateView01 == null) {
                break lookup;
            }
            missingId = R.id.phoneupdateview02;
            View phoneUpdateView02 = ViewBindings.findChildViewById(view, missingId);
            if (phoneUpdateView02 == null) {
                break lookup;
            }
            missingId = R.id.rateus;
            CardView rateUs = (CardView) ViewBindings.findChildViewById(view, missingId);
            if (rateUs == null) {
                break lookup;
            }
            missingId = R.id.rateus1Txt;
            if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) {
                break lookup;
            }
            missingId = R.id.rateusTxt;
            if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) {
                break lookup;
            }
            missingId = R.id.rateusicon;
            if ((ImageView) ViewBindings.findChildViewById(view, missingId) == null) {
                break lookup;
            }
            missingId = R.id.rateusicon1;
            if ((ImageView) ViewBindings.findChildViewById(view, missingId) == null) {
                break lookup;
            }
            missingId = R.id.rateusview01;
            View rateUsView01 = ViewBindings.findChildViewById(view, missingId);
            if (rateUsView01 == null) {
                break lookup;
            }
            missingId = R.id.rateusview02;
            View rateUsView02 = ViewBindings.findChildViewById(view, missingId);
            if (rateUsView02 == null) {
                break lookup;
            }
            missingId = R.id.scanning1Txt;
            if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) {
                break lookup;
            }
            missingId = R.id.scanningTxt;
            if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) {
                break lookup;
            }
            missingId = R.id.scanningicon1;
            if ((ImageView) ViewBindings.findChildViewById(view, missingId) == null) {
                break lookup;
            }
            missingId = R.id.scanningsicon;
            if ((ImageView) ViewBindings.findChildViewById(view, missingId) == null) {
                break lookup;
            }
            missingId = R.id.scanningview01;
            View scanningView01 = ViewBindings.findChildViewById(view, missingId);
            if (scanningView01 == null) {
                break lookup;
            }
            missingId = R.id.scanningview02;
            View scanningView02 = ViewBindings.findChildViewById(view, missingId);
            if (scanningView02 == null) {
                break lookup;
            }
            // The root itself is cast rather than looked up; a layout whose root is not a
            // ScrollView fails here with ClassCastException instead of the missing-view error, and
            // only after all the earlier lookups have passed.
            ScrollView scrollView = (ScrollView) view;
            missingId = R.id.shimmer_layout;
            // Checked for presence only; the shimmer view is not passed on to the binding.
            if ((ShimmerFrameLayout) ViewBindings.findChildViewById(view, missingId) == null) {
                break lookup;
            }
            missingId = R.id.startscanning;
            CardView startScanning = (CardView) ViewBindings.findChildViewById(view, missingId);
            if (startScanning == null) {
                break lookup;
            }
            missingId = R.id.system1AppsTxt;
            if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) {
                break lookup;
            }
            missingId = R.id.systemApps;
            CardView systemApps = (CardView) ViewBindings.findChildViewById(view, missingId);
            if (systemApps == null) {
                break lookup;
            }
            missingId = R.id.systemAppsTxt;
            if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) {
                break lookup;
            }
            missingId = R.id.systemAppsicon;
            if ((ImageView) ViewBindings.findChildViewById(view, missingId) == null) {
                break lookup;
            }
            missingId = R.id.systemAppsicon1;
            if ((ImageView) ViewBindings.findChildViewById(view, missingId) == null) {
                break lookup;
            }
            missingId = R.id.systemAppsview01;
            View systemAppsView01 = ViewBindings.findChildViewById(view, missingId);
            if (systemAppsView01 == null) {
                break lookup;
            }
            missingId = R.id.systemAppsview02;
            View systemAppsView02 = ViewBindings.findChildViewById(view, missingId);
            if (systemAppsView02 == null) {
                break lookup;
            }
            missingId = R.id.top01;
            if ((Guideline) ViewBindings.findChildViewById(view, missingId) == null) {
                break lookup;
            }
            missingId = R.id.v00;
            if ((Guideline) ViewBindings.findChildViewById(view, missingId) == null) {
                break lookup;
            }
            missingId = R.id.v01;
            if ((Guideline) ViewBindings.findChildViewById(view, missingId) == null) {
                break lookup;
            }
            // Takes 17 of the found views as positional arguments, the root first; adding or
            // removing a required view means changing both the lookups above and this argument
            // list in step.
            this.binding = new FragmentMainBinding(scrollView, downloadedApps, downloadView01, downloadView02,
                    nativeAdSplash, phoneUpdate, phoneUpdateView01, phoneUpdateView02, rateUs,
                    rateUsView01, rateUsView02, scanningView01, scanningView02, startScanning,
                    systemApps, systemAppsView01, systemAppsView02);
            // Set only after the binding exists, so a failed lookup leaves the previous static
            // value untouched.
            nativeAdSplashLayout = nativeAdSplash;
            // Runs after the binding is assigned and before any listener is attached, passing the
            // host activity and the ad container from the binding.
            AdManager.loadNativeAd(requireActivity(), this.binding.nativeAdSplash);
            this.binding.startscanning.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    // The host is fetched at click time, not captured during onCreateView; the
                    // cast means any host other than DashBoardActivity throws ClassCastException
                    // on the tap.
                    DashBoardActivity dashBoardActivity = (DashBoardActivity) MainFragment.this.requireActivity();
                    // The toolbar change comes before the connectivity check, so it takes effect
                    // even when the toast branch runs and no ad is shown.
                    dashBoardActivity.binding.appBarMain.backpress.setVisibility(View.VISIBLE);
                    dashBoardActivity.binding.appBarMain.imageViewNav.setVisibility(View.GONE);
                    if (AppInfoUtils.isWifiOrMobileConnected(dashBoardActivity)) {
                        // The AdManager is created with this card's listener and not kept in a
                        // variable; the static showInterstitial call follows it, and all three ad
                        // handlers use this same create-then-show order.
                        new AdManager(dashBoardActivity, new ScanDismissListener(dashBoardActivity));
                        AdManager.showInterstitial(dashBoardActivity);
                    } else {
                        // A duration of 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(dashBoardActivity, R.string.no_inter, 0).show();
                    }
                }
            });
            this.binding.rateus.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    // The package name is appended directly to storeUrl() with no separator added
                    // here. No exception is caught, unlike the phone-update handler, so a device
                    // with no app able to view the URI raises ActivityNotFoundException.
                    MainFragment.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(AppInfoUtils.storeUrl() + MainFragment.this.requireActivity().getPackageName())));
                }
            });
            this.binding.phoneupdate.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    try {
                        // Request code 0 is passed. Any exception, for example from a device that
                        // has no such settings screen, is swallowed, so the tap then does nothing.
                        MainFragment.this.startActivityForResult(new Intent("android.settings.SYSTEM_UPDATE_SETTINGS"), 0);
                    } catch (Exception unused) {
                    }
                }
            });
            this.binding.systemApps.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    // Same toolbar change as the scan card, applied unconditionally before the ad.
                    DashBoardActivity dashBoardActivity = (DashBoardActivity) MainFragment.this.requireActivity();
                    dashBoardActivity.binding.appBarMain.backpress.setVisibility(View.VISIBLE);
                    dashBoardActivity.binding.appBarMain.imageViewNav.setVisibility(View.GONE);
                    // Unlike the start-scanning card, this one shows the ad with no connectivity
                    // check. It pairs the systemApps card with SystemAppsDismissListener.
                    new AdManager(dashBoardActivity, new SystemAppsDismissListener(dashBoardActivity));
                    AdManager.showInterstitial(dashBoardActivity);
                }
            });
            this.binding.downloadedApps.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    DashBoardActivity dashBoardActivity = (DashBoardActivity) MainFragment.this.requireActivity();
                    dashBoardActivity.binding.appBarMain.backpress.setVisibility(View.VISIBLE);
                    dashBoardActivity.binding.appBarMain.imageViewNav.setVisibility(View.GONE);
                    // This pairs the downloadedApps card with DownloadAppsDismissListener. As with
                    // systemApps, the ad is shown with no connectivity check.
                    new AdManager(dashBoardActivity, new DownloadAppsDismissListener(dashBoardActivity));
                    AdManager.showInterstitial(dashBoardActivity);
                }
            });
            // Reached only when every lookup succeeded; the binding's root becomes the fragment's
            // view.
            return this.binding.rootView;
        }
        // getResourceName returns the full package:type/entry form, so in the g01 example the name
        // ends in id/g01 and the message pinpoints the missing view.
        String resourceName = view.getResources().getResourceName(missingId);
        // Thrown out of onCreateView, so the fragment gets no view, and neither binding nor the
        // static ad container is updated.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
