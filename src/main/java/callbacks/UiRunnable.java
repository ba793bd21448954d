package callbacks;

import android.content.Intent;

import androidx.activity.AppState;

import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Activities.DashBoardActivity;
import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Activities.ScanningActivity;

/**
 * Posted when ScanningActivity's scan has no connection (kind 1 during the scan, 4 at its start;
 * payload its ScanTask): stops the scan and goes back to the dashboard.
 */
public final class UiRunnable implements Runnable {
    public final int kind;
    public final Object payload;

    public UiRunnable(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        ScanningActivity activity = ((ScanningActivity.ScanTask) payload).getActivity();
        AppState.scanStopped = true;
        activity.startActivity(new Intent(activity, DashBoardActivity.class));
        activity.finish();
    }
}
