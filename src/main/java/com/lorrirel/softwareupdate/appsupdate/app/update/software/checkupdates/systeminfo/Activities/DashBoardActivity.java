/*
 * Builds the dashboard screen by looking up each required view of its layout by hand, then
 * attaches a navigation controller for the fragment container and click listeners for the toolbar
 * and drawer menu. Back presses from the system or from the toolbar arrow all go through one
 * routing method. That method reads the current navigation destination, resets the toolbar title
 * and icons, sets shared flags on AppState, and then navigates to the start screen or to a list
 * screen. On the start screen it shows an exit dialog with a native ad instead of leaving.
 * savePackageName stores a package name in shared preferences and then shows an interstitial ad.
 */
package com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Activities;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.AppState;
import androidx.constraintlayout.widget.ConstraintLayout;

import actions.AppDetailDismissListener;
import app.dashboard.actions.DeveloperPageClickListener;
import app.dashboard.actions.DownloadAppsClickListener;
import app.dashboard.actions.ExitDialogClickListener;
import app.dashboard.actions.RateAppClickListener;
import actions.ShareAppClickListener;
import app.dashboard.actions.SystemAppsClickListener;
import app.dashboard.actions.SystemSettingsClickListener;

import app.ads2.AdManager;

import appbar.AppBarMainBinding;

import base.BaseActivity;

import com.google.android.material.navigation.NavigationView;
import com.mindinventory.midrawer.MIDrawerView;
import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Fragments.MainFragment;
import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.R;

import dashboard.ActivityDashboardBinding;

import drawer.NavMenuClickListener;

import java.util.Objects;

import listeners.ActivityActionListener;
import listeners.DialogActionListener;

import menu.ContentMenuBinding;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.viewbinding.ViewBindings;

/**
 * onCreate must finish before onBackPressed, savePackageName's listener or any toolbar click runs,
 * because binding and navController are only assigned there, after every required view has been
 * found.
 */
public class DashBoardActivity extends BaseActivity {
    public static final int DEFAULT_STATE = 0;
    /**
     * Read by onBackPressed to change the app bar title, the back arrow and the drawer icon as
     * screens change.
     */
    public ActivityDashboardBinding binding;
    /**
     * Taken from the containerController host. Every back-press branch compares its current
     * destination id against fragment ids.
     */
    public NavController navController;

    /**
     * Writes the name under the key "packageName" in the "PREFS" file (mode 0), then builds an
     * AdManager with an AppDetailDismissListener for this activity and requests an interstitial.
     */
    public final void savePackageName(String packageName) {
        SharedPreferences.Editor editor = getSharedPreferences("PREFS", 0).edit();
        editor.putString("packageName", packageName);
        // commit() writes synchronously, so the value is already stored when the interstitial
        // request starts.
        editor.commit();
        new AdManager(this, new AppDetailDismissListener(this));
        AdManager.showInterstitial(this);
    }

