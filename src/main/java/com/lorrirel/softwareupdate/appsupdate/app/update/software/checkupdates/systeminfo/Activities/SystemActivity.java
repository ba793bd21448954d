/*
 * Lists the system apps that have a launcher entry and lets the user open a detail screen for one
 * of them. onCreate sets up the list, then starts a plain thread. That thread queries the package
 * manager, builds an AppListAdapter, and posts either the filled list or the empty state back to
 * the main thread. The adapter reports actions through the AppActionListener callbacks, and
 * onAppShared opens ShowDetail with the "packagename" extra that ShowDetail reads.
 */
package com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Activities;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.R;

import app.info.adapter.AppListAdapter;
import listeners.DownloadListener;
import models.AppItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class SystemActivity extends AppCompatActivity implements   DownloadListener, AppListAdapter.AppActionListener {

    public AppListAdapter appAdapter;
    public TextView waitText;
    public TextView noFoundText;
    public ImageView backButton;


    public LinearLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public static final int FLAG_NONE = 0;

    /**
     * Asks the package manager for every activity matching ACTION_MAIN with CATEGORY_LAUNCHER, and
     * keeps those whose application has the FLAG_SYSTEM bit set. Results are per launcher
     * activity, so an app with two launcher activities appears twice. It returns an empty list,
     * never null, when nothing matches. onCreate calls it on a worker thread.
     */
    public final ArrayList<AppItem> queryLauncherApps() {
        final Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);

        ArrayList<AppItem> allApps = new ArrayList<>();

        PackageManager packageManager = getPackageManager();
        List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(intent, 0);

        for (ResolveInfo resolveInfo : resolveInfoList) {
            // Bitwise test, so an app passes whenever the system bit is set, whatever its other
            // flag bits are.
            if ((resolveInfo.activityInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                String label = resolveInfo.activityInfo.loadLabel(getPackageManager()).toString();
                Drawable icon = resolveInfo.activityInfo.loadIcon(getPackageManager());
                AppItem appInfo = new AppItem(
                        icon,
                        label,
                        resolveInfo.activityInfo.packageName
                );
                allApps.add(appInfo);
            }
        }

        return allApps;
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);
        // Initialize UI components
        waitText = findViewById(R.id.wait_text);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        progressBar = findViewById(R.id.progress_bar);
        recyclerView = findViewById(R.id.recyclerView);
        // Set now so the RecyclerView can lay out rows as soon as the posted step attaches the
        // adapter.
        recyclerView.setLayoutManager(layoutManager);


        backButton= findViewById(R.id.backpress);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back starts a new MainActivity and finishes this screen.
                Intent intent = new Intent(SystemActivity.this, MainActivity.class);
                startActivity(intent);
                finish();

            }
        });
        noFoundText = findViewById(R.id.no_found_tv);

        // Load system apps in the background
        Runnable backgroundRunnable1 = new Runnable() {
            @Override
            public void run() {
                ArrayList<AppItem> allAppsList;




                allAppsList = queryLauncherApps();
                // queryLauncherApps never returns null, so this test only separates out an empty
                // result, which goes straight to the empty state.
                if (allAppsList != null && !allAppsList.isEmpty()) {
                    // Set up RecyclerView
                    AppListAdapter appListAdapter= new AppListAdapter(SystemActivity.this, allAppsList, 1, SystemActivity.this);
                    appAdapter = appListAdapter; // Initialize appAdapter
                    appListAdapter.setAppActionListener(SystemActivity.this);
                    runOnUiThread(() -> {
                        // Show the loaded list
                        if (!allAppsList.isEmpty()) {
                            // hideEmptyState reveals the list and hides the no-found text.
                            hideEmptyState();
                            // The list is handed to the adapter again through setAppList before
                            // the adapter is attached.
                            appAdapter.setAppList(allAppsList);
                            recyclerView.setAdapter(appAdapter);
                            // The progress bar is hidden in every branch, so loading ends even
                            // when no system apps are found.
                            progressBar.setVisibility(View.GONE);
                        } else {
                            showEmptyState();
                            progressBar.setVisibility(View.GONE);
                        }
                    });
                } else {
                    runOnUiThread(() -> {
                        showEmptyState();
                        progressBar.setVisibility(View.GONE);

                    });
                }
            }
            private Executor runOnUiThreadExecutor() {
                return new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        runOnUiThread(command);
                    }
                };
            }
        };

// Start the background task
        Thread backgroundThread1 = new Thread(backgroundRunnable1);
        // Started last, after every view field is assigned, because the posted steps read
        // recyclerView, progressBar and noFoundText.
        backgroundThread1.start();
    }


    @Override
    public final void showEmptyState() {
        // Swaps the list for the no-found message. hideEmptyState reverses this.
        recyclerView.setVisibility(View.GONE);
        noFoundText.setVisibility(View.VISIBLE);
    }
    @Override
    public final void hideEmptyState() {
        recyclerView.setVisibility(View.VISIBLE);
        noFoundText.setVisibility(View.GONE);
    }


    @Override
    public final void onAppOpened(String packageName) {

    }

    @Override
    public final void onAppShared(String packageName) {
        // Opens the detail screen for the chosen package under the "packagename" key, which
        // ShowDetail reads in onCreate. This screen stays on the back stack.
        Intent intent = new Intent(this, ShowDetail.class);
        intent.putExtra("packagename", packageName);
        startActivity(intent);
    }

}
