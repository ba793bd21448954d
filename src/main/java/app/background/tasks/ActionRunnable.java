/*
 * Runs one of three actions chosen by an integer kind, casting the payload to the type that branch
 * needs. Kind 0 hands a Context to a one-thread pool that runs ScanResultRunnable kind 0. Kind 1
 * may start a messaging sync. Any other kind marks the scan as stopped and moves from the scanning
 * fragment's activity to the dashboard.
 */
package app.background.tasks;

import android.content.Context;
import android.content.Intent;

import androidx.activity.AppState;

import com.google.firebase.messaging.FirebaseMessaging;
import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Activities.DashBoardActivity;
import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Fragments.ScanningFragment;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object payload;
    public ActionRunnable(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: //for ProfileInstallerInitializer
                 Context context = (Context) payload;
                 // The pool has zero core threads and at most one, with an unbounded queue, so the
                 // profile write runs on a pool thread rather than the caller's.
                 new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new ScanResultRunnable(0, context));
                 break;
            case 1: //for FirebaseMessaging
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) payload;
                // The sync starts only when auto-init is enabled.
                if (firebaseMessaging.isAutoInitEnabled()) {
                    firebaseMessaging.startSyncIfNecessary();
                }
                break;
            default: //for ScanningFragment-UpdateScanTask
                ScanningFragment.UpdateScanTask updateScanTask = (ScanningFragment.UpdateScanTask) payload;
                // Setting this shared flag is what lets ScanResultRunnable's default branch update
                // the scanning list views.
                AppState.scanStopped = true;
                Intent intent = new Intent(updateScanTask.getFragment().requireActivity(), DashBoardActivity.class);
                updateScanTask.getFragment().startActivity(intent);
                // The dashboard starts first, and then the fragment's activity is finished.
                updateScanTask.getFragment().requireActivity().finish();
                break;
        }
    }
}
