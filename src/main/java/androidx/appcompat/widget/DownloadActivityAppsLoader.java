/*
 * Splits the download list load across threads. getLaunchableApps runs on whatever thread runs
 * this Runnable, and every view change is posted back through runOnUiThread, because views may
 * only be touched on the main thread.
 */
package androidx.appcompat.widget;

import android.view.View;

import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Activities.DownloadActivity;

import app.info.adapter.AppListAdapter;

import java.util.ArrayList;

/**
 * Loads DownloadActivity's list: run on a worker thread, it reads the launcher apps, then on the
 * main thread shows them (mode 0: a tap reaches onAppOpened) or the empty text.
 */
public final class DownloadActivityAppsLoader implements Runnable {
    public final DownloadActivity activity;

    public DownloadActivityAppsLoader(DownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ArrayList apps = activity.getLaunchableApps();
        activity.runOnUiThread(() -> {
            if (apps.isEmpty()) {
                activity.showEmptyState();
            } else {
                activity.adapter = new AppListAdapter(activity, apps, 0, activity);
                activity.adapter.setAppActionListener(activity);
                activity.recyclerView.setAdapter(activity.adapter);
                activity.hideEmptyState();
            }
            // This runs after either branch, so the spinner goes away whether the list filled or
            // stayed empty.
            activity.progressBar.setVisibility(View.GONE);
        });
    }
}
