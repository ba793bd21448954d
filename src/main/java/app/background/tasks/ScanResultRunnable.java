package app.background.tasks;

import android.content.Context;
import android.view.View;

import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Fragments.ScanningFragment;

import app.info.adapter.UpdateAdapter;

import host.TaskHost;

import installer.InstallExecutor;

/**
 * Uses the same kind scheme as ActionRunnable: 0 takes a Context, and any value other than 0 or 1
 * takes an UpdateScanTask.
 */
public final class ScanResultRunnable implements Runnable {

    public final int kind;
    public final Object payload;

    public ScanResultRunnable(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;

    }
    @Override
    public final void run() {
        switch (kind) {
            case 0: //for ProfileInstallerInitializer
                Context context = (Context) payload;
                androidx.profileinstaller.c_2.b(context, new InstallExecutor(), androidx.profileinstaller.c_2.a, false);
                break;
            case 1:
                TaskHost host = (TaskHost) payload;
                throw null;
            default: //ScanningFragment
                ScanningFragment.UpdateScanTask updateScanTask = (ScanningFragment.UpdateScanTask) payload;
                ScanningFragment scanningFragment = updateScanTask.outer;
                // The list views change only after ActionRunnable's default branch has set p.t.
                if (androidx.activity.p.t) {
                    // An empty updatedApps shows emptyView and hides loadingView, and no adapter
                    // is created.
                    if (scanningFragment.updatedApps.size() == 0) {
                        scanningFragment.binding.emptyView.setVisibility(View.VISIBLE);
                        scanningFragment.binding.loadingView.setVisibility(View.GONE);
                    } else {
                        // Otherwise the progress and scanning views are hidden, and the list gets
                        // a new UpdateAdapter over updatedApps.
                        scanningFragment.binding.progressView.setVisibility(View.GONE);
                        scanningFragment.binding.updatesList.setVisibility(View.VISIBLE);
                        UpdateAdapter updateAdapter = new UpdateAdapter(scanningFragment.S(), scanningFragment.updatedApps);
                        scanningFragment.binding.updatesList.setAdapter(updateAdapter);
                        scanningFragment.binding.scanningView.setVisibility(View.GONE);
                    }
                } else {
                    int k = ScanningFragment.initialCount;
                }
                break;
        }

    }
}
