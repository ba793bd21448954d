package app.background.tasks;

import android.content.Context;
import android.content.Intent;

import androidx.activity.p;

import com.google.firebase.messaging.FirebaseMessaging;
import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Activities.DashBoardActivity;
import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Fragments.ScanningFragment;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * kind chooses the branch and fixes the payload type: 0 needs a Context, 1 a FirebaseMessaging,
 * and any other value an UpdateScanTask. Any other payload type throws ClassCastException.
 */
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
                 // The work runs off the main thread. With zero core threads and zero keep-alive,
                 // the single thread ends once the queue is empty.
                 new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new ScanResultRunnable(0, context));
                 break;
            case 1: //for FirebaseMessaging
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) payload;
                com.google.firebase.messaging.a_2 sharedState;
                sharedState = FirebaseMessaging.n;
                FirebaseMessaging.a_2 enabledState = firebaseMessaging.g;
                boolean enabled = false;
                // The flag is read under enabledState's lock, and d runs only when it comes out
                // true.
                synchronized (enabledState) {
                    enabledState.a();
                    Boolean enabledOverride = enabledState.c;
                    // A non-null override takes priority over this$0.a.g().
                    if (enabledOverride != null) {
                        enabled = enabledOverride.booleanValue();
                    } else {
                        enabled = enabledState.this$0.a.g();
                    }
                }
                if (enabled) {
                    firebaseMessaging.d();
                }
                break;
            default: //for ScanningFragment-UpdateScanTask
                ScanningFragment.UpdateScanTask updateScanTask = (ScanningFragment.UpdateScanTask) payload;
                int initialProgress = ScanningFragment.UpdateScanTask.initialProgress;
                // ScanResultRunnable reads this flag before it changes the list views.
                p.t = true;
                Intent intent = new Intent(updateScanTask.outer.S(), DashBoardActivity.class);
                updateScanTask.outer.Y(intent);
                // The dashboard starts first, and then the activity from S() is finished.
                updateScanTask.outer.S().finish();
                break;
        }
    }
}
