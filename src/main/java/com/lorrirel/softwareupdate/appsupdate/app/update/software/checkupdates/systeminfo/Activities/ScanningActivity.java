/*
 * Checks installed launcher apps against their store pages to find ones whose store update date is
 * newer than the local one. onCreate counts the packages from AppPackageHelper, binds the views,
 * and runs ScanTask only when a network is available. ScanTask's doInBackground walks the package
 * list. For each package it posts progress, then posts a ScanResultRunnable to the main thread
 * carrying the local update date and the date scraped from the store page. addScanResult lists one
 * app and adds its package to updatableApps when the store date is later. The static
 * AppState.scanStopped flag, written by onCreate, the task and the back handler, stops the loop.
 * After the task ends, ShowUpdatableAppsRunnable is posted.
 */
package com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Activities;

import app.info.adapter.InstalledAppAdapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.AppState;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.ShowUpdatableAppsRunnable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.StopScanRunnable;

import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.R;

import app.dashboard.actions.AppInfoUtils;
import app.dashboard.actions.AppPackageHelper;
import app.dashboard.actions.ScanProgressRunnable;
import app.dashboard.actions.ScanResultRunnable;

import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import models.AppUpdateItem;

public class ScanningActivity extends AppCompatActivity {
    /**
     * Start value of scannedCount, and the value addScanResult passes to publishProgress.
     */
    public static final int INITIAL_PROGRESS = 0;

    public AppPackageHelper appsHelper;
    /**
     * Filled on the main thread by addScanResult with the packages whose store date is later than
     * their local date.
     */
    public ArrayList<String> updatableApps;
    public TextView noUpdateText;
    public TextView titleText;
    public ProgressBar progressBar;
    public LinearLayoutManager scanLayoutManager;
    public LinearLayoutManager updateLayoutManager;

    public CardView scanCard;
    public InstalledAppAdapter scanAdapter;
    public TextView waitText;
    public RecyclerView updaterRecycler;
    public RecyclerView scannerRecycler;
    public ProgressBar bottomProgress;
    public TextView scanningAppsText;
    public TextView scanningText;
    public int scannedCount = INITIAL_PROGRESS;

