/*
 * Shows a scanning screen that checks each installed launcher app for a newer store release.
 * onCreateView binds the views, loads the launcher packages and, when a network is connected,
 * starts UpdateScanTask. The task works through the packages on a background thread. For each one
 * it reads the local last-update date, confirms the store page answers with isAppOnPlayStore,
 * scrapes the "Updated on" date with Jsoup, and posts the results to the UI thread, where
 * showScannedApp updates the two lists. The shared flag AppState.scanStopped is cleared before the
 * scan, checked for each package and set once the task ends.
 */
package com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.AppState;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.R;

import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import app.dashboard.actions.AppInfoUtils;
import app.dashboard.actions.AppPackageHelper;

import app.info.adapter.InstalledAppAdapter;
import app.info.adapter.UpdateAdapter;

import app.ads2.AdManager;

import runnables.AppResultRunnable;
import runnables.ProgressUpdateRunnable;

import models.AppUpdateItem;

import bindings.FragmentScanningBinding;

import app.background.tasks.ActionRunnable;
import app.background.tasks.ScanResultRunnable;

public class ScanningFragment extends Fragment {

    public FragmentScanningBinding binding;
    /**
     * Package names of apps whose store date is newer than their local update date, kept newest
     * first; the same list object is handed to each new UpdateAdapter.
     */
    public ArrayList<String> updatedApps;
    public LinearLayoutManager scannedAppsLayoutManager;
    public LinearLayoutManager updatesLayoutManager;
    public AppPackageHelper installedAppsHelper;
    /**
     * Raw list from getLauncherPackages; doInBackground iterates it as Strings and divides by its
     * size to get the progress percentage.
     */
    public ArrayList installedPackages;
    /**
     * Incremented once for each package processed while a network is connected; nothing shown here
     * resets it.
     */
    public int scannedCount = 0;
    /**
     * Created once in onCreateView; showScannedApp attaches it to the scanner list and prepends a
     * row for every result.
     */
    public InstalledAppAdapter scanAdapter;

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {

        // Inflated without a parent; the fragment manager attaches the returned root view itself.
        View rootView = getLayoutInflater().inflate(R.layout.fragment_scanning, null, false);

        // id is set before each lookup so that, if a view is absent, it still holds that view's id
        // for the exception at the end; some views are only checked for presence and never stored
        // in the binding.
        int id = R.id.Scanned_Apps;
        TextView Scanned_Apps = ViewBindings.findChildViewById(rootView, id);
        if (Scanned_Apps != null) {
            id = R.id.Scanned_Apps1;
            TextView Scanned_Apps1 = ViewBindings.findChildViewById(rootView, id);
            if (Scanned_Apps1 != null) {
                id = R.id.allapps;
                LinearLayout allapps = ViewBindings.findChildViewById(rootView, id);
                if (allapps != null) {
                    id = R.id.appname;
                    TextView appname = ViewBindings.findChildViewById(rootView, id);
                    if (appname != null) {
                        id = R.id.g01;
                        Guideline g01 = ViewBindings.findChildViewById(rootView, id);
                        if (g01 != null) {
                            id = R.id.nativeAdSplash;
                            LinearLayout nativeAd = ViewBindings.findChildViewById(rootView, id);
                            if (nativeAd != null) {
                                id = R.id.no_update_found;
                                TextView no_update_found = ViewBindings.findChildViewById(rootView, id);
                                if (no_update_found != null) {
                                    id = R.id.progress_bar_bottom;
                                    ProgressBar progressBarBottom = ViewBindings.findChildViewById(rootView, id);
                                    if (progressBarBottom != null) {
                                        id = R.id.recyclerViewScanner;
                                        RecyclerView scannerRecycler = ViewBindings.findChildViewById(rootView, id);
                                        if (scannerRecycler != null) {
                                            id = R.id.recyclerViewUpdater;
                                            RecyclerView updaterRecycler = ViewBindings.findChildViewById(rootView, id);
                                            if (updaterRecycler != null) {
                                                id = R.id.sacnapp;
                                                LinearLayout scanApp = ViewBindings.findChildViewById(rootView, id);
                                                if (scanApp != null) {
                                                    id = R.id.sacnapp1;
                                                    LinearLayout scanApp1 = ViewBindings.findChildViewById(rootView, id);
                                                    if (scanApp1 != null) {
                                                        id = R.id.scanCard;
                                                        CardView scanCard = ViewBindings.findChildViewById(rootView, id);
                                                        if (scanCard != null) {
                                                            id = R.id.scanning_apps_tv;
                                                            TextView scanAppsText = ViewBindings.findChildViewById(rootView, id);
                                                            if (scanAppsText != null) {
                                                                id = R.id.shimmer_layout;
                                                                ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
                                                                if (shimmerLayout != null) {
                                                                    id = R.id.top01;
                                                                    Guideline top01 = ViewBindings.findChildViewById(rootView, id);
                                                                    if (top01 != null) {
                                                                        id = R.id.totalApps;
                                                                        TextView totalApps = ViewBindings.findChildViewById(rootView, id);
                                                                        if (totalApps != null) {
                                                                            id = R.id.total_apps_tv;
                                                                            TextView totalAppsText = ViewBindings.findChildViewById(rootView, id);
                                                                            if (totalAppsText != null) {
                                                                                id = R.id.v01;
                                                                                Guideline v01 = ViewBindings.findChildViewById(rootView, id);
                                                                                if (v01 != null) {
                                                                                    id = R.id.wait_text;
                                                                                    TextView waitText = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (waitText != null) {
                                                                                        // The layout's root must be a ConstraintLayout, or
                                                                                        // this cast throws ClassCastException.
                                                                                        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                                                                                        this.binding = new FragmentScanningBinding(rootLayout, appname, nativeAd, no_update_found, progressBarBottom, scannerRecycler, updaterRecycler, scanCard, scanAppsText, totalAppsText, waitText);

                                                                                        AdManager.loadNativeAd(requireActivity(), binding.nativeAdSplash);

                                                                                        Context context = requireContext();
                                                                                        this.installedAppsHelper = new AppPackageHelper(context);
                                                                                        this.updatedApps = new ArrayList<>();
                                                                                        // Must be filled before the task starts, because
                                                                                        // doInBackground iterates this list and divides by
                                                                                        // its size.
                                                                                        this.installedPackages = this.installedAppsHelper.getLauncherPackages();

                                                                                        // No space is inserted, so 42 packages show as
                                                                                        // "42Apps".
                                                                                        this.binding.totalAppsTv.setText(this.installedPackages.size() + "Apps");
                                                                                        // Cleared here and again in onPreExecute, so a stop
                                                                                        // flag left over from an earlier scan does not skip
                                                                                        // this one.
                                                                                        AppState.scanStopped = false;
                                                                                        this.scannedAppsLayoutManager = new LinearLayoutManager(requireActivity());
                                                                                        this.updatesLayoutManager = new LinearLayoutManager(requireActivity());
                                                                                        this.updatesLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                                                                        this.scannedAppsLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                                                                        // The scanner list gets its adapter in
                                                                                        // showScannedApp. The updater list gets one only
                                                                                        // when the first newer app is found.
                                                                                        this.binding.recyclerViewScanner.setLayoutManager(this.scannedAppsLayoutManager);
                                                                                        FragmentActivity activity = this.requireActivity();
                                                                                        this.scanAdapter = new InstalledAppAdapter(activity);
                                                                                        this.binding.recyclerViewUpdater.setLayoutManager(this.updatesLayoutManager);

                                                                                        // Without a connection no task runs, and both lists
                                                                                        // stay empty.
                                                                                        if (AppInfoUtils.isWifiOrMobileConnected(this.requireActivity())) {
                                                                                            new UpdateScanTask().execute();
                                                                                        }

                                                                                        return binding.rootView;
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; resolves the id to its resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Makes a blocking network call, so it is only called from doInBackground. It returns true
     * only for HTTP 200. Any exception, such as a bad URL, an I/O error or no network, is logged
     * and returns false, so that package gets no store date.
     */
    public final boolean isAppOnPlayStore(String appPackage) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(
                    AppInfoUtils.storeUrl() + appPackage).openConnection();
            connection.setUseCaches(false);
            connection.connect();
            int code = connection.getResponseCode();
            connection.disconnect();
            return code == HttpURLConnection.HTTP_OK;
        } catch (Exception e) {
            Log.e("isAppLiveOnPlayStore", e.toString());
            return false;
        }
    }

    /**
     * Inner class, so each task keeps a reference to its ScanningFragment; the lint warning about
     * that is suppressed. It takes no input, reports Integer progress and always finishes with a
     * null String.
     */
    @SuppressLint("StaticFieldLeak")
    public final class UpdateScanTask extends AsyncTask<Void, Integer, String> {

        /**
         * Runs on the main thread before doInBackground, so the wait text and the bottom progress
         * bar show while the first page is fetched.
         */
        @Override
        public final void onPreExecute() {
            binding.waitText.setVisibility(View.VISIBLE);
            AppState.scanStopped = false;
            binding.progressBarBottom.setVisibility(View.VISIBLE);
            super.onPreExecute();
        }

        @Override
        public final String doInBackground(Void... voids) {
            try {
                // A scan already stopped before the background work begins returns at once without
                // posting anything.
                if (AppState.scanStopped) {
                    return null;
                } else {
                    Log.d("call heereee", "");
                    // If the connection dropped after onCreateView checked it, the loop is skipped
                    // and one ActionRunnable with code 2 is posted instead.
                    if (AppInfoUtils.isWifiOrMobileConnected(requireActivity())) {
                        ArrayList<String> installedPackages = ScanningFragment.this.installedPackages;
                        for (String packageName : installedPackages) {
                            // Uses continue rather than break, so once the scan is stopped each
                            // remaining package is passed over without network work, counting or
                            // posting.
                            if (AppState.scanStopped) {
                                continue;
                            }
                            // Checked again for every package; a package reached while offline
                            // posts ActionRunnable code 3 and is not counted in scannedCount.
                            if (AppInfoUtils.isWifiOrMobileConnected(requireActivity())) {
                                String appUpdateDate = AppInfoUtils.getLastUpdateDate(requireActivity(), packageName);
                                // Each package's store date is kept apart, so it is judged with
                                // its own date; a package not on the store has none.
                                String storeDate = null;

                                String appName = (String) installedAppsHelper.getAppInfo(packageName, "APP_NAME");
                                String version = (String) installedAppsHelper.getAppInfo(packageName, "APP_VERSION");

                                // Incremented before the percentage is computed, so the last
                                // package gives exactly 100.
                                ScanningFragment.this.scannedCount++;

                                // Integer division, for example the 3rd of 40 packages gives 300 /
                                // 40 = 7. The size cannot be zero here because the loop body only
                                // runs for an existing package.
                                int progress = (ScanningFragment.this.scannedCount * 100) / ScanningFragment.this.installedPackages.size();

                                // Views may only be touched on the main thread, so progress goes
                                // through runOnUiThread. If the fragment is detached,
                                // requireActivity throws and the outer catch ends the scan.
                                ScanningFragment.this.requireActivity().runOnUiThread(new ProgressUpdateRunnable(this, progress));

                                // Only packages whose details page answers 200 get a store date.
                                if (ScanningFragment.this.isAppOnPlayStore(packageName)) {
                                    // Read the "Updated on" date from the app's Play Store page
                                    try {
                                        // "&hl=en" asks for the English page, so the "Updated on"
                                        // text and the month names match the English parsing in
                                        // showScannedApp.
                                        Document document = Jsoup.connect(AppInfoUtils.storeUrl() + packageName + "&hl=en").get();

                                        // storeDate is overwritten for every child visited, so
                                        // only the last one survives.
                                        for (Element element : document.getElementsContainingText("Updated on")) {
                                            for (Element child : element.children()) {
                                                storeDate = child.text();
                                            }
                                        }
                                    } catch (Exception e) {
                                        // A failed fetch or parse leaves storeDate null;
                                        // showScannedApp then cannot parse it, so the app appears
                                        // only in the scanned list.
                                        e.printStackTrace();
                                    }
                                }

                                // Every package gets a result row; appUpdateDate was read before
                                // the network work.
                                ScanningFragment.this.requireActivity().runOnUiThread(new AppResultRunnable(this, appName, packageName, version, appUpdateDate, storeDate));
                            } else {
                                ScanningFragment.this.requireActivity().runOnUiThread(new ActionRunnable(3, this));
                            }
                        }
                        return null;
                    }
                    ScanningFragment.this.requireActivity().runOnUiThread(new ActionRunnable(2, this));
                    return null;
                }
            } catch (Exception e) {
                // Catches anything thrown in the loop, including requireActivity on a detached
                // fragment, which ends the whole scan with null.
                e.printStackTrace();
                return null;
            }
        }

        /**
         * Does nothing beyond the superclass call, so the publishProgress(0) in showScannedApp has
         * no visible effect.
         */
        @Override
        public final void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }

        @Override
        public final void onPostExecute(String result) {
            super.onPostExecute(result);
            // Marks the scan as finished. Any showScannedApp call that runs after this adds the
            // app only to the scanned list and skips the date check.
            AppState.scanStopped = true;
            // The ScanResultRunnable (code 2) runs on the main looper half a second later.
            new Handler(Looper.getMainLooper()).postDelayed(new ScanResultRunnable(2, this), 500L);
        }

        /**
         * Touches views and adapters, so it must run on the main thread. It adds every scanned app
         * to the top list, and adds it to the update list only when its store date is after
         * updateDate.
         */
        public static void showScannedApp(UpdateScanTask task, String appName, String packageName, String updateDate, String storeDate) {
            // The method is static, so it reaches the outer fragment through the task's
            // getFragment.
            ScanningFragment fragment = task.getFragment();
            task.publishProgress(0);
            fragment.binding.appname.setText(appName);
            // The same adapter instance is reattached on every call.
            fragment.binding.recyclerViewScanner.setAdapter(fragment.scanAdapter);
            InstalledAppAdapter adapter = fragment.scanAdapter;
            // Inserting at index 0 keeps the latest scanned app at the top; notifyDataSetChanged
            // then rebinds the whole list.
            adapter.apps.add(0, new AppUpdateItem(packageName, appName));
            adapter.notifyDataSetChanged();
            if (!AppState.scanStopped) {
                // Made visible on every result while scanning, even before any update has been
                // found.
                fragment.binding.recyclerViewUpdater.setVisibility(View.VISIBLE);
                try {
                    // Both strings must match "MMMM dd, yyyy" (full month name, two-digit day,
                    // comma, four-digit year), with English month names, as on the store page. A
                    // null or unparsable value throws, and the catch leaves the app out of the
                    // update list.
                    new SimpleDateFormat("MMMM dd, yyyy", Locale.ENGLISH).parse(storeDate);
                    new SimpleDateFormat("MMMM dd, yyyy", Locale.ENGLISH).parse(updateDate);
                    String string = "MMMM dd, yyyy";
                    // after() is strict, so a store date equal to the local date does not count as
                    // an update.
                    if (new SimpleDateFormat(string, Locale.ENGLISH).parse(storeDate).after(new SimpleDateFormat(string, Locale.ENGLISH).parse(updateDate))) {
                        // Back to scan order, append, then newest first again.
                        Collections.reverse(fragment.updatedApps);
                        fragment.updatedApps.add(packageName);
                        Collections.reverse(fragment.updatedApps);
                        // A fresh adapter over the same list is set each time an app is added,
                        // which redraws the whole update list.
                        UpdateAdapter updateAdapter = new UpdateAdapter(fragment.requireActivity(), fragment.updatedApps);
                        fragment.binding.recyclerViewUpdater.setAdapter(updateAdapter);

                        // An item was just added, so this always holds here. The first newer app
                        // hides the wait text and the bottom progress bar.
                        if (!fragment.updatedApps.isEmpty()) {
                            fragment.binding.waitText.setVisibility(View.GONE);
                            fragment.binding.progressBarBottom.setVisibility(View.GONE);
                            fragment.binding.recyclerViewUpdater.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Gives the static showScannedApp access to the fragment instance that owns this task.
         */
        public ScanningFragment getFragment() {
            return ScanningFragment.this;
        }
    }
}
