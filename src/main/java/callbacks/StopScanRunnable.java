/*
 * A Runnable tied to one scan task that ends the scan: it marks the scan stopped in shared state,
 * opens the dashboard from the task's activity and closes that activity.
 */
package callbacks;

import android.content.Intent;

import androidx.activity.AppState;

import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Activities.DashBoardActivity;
import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Activities.ScanningActivity;

/**
 * Posted when ScanningActivity's scan has no connection (during the scan or at its start): stops
 * the scan and goes back to the dashboard.
 */
public final class StopScanRunnable implements Runnable {
    public final ScanningActivity.ScanTask task;

    public StopScanRunnable(ScanningActivity.ScanTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        ScanningActivity activity = task.getActivity();
        // Set before leaving, so code that reads AppState.scanStopped sees the scan as stopped.
        AppState.scanStopped = true;
        activity.startActivity(new Intent(activity, DashBoardActivity.class));
        // Finishing after startActivity removes the scanning screen, so Back from the dashboard
        // does not return to it.
        activity.finish();
    }
}
