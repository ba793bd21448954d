/*
 * Shows one installed app's details and checks the store for a newer release. onCreate resolves
 * the package name from the launching intent or from saved state, wires the back, store and
 * app-info cards, and fills in the label, version, size and icon. Each onResume starts a
 * VersionCheckTask. Off the main thread, the task scrapes the store page's "Updated on" text into
 * the shared onlineVersion field, compares it as a date with the installed app's last update date,
 * and posts one of the status runnables back to the main thread. The update card starts disabled,
 * and EnableUpdateRunnable is the only step shown that enables it.
 */
package com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.R;

import app.dashboard.actions.AppInfoUtils;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ShowDetail extends AppCompatActivity {


    /**
     * The package being shown. onCreate reads it, onSaveInstanceState saves it for recreation, and
     * the store and app-info clicks use it. It is null when the intent carries no extras.
     */
    public String packageName;
    public CardView updateCard;
    public ImageView backButton;
    public ImageView logoView;
    public TextView versionText;
    public TextView sizeText;
    public TextView appNameText;
    public TextView updateText;
    public CardView appInfoCard;
    public static final int FLAG_NONE = 0;
    /**
     * Store date text from the most recent scrape. The background task writes it and reads it on
     * the same worker thread. It is reset to null before each fetch, so a failed fetch falls into
     * the empty branch.
     */
    public String onlineVersion;


    @Override

    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_detail);
        // Initialize views

        backButton = findViewById(R.id.backpress);

        // A fresh launch reads the intent extra. A recreated activity reads the value that
        // onSaveInstanceState stored under the same "packagename" key.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                packageName= null;
            } else {
                packageName= extras.getString("packagename");
            }
        } else {
            packageName= (String) savedInstanceState.getSerializable("packagename");
        }






        updateCard = findViewById(R.id.update_card_view);
        versionText = findViewById(R.id.version_tv);

        sizeText = findViewById(R.id.size_tv);
        appNameText = findViewById(R.id.app_name);
        updateText = findViewById(R.id.update_text);
        appInfoCard = findViewById(R.id.appinfo);
        // Stays disabled until EnableUpdateRunnable runs, which happens only after a check finds a
        // strictly newer store date.
        updateCard.setEnabled(false);


        logoView = findViewById(R.id.logo);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back always starts a new MainActivity and finishes this screen, rather than
                // simply returning to the caller.
                Intent intent = new Intent( ShowDetail.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

        updateCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the store listing by appending the package name to
                // AppInfoUtils.storeUrl(), the same base URL the background scrape uses.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppInfoUtils.storeUrl() + packageName)));
            }
        });
        appInfoCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Open app info in system settings
                Intent appInfoIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The system settings details screen identifies the app by a package: URI built
                // from packageName.
                appInfoIntent.setData(Uri.fromParts("package", packageName, null));
                startActivity(appInfoIntent);
            }
        });

        // When the package name is the literal string "true", the header fields keep their layout
        // defaults.
        if (!packageName.equals("true")) {
            appNameText.setText(AppInfoUtils.getAppLabel(this, packageName));
            appNameText.setSelected(true);
            versionText.setSelected(true);
            versionText.setText(AppInfoUtils.getVersionName(this, packageName));
            sizeText.setText(AppInfoUtils.getAppSize(this, packageName));
            logoView.setImageDrawable(AppInfoUtils.getAppIcon(this, packageName));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the key that onCreate reads back when savedInstanceState is non-null.
        outState.putSerializable("packagename", packageName);
    }

    @Override
    public final void onResume() {
        super.onResume();
            // A new task runs on every resume, so returning to this screen re-checks the store.
            // Without a connection no task starts, and the text reads "No Update Found".
            if (AppInfoUtils.isWifiOrMobileConnected(this)) {
                // Check for updates asynchronously
                VersionCheckTask versionCheckTask = new VersionCheckTask(this, packageName, updateText);
                versionCheckTask.execute();
            } else {
                // No internet connection
                updateText.setText("No Update Found");
            }
    }


    /**
     * Each run posts runnables to the main thread to set the card and status text. An empty store
     * date posts app.dashboard.actions.NoUpdateRunnable and then NoUpdateRunnable.
     */
    public final class VersionCheckTask extends AsyncTask<String, Integer, String> {
        /**
         * The task's own copies of the activity, package name and status view, all passed in by
         * onResume. doInBackground reads this packageName rather than the activity's field.
         */
        public Context context;
        public String packageName;
        public TextView updateText;

        @Override
        public final void onPreExecute() {
        }

        @Override
        public final String doInBackground(String... strings) {
            // Connectivity is checked again on the worker thread. If it is gone, the only step
            // posted is NoInternetRunnable.
            if (AppInfoUtils.isWifiOrMobileConnected(context)) {
                // Fetch the installed app's last update date
                String currentVersionName = AppInfoUtils.getLastUpdateDate(context, packageName);

                // Check if the app is available on the Play Store
                if (AppInfoUtils.isAppOnPlayStore( packageName)) {
                    // Scrape the "Updated on" date from the Play Store page
                    onlineVersion = null;
                    try {
                        // The "&hl=en" query parameter is appended so that the "Updated on" label
                        // matched below, and the month names parsed with Locale.ENGLISH, come back
                        // in English. Any network or parse error is caught and leaves
                        // onlineVersion null.
                        Document document = Jsoup.connect(AppInfoUtils.storeUrl() + packageName + "&hl=en").get();

                        // Every child of each match overwrites onlineVersion, so the last one
                        // visited wins.
                        for (Element match : document.getElementsContainingText("Updated on")) {

                            for (Element child : match.children()) {
                                onlineVersion = child.text();
                                Log.d("ContentValues", "doInBackground: " + onlineVersion);

                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Look up the installed package
                    PackageManager packageManager = context.getPackageManager();
                    try {
                        packageManager.getPackageInfo(packageName, 0);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }



                    // Compare the date of the online version with the installed version

                    boolean updateAvailable = false;
                    try {
                        // Null means the fetch failed or no matching element had children. Empty
                        // means the last child visited had no text. Either way, the card-disabling
                        // lambda is posted first and NoUpdateRunnable runs last.
                        if (onlineVersion == null || onlineVersion.isEmpty()) {
                            // Handle the case when the onlineVersion is null or empty
                            runOnUiThread(() -> updateCard.setEnabled(false));
                            runOnUiThread(new app.dashboard.actions.NoUpdateRunnable(ShowDetail.this));
                        } else {
                            Log.i("newVersion", onlineVersion + " onlineVersion");
                            Log.i("newVersion", currentVersionName + " currentVersion");
                            Log.i("newVersion", currentVersionName + " currentVersion");

                            // Define the date format consistently
                            SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM dd, yyyy", Locale.ENGLISH);

                            // Parse the dates using the defined format
                            Date onlineVersionDate = dateFormat.parse(onlineVersion);
                            // Both strings must match "MMMM dd, yyyy", meaning a full English
                            // month name, a two-digit day and a year. If either string fails to
                            // parse, the exception skips the comparison and the catch below keeps
                            // updateAvailable false.
                            Date currentVersionDate = dateFormat.parse(currentVersionName);

                            // Uses a strict comparison, so a store date on the same day as the
                            // installed app's last update counts as no update.
                            updateAvailable = onlineVersionDate.after(currentVersionDate);
                            if (!updateAvailable) {
                                // NoUpdateRunnable, posted below for this same case, disables the
                                // card again.
                                runOnUiThread(() -> updateCard.setEnabled(false));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any exception in the comparison is reported as "No Update Found" rather
                        // than as an error.
                        updateAvailable = false;
                    }
                    // Every store-listed app ends with exactly one of these two runnables, posted
                    // after any steps queued above.
                    if (updateAvailable) {
                        runOnUiThread(new EnableUpdateRunnable(this));

                    } else {
                        runOnUiThread(new NoUpdateRunnable(this));
                    }
                } else {
                    // App is not available on the Play Store
                    runOnUiThread(new NoLiveRunnable(this));
                }
            } else {
                // No internet connection
                runOnUiThread(new NoInternetRunnable(this));
            }

            // The result is unused. All UI changes go through runOnUiThread, so onPostExecute has
            // nothing to do.
            return null;
        }

        /**
         * Results go to updateText, which onResume passes in, and to the outer
         * activity's update card.
         */
        public VersionCheckTask(Context context, String packageName, TextView updateText) {
            this.context = context;
            this.packageName = packageName;
            this.updateText = updateText;
        }

        // The activity this task reports to
        public ShowDetail showDetail() {
            // The qualified this lets the status runnables reach the activity's card and text
            // views through the task.
            return ShowDetail.this;
        }

        @Override
        public final void onPostExecute(String result) {

        }

        @Override
        public final void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }
    }





}
