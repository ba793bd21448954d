/*
 * Moves ScanningActivity from its waiting state to the result, reaching updatableApps through the
 * ScanTask it was built with. When the scan has not stopped yet, run changes nothing.
 */
package androidx.fragment.app;

import android.view.View;

import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Activities.ScanningActivity;

import app.info.adapter.UpdateAdapter;

/**
 * Posted 500 ms after ScanningActivity's scan ends: shows the updatable apps, or the no-update
 * text when there are none.
 */
public final class ShowUpdatableAppsRunnable implements Runnable {
    public final ScanningActivity.ScanTask task;

    public ShowUpdatableAppsRunnable(ScanningActivity.ScanTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        ScanningActivity activity = task.getActivity();
        // The list views change only once the scan has ended and set AppState.scanStopped.
        if (androidx.activity.AppState.scanStopped) {
            // An empty list shows only the no-update text, and the bottom progress bar is left as
            // it is in this branch.
            if (activity.updatableApps.size() == 0) {
                activity.noUpdateText.setVisibility(View.VISIBLE);
                activity.waitText.setVisibility(View.GONE);
            } else {
                activity.bottomProgress.setVisibility(View.GONE);
                activity.updaterRecycler.setVisibility(View.VISIBLE);
                // A new UpdateAdapter is built over the activity's list on every run.
                activity.updaterRecycler.setAdapter(new UpdateAdapter(activity, activity.updatableApps));
                activity.waitText.setVisibility(View.GONE);
            }
        }
    }
}