    /**
     * Raw list from getLauncherPackages; its size is the divisor in the progress formula. An empty
     * list never reaches that division, because the loop body does not run.
     */
    public ArrayList installedPackages;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanning);
        appsHelper = new AppPackageHelper(this);
        updatableApps = new ArrayList<>();
        installedPackages = appsHelper.getLauncherPackages();
        TextView textView_total_apps = findViewById(R.id.total_apps_tv);
        // The count is concatenated with no space, so 42 packages shows as "42Apps".
        textView_total_apps.setText(installedPackages.size() + "Apps");
        // Clears AppState.scanStopped because the scan loop checks it before each package, and a value left from an
        // earlier screen would stop the scan at once.
        AppState.scanStopped = false;
        titleText = findViewById(R.id.title1);
        scanLayoutManager = new LinearLayoutManager(this);
        updateLayoutManager = new LinearLayoutManager(this);
        updateLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        scanLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        scannerRecycler = findViewById(R.id.recyclerViewScanner);
        scannerRecycler.setLayoutManager(scanLayoutManager);
        scanAdapter = new InstalledAppAdapter(this);
        waitText = findViewById(R.id.wait_text);
        updaterRecycler = findViewById(R.id.recyclerViewUpdater);
        updaterRecycler.setLayoutManager(updateLayoutManager);
        bottomProgress = findViewById(R.id.progress_bar_bottom);
        scanningAppsText = findViewById(R.id.scanning_apps_tv);
        progressBar = findViewById(R.id.progressBar);
        noUpdateText = findViewById(R.id.no_update_found);
        scanningText = findViewById(R.id.scanning_text);
        scanCard = findViewById(R.id.scanCard);


        // With no connection, no task runs at all, and the wait text and bottom progress stay as
        // the layout defines them.
        if (AppInfoUtils.isWifiOrMobileConnected(this)) {
            new ScanTask().execute();
        }

    }

    /**
     * Requests the store URL plus the package name and counts only HTTP 200 as listed. Any other
     * status, or any exception such as no network, gives false after logging. It does network I/O,
     * so it is called from doInBackground; a call on the main thread would throw
     * NetworkOnMainThreadException.
     */
    public boolean isAppOnPlayStore(String packageName) {
        boolean playStore = false;
        try {
            URL url = new URL(AppInfoUtils.storeUrl() + packageName);
            HttpURLConnection http = (HttpURLConnection) url.openConnection();
            http.setUseCaches(false);
            http.connect();

            int statusCode = http.getResponseCode();
            http.disconnect();

            playStore = statusCode == HttpURLConnection.HTTP_OK;
        } catch (Exception e) {
            Log.e("isAppLiveOnPlayStore", e.toString());
        }

        return playStore;
    }

    /**
     * The lint suppression covers the warning that this inner AsyncTask keeps a reference to the
     * outer activity, which getActivity returns.
     */
    @SuppressLint("StaticFieldLeak")
    public final class ScanTask extends AsyncTask<Void, Integer, String> {

        public static final int INITIAL_COUNT = 0;

        // Shows a scanned app and marks it as updatable when its store date is newer than the local one
        public static void addScanResult(ScanTask task, String packageName, String appName, String updateDate, String latestDate) {
            task.publishProgress(INITIAL_PROGRESS);
            ScanningActivity activity = task.getActivity();
            // Setting the adapter and visibilities on every call means the first result swaps the
            // wait text for the list. Later calls leave that same state.
            activity.scannerRecycler.setAdapter(activity.scanAdapter);
            activity.waitText.setVisibility(View.GONE);
            activity.bottomProgress.setVisibility(View.GONE);
            activity.scannerRecycler.setVisibility(View.VISIBLE);
            InstalledAppAdapter adapter = activity.scanAdapter;
            // Inserting at index 0 puts the latest scanned app on top, so the list reads in
            // reverse scan order. notifyDataSetChanged redraws the whole list on each call.
            adapter.apps.add(0, new AppUpdateItem(packageName, appName));
            adapter.notifyDataSetChanged();
            // Once AppState.scanStopped is true the app is still listed, but no date comparison is made.
            if (!AppState.scanStopped) {
                activity.scannerRecycler.setVisibility(View.VISIBLE);
                activity.waitText.setVisibility(View.GONE);
                activity.bottomProgress.setVisibility(View.GONE);
                // Dates are parsed with English month names, as on the store page. A null or unparsable date is
                // caught, and the package is then not marked as updatable.
                try {
                    // These two parses throw on null or bad input, so the comparison below is not
                    // reached. For example, a latestDate one day after updateDate makes after true
                    // and the package is added; equal dates give false.
                    new SimpleDateFormat("MMMM dd, yyyy", Locale.ENGLISH).parse(latestDate);
                    new SimpleDateFormat("MMMM dd, yyyy", Locale.ENGLISH).parse(updateDate);
                    if (new SimpleDateFormat("MMMM dd, yyyy", Locale.ENGLISH).parse(latestDate)
                            .after(new SimpleDateFormat("MMMM dd, yyyy", Locale.ENGLISH).parse(updateDate))) {
                        activity.updatableApps.add(packageName);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }


        @Override
        public String doInBackground(Void... voids) {

            try {
                if (!AppState.scanStopped) {
                    Log.d("call heereee", "");
                    // If there is no connection when the task starts, one StopScanRunnable is
                    // posted and no package is checked.
                    if (AppInfoUtils.isWifiOrMobileConnected(ScanningActivity.this)) {

                        // The unchecked cast relies on getLauncherPackages returning strings. A
                        // non-String element throws ClassCastException into the outer catch, which
                        // ends the whole scan.
                        for (String packageName : (ArrayList<String>) installedPackages) {
                            // AppState.scanStopped is rechecked before each package, so setting it true ends the
                            // work at the next package, not during a request in progress. A lost
                            // connection skips that package and posts a StopScanRunnable.
                            if (!AppState.scanStopped) {
                                if (AppInfoUtils.isWifiOrMobileConnected(ScanningActivity.this)) {

                                    String currentVersionDate = null;


                                    currentVersionDate = AppInfoUtils.getLastUpdateDate(ScanningActivity.this, packageName);
                                    // Each package's store date is kept apart; a package not on
                                    // the store has none.
                                    String lastUpdated = null;

                                    // Both values are cast to String; a non-String result also
                                    // lands in the outer catch and ends the scan.
                                    String currentAppName = (String) appsHelper.getAppInfo(packageName, "APP_NAME");
                                    String currentAppVersion = (String) appsHelper.getAppInfo(packageName, "APP_VERSION");


                                    // scannedCount counts packages handled so far. Example: the
                                    // 3rd of 12 packages gives 3*100/12 = 25. Integer division
                                    // rounds down, so 100 is reached only on the last package, and
                                    // a package skipped for a lost connection is not counted.
                                    scannedCount++;
                                    int progress = (scannedCount * 100) / installedPackages.size();

                                    // Posted before the network calls, so the bar moves as each
                                    // package starts, not when it finishes.
                                    runOnUiThread(new ScanProgressRunnable(this, progress));


                                    if (isAppOnPlayStore(packageName)) {
                                        try {
                                            // A second request, this time with hl=en, so the page
                                            // text is English. That matches the "Updated on"
                                            // search and the English date pattern in
                                            // addScanResult.
                                            Document document = Jsoup.connect(AppInfoUtils.storeUrl() + packageName + "&hl=en").get();

                                            // Every element whose text contains "Updated on" is
                                            // visited, ancestors of the label included.
                                            // lastUpdated ends as the text of the last child of
                                            // the last such element in document order.
                                            for (Element anchor : document.getElementsContainingText("Updated on")) {

                                                for (Element child : anchor.children()) {
                                                    String texts = child.text();

                                                    lastUpdated = texts;
                                                }

                                            }
                                        } catch (Exception e) {
                                            // A failed fetch or parse leaves lastUpdated null,
                                            // which later makes the date parse in addScanResult
                                            // fail.
                                            e.printStackTrace();

                                        }

                                    }

                                    // Posted for every package, listed on the store or not.
                                    runOnUiThread(new ScanResultRunnable(this, packageName, currentAppName, currentAppVersion, currentVersionDate, lastUpdated));


                                } else {
                                    // No Internet
                                    runOnUiThread(new StopScanRunnable(this));
                                }

                            }


                        }
                    } else {
                        // no Internet
                        runOnUiThread(new StopScanRunnable(this));
                    }
                }
            } catch (
                    Exception e) {
                // Any exception caught here ends the whole loop, not just one package.
                // doInBackground still returns normally, so onPostExecute runs.
                e.printStackTrace();

            }
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            // Setting AppState.scanStopped stops any further per-package work and date checks. The follow-up runs
            // 500 ms later on the main thread.
            AppState.scanStopped = true;


            Handler handler2 = new Handler(Looper.getMainLooper());
            // The handler is bound to the main looper. ShowUpdatableAppsRunnable receives this
            // task, whose getActivity gives the outer activity.
            handler2.postDelayed(new ShowUpdatableAppsRunnable(this), 500);


        }

        @Override
        public void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);

        }

        @Override
        public void onPreExecute() {
            waitText.setVisibility(View.VISIBLE);
            // onPreExecute runs on the main thread before doInBackground, so clearing AppState.scanStopped here
            // lets the loop start even if a back press set it earlier.
            AppState.scanStopped = false;
            bottomProgress.setVisibility(View.VISIBLE);
            super.onPreExecute();
        }

        public ScanningActivity getActivity() {
            return ScanningActivity.this;
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this screen. The running task is not cancelled; setting the
        // flag makes it stop at its next package check. A new DashBoardActivity is then started.
        super.onBackPressed();
        AppState.scanStopped = true;
        Intent intent = new Intent(this, DashBoardActivity.class);
        startActivity(intent);
        finish();
    }

}