    @Override
    public final void onBackPressed() {
        // The start screen never navigates back. It opens an exit confirmation dialog instead, and
        // the activity only closes through that dialog's buttons.
        if (this.navController.getCurrentDestination().getId() == R.id.starting_fragment) {
            // Hides MainFragment's static native ad view before the dialog loads its own native ad
            // into nativeAdSplash.
            MainFragment.nativeAdSplashLayout.setVisibility(8);
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(1);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.setContentView(R.layout.exit);
            // With cancelable off, the back key and outside touches cannot dismiss the dialog, so
            // only the two buttons close it.
            dialog.setCancelable(false);
            AdManager.loadNativeAd(this, (LinearLayout) dialog.findViewById(R.id.nativeAdSplash));
            LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.decline_linear);
            LinearLayout linearLayout2 = (LinearLayout) dialog.findViewById(R.id.allow_linear);
            // The decline row gets a DialogActionListener with code 1 and the dialog; the allow
            // row gets an ExitDialogClickListener holding this activity and the dialog.
            linearLayout.setOnClickListener(new DialogActionListener(1, dialog));
            linearLayout2.setOnClickListener(new ExitDialogClickListener(this, dialog));
            dialog.show();
            // The window size is applied after show(), and requireNonNull stops with a
            // NullPointerException if the dialog has no window.
            Window window = dialog.getWindow();
            Objects.requireNonNull(window);
            window.setLayout(-1, -2);
        } else {
            // Scanning sets AppState.scanStopped and resets the toolbar, then shares the tail below that returns to
            // start.
            if (this.navController.getCurrentDestination().getId() == R.id.scanning_fragment) {
                AppState.scanStopped = true;
                this.binding.appBarMain.title.setText("Update All Apps");
                this.binding.appBarMain.backpress.setVisibility(View.GONE);
            } else {
                // The system apps list skips this block and drops to the shared reset below, which
                // hides the back arrow and restores the main title.
                if (this.navController.getCurrentDestination().getId() != R.id.system_fragment) {
                    // Info screens go straight to start with AppState.startPage set to 1 and return, skipping the
                    // shared tail that sets it to 0.
                    if (this.navController.getCurrentDestination().getId() == R.id.infosystem_fragment || this.navController.getCurrentDestination().getId() == R.id.infodisplay_fragment || this.navController.getCurrentDestination().getId() == R.id.infocpu_fragment || this.navController.getCurrentDestination().getId() == R.id.infosensor_fragment || this.navController.getCurrentDestination().getId() == R.id.infobattery_fragment || this.navController.getCurrentDestination().getId() == R.id.infodevices_fragment || this.navController.getCurrentDestination().getId() == R.id.infocodecs_fragment || this.navController.getCurrentDestination().getId() == R.id.infoinputdevice_fragment) {
                        this.binding.appBarMain.backpress.setVisibility(View.GONE);
                        this.binding.appBarMain.title.setText("Update All Apps");
                        this.binding.appBarMain.imageViewNav.setVisibility(View.VISIBLE);
                        this.navController.navigate(R.id.starting_fragment);
                        AppState.startPage = 1;
                        return;
                    }
                    // The download apps list also drops to that shared reset, just like the system
                    // apps list.
                    if (this.navController.getCurrentDestination().getId() != R.id.download_fragment) {
                        // App detail goes back to a list: AppState.detailSource equal to 1 picks System Apps, any
                        // other value picks Download Apps.
                        if (this.navController.getCurrentDestination().getId() == R.id.appsdetail_fragment) {
                            AppState.startPage = 0;
                            if (AppState.detailSource == 1) {
                                this.binding.appBarMain.title.setText("System Apps");
                                this.navController.navigate(R.id.system_fragment);
                                return;
                            }
                            this.binding.appBarMain.title.setText("Download Apps");
                            this.navController.navigate(R.id.download_fragment);
                        }
                        // Any destination not matched above ends here with no navigation and no
                        // call to the superclass, so the back press is consumed with no effect.
                        return;
                    }
                }
                // Reached from the scanning screen, the system apps list and the download apps
                // list.
                this.binding.appBarMain.backpress.setVisibility(View.GONE);
                this.binding.appBarMain.title.setText("Update All Apps");
            }
            // Shared tail: clears startPage, shows the drawer icon again and returns to the start
            // screen. Info screens return early and so keep startPage at 1 instead.
            AppState.startPage = 0;
            this.binding.appBarMain.imageViewNav.setVisibility(View.VISIBLE);
            this.navController.navigate(R.id.starting_fragment);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated with no parent and without attaching, so root only enters the window when
        // setContentView(root) runs after every lookup has succeeded.
        View root = getLayoutInflater().inflate(R.layout.activity_dashboard, null, false);
        // missingId, and later missingBarId and missingMenuId, always hold the id being looked up
        // at that moment. When a lookup returns null, the nested ifs fall through to a throw that
        // names that id. For example, if R.id.ma is absent, missingBarId is already R.id.ma,
        // linearLayout is null, and the app bar throw reports that resource name.
        int missingId = R.id.app_bar_main;
        View appBarMain = ViewBindings.findChildViewById(root, R.id.app_bar_main);
        if (appBarMain != null) {
            int missingBarId = R.id.backpress;
            // App bar children are found inside appBarMain, not root, so a same-named id elsewhere
            // in the layout cannot satisfy them.
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(appBarMain, R.id.backpress);
            if (imageView != null) {
                missingBarId = R.id.imageView_nav;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(appBarMain, R.id.imageView_nav);
                if (imageView2 != null) {
                    missingBarId = R.id.ma;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(appBarMain, R.id.ma);
                    if (linearLayout != null) {
                        missingBarId = R.id.title;
                        TextView textView = (TextView) ViewBindings.findChildViewById(appBarMain, R.id.title);
                        if (textView != null) {
                            // Built only after all four app bar children exist. The casts assume
                            // the found views have the matching widget types.
                            AppBarMainBinding appBarMainBinding = new AppBarMainBinding((ConstraintLayout) appBarMain, imageView, imageView2, linearLayout, textView);
                            missingId = R.id.drawer_layout;
                            MIDrawerView mIDrawerView = (MIDrawerView) ViewBindings.findChildViewById(root, R.id.drawer_layout);
                            if (mIDrawerView != null) {
                                missingId = R.id.include_menu;
                                // The drawer menu children are looked up within includeMenu, in
                                // the order the constructor below takes them.
                                View includeMenu = ViewBindings.findChildViewById(root, R.id.include_menu);
                                if (includeMenu != null) {
                                    int missingMenuId = R.id.downloaded_apps_tv;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(includeMenu, R.id.downloaded_apps_tv);
                                    if (textView2 != null) {
                                        missingMenuId = R.id.feature_bottom_layout;
                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(includeMenu, R.id.feature_bottom_layout);
                                        if (linearLayout2 != null) {
                                            missingMenuId = R.id.moreapps;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(includeMenu, R.id.moreapps);
                                            if (textView3 != null) {
                                                missingMenuId = R.id.rate_us;
                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(includeMenu, R.id.rate_us);
                                                if (textView4 != null) {
                                                    missingMenuId = R.id.scan_tv;
                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(includeMenu, R.id.scan_tv);
                                                    if (textView5 != null) {
                                                        missingMenuId = R.id.share;
                                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(includeMenu, R.id.share);
                                                        if (textView6 != null) {
                                                            missingMenuId = R.id.system_apps_tv;
                                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(includeMenu, R.id.system_apps_tv);
                                                            if (textView7 != null) {
                                                                missingMenuId = R.id.update_os_tv;
                                                                TextView textView8 = (TextView) ViewBindings.findChildViewById(includeMenu, R.id.update_os_tv);
                                                                if (textView8 != null) {
                                                                    // Groups the eight menu views so the listener wiring
                                                                    // below can reach them through binding.includeMenu.
                                                                    ContentMenuBinding contentMenuBinding = new ContentMenuBinding((ConstraintLayout) includeMenu, textView2, linearLayout2, textView3, textView4, textView5, textView6, textView7, textView8);
                                                                    NavigationView navigationView = (NavigationView) ViewBindings.findChildViewById(root, R.id.navigation);
                                                                    if (navigationView != null) {
                                                                        // binding is assigned only here, after every lookup
                                                                        // has passed. Any missing view leaves it unset and
                                                                        // ends onCreate with an exception.
                                                                        this.binding = new ActivityDashboardBinding((ConstraintLayout) root, appBarMainBinding, mIDrawerView, contentMenuBinding, navigationView);
                                                                        setContentView(root);
                                                                        // Must follow setContentView, because
                                                                        // findNavController searches the activity's content
                                                                        // for the containerController host.
                                                                        NavController navController2 = Navigation.findNavController(this, R.id.containerController);
                                                                        if (navController2 != null) {
                                                                            this.navController = navController2;
                                                                            this.binding.appBarMain.imageViewNav.setOnClickListener(new NavMenuClickListener(this));
                                                                            // The scan menu entry reuses the generic
                                                                            // ActivityActionListener with action code 1 and this
                                                                            // activity.
                                                                            this.binding.includeMenu.scanTv.setOnClickListener(new ActivityActionListener(1, this));
                                                                            this.binding.includeMenu.systemAppsTv.setOnClickListener(new SystemAppsClickListener(this));
                                                                            this.binding.includeMenu.downloadedAppsTv.setOnClickListener(new DownloadAppsClickListener(this));
                                                                            // The toolbar back arrow calls onBackPressed
                                                                            // directly, so it follows the same destination
                                                                            // routing and exit dialog as the system back key.
                                                                            this.binding.appBarMain.backpress.setOnClickListener(new View.OnClickListener() {
                                                                                @Override
                                                                                public final void onClick(View view) {
                                                                                    DashBoardActivity.this.onBackPressed();
                                                                                }
                                                                            });
                                                                            this.binding.includeMenu.updateOsTv.setOnClickListener(new SystemSettingsClickListener(this));
                                                                            this.binding.includeMenu.rateUs.setOnClickListener(new RateAppClickListener(this));
                                                                            this.binding.includeMenu.share.setOnClickListener(new ShareAppClickListener(this));
                                                                            this.binding.includeMenu.moreapps.setOnClickListener(new DeveloperPageClickListener(this));
                                                                            // Normal exit point: every view and the controller
                                                                            // were found, and all listeners are attached.
                                                                            return;
                                                                        }
                                                                        // Reached when findNavController returns null, and
                                                                        // stops activity creation with an exception.
                                                                        throw new IllegalStateException("Activity " + this + " does not have a NavController set on 2131230908");
                                                                    }
                                                                    // The navigation view is the only root child checked
                                                                    // after the menu, so missingId is set just before
                                                                    // the throw that names it.
                                                                    missingId = R.id.navigation;
                                                                    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Reports the first missing drawer menu child, with its name
                                    // resolved from includeMenu's resources.
                                    throw new NullPointerException("Missing required view with ID: ".concat(includeMenu.getResources().getResourceName(missingMenuId)));
                                }
                            }
                            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
                        }
                    }
                }
            }
            // Reports the first missing app bar child, for example backpress when that lookup
            // fails first.
            throw new NullPointerException("Missing required view with ID: ".concat(appBarMain.getResources().getResourceName(missingBarId)));
        }
        // Reached when the app bar itself is missing. missingId still holds its initial value,
        // R.id.app_bar_main.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}
