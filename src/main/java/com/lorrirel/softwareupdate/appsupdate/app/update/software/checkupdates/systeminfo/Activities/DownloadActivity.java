/*
 * Shows the device's non-system apps that have a launcher entry. onCreate binds the views and a
 * vertical RecyclerView, then starts a DownloadActivityAppsLoader on a separate thread, handing it
 * this activity. getLaunchableApps builds the AppItem list from the package manager.
 * hideEmptyState and showEmptyState switch between the list and the no-results text. onAppOpened
 * opens ShowDetail for a chosen package, and the back button returns to a new DashBoardActivity
 * and closes this screen.
 */
package com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Activities;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.DownloadActivityAppsLoader;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.info.adapter.AppListAdapter;

import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.R;

import java.util.ArrayList;

import listeners.DownloadListener;

import models.AppItem;

public class DownloadActivity extends AppCompatActivity implements DownloadListener, AppListAdapter.AppActionListener {

    public static final int INITIAL_MODE = 0;

    public RecyclerView recyclerView;

    public AppListAdapter adapter;
    public LinearLayoutManager layoutManager;

    public TextView waitText;

    public ProgressBar progressBar;
    public ImageView backButton;

    public TextView noFoundText;


    /**
     * Queries every activity that matches ACTION_MAIN with CATEGORY_LAUNCHER, so only apps with a
     * launcher icon are seen. Entries are added per ResolveInfo, not per package, so an app with
     * two launcher activities yields two AppItem entries. Returns an empty list when no non-system
     * app matches.
     */
    public ArrayList getLaunchableApps() {

        Intent main = new Intent(Intent.ACTION_MAIN, null);
        main.addCategory(Intent.CATEGORY_LAUNCHER);


        ArrayList appList = new ArrayList();
        for (ResolveInfo resolveInfo : getPackageManager().queryIntentActivities(main, 0)) {
            ApplicationInfo applicationInfo = resolveInfo.activityInfo.applicationInfo;
            // FLAG_SYSTEM is a single bit in flags, so the mask is non-zero only for apps flagged
            // as system apps; those are left out of the list.
            boolean isSystemApp = (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;

            if (!isSystemApp) {
                String Label = resolveInfo.activityInfo.loadLabel(getPackageManager()).toString();
                Drawable icon = resolveInfo.activityInfo.loadIcon(getPackageManager());
                String packageName = resolveInfo.activityInfo.packageName;

                appList.add(new AppItem(icon, Label, packageName));

            }


        }

        return appList;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);
        TextView textView = findViewById(R.id.duo_view_header_text_title);
        textView.setText("Download Apps");
        waitText = findViewById(R.id.wait_text);
        backButton = findViewById(R.id.backpress);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        progressBar = findViewById(R.id.progress_bar);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(layoutManager);
        noFoundText = findViewById(R.id.no_found_tv);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh DashBoardActivity is started and this screen is finished, rather than
                // returning to whatever screen opened this one.
                Intent intent = new Intent(DownloadActivity.this, DashBoardActivity.class);
                startActivity(intent);
                finish();
            }
        });

        // The loader gets this activity and runs on a plain Thread, so its work happens off the
        // main thread and onCreate returns at once.
        DownloadActivityAppsLoader appLoader = new DownloadActivityAppsLoader(DownloadActivity.this);

        Thread thread = new Thread(appLoader);
        thread.start();


    }

    /**
     * Called through DownloadListener. The two state methods set the RecyclerView and the
     * no-results text to opposite visibilities, so exactly one of them is shown.
     */
    @Override
    public void hideEmptyState() {
        recyclerView.setVisibility(View.VISIBLE);
        noFoundText.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyState() {
        recyclerView.setVisibility(View.GONE);
        noFoundText.setVisibility(View.VISIBLE);
    }


    @Override
    public void onAppOpened(String packageName) {
        Intent intent = new Intent(this, ShowDetail.class);
        // ShowDetail gets the package under the key "packagename"; the receiving side must read
        // that same key.
        intent.putExtra("packagename", packageName);
        startActivity(intent);
    }

    @Override
    public void onAppShared(String packageName) {


    }


}
