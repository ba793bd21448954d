/*
 * Runs one of several tasks chosen by an integer kind, casting the payload to match. Kind 0 writes
 * the app's profile through ProfileInstaller for the given Context. Any kind other than 0 or 1
 * refreshes the scanning fragment's views from its updatedApps list, but only once the shared
 * AppState.scanStopped flag is true.
 */
package app.background.tasks;

import android.content.Context;
import android.view.View;

import androidx.profileinstaller.ProfileInstaller;

import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Fragments.ScanningFragment;

import app.info.adapter.UpdateAdapter;

import host.TaskHost;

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
                // ActionRunnable kind 0 submits this task to its one-thread pool, so the write
                // happens off the thread that ran ActionRunnable.
                ProfileInstaller.writeProfile(context);
                break;
            case 1:
                TaskHost host = (TaskHost) payload;
                throw null;
            default: //ScanningFragment
                ScanningFragment.UpdateScanTask updateScanTask = (ScanningFragment.UpdateScanTask) payload;
                ScanningFragment scanningFragment = updateScanTask.getFragment();
                // The list views change only after ActionRunnable's default branch has set
                // AppState.scanStopped.
                if (androidx.activity.AppState.scanStopped) {
                    // An empty updatedApps shows noUpdateFound and hides waitText, and no adapter
                    // is created.
                    if (scanningFragment.updatedApps.size() == 0) {
                        scanningFragment.binding.noUpdateFound.setVisibility(View.VISIBLE);
                        scanningFragment.binding.waitText.setVisibility(View.GONE);
                    } else {
                        // With at least one app in the list, the bottom progress bar hides and the
                        // recycler view shows before its adapter is attached.
                        scanningFragment.binding.progressBarBottom.setVisibility(View.GONE);
                        scanningFragment.binding.recyclerViewUpdater.setVisibility(View.VISIBLE);
                        // The adapter wraps the fragment's own updatedApps list and is created
                        // only in this non-empty case.
                        UpdateAdapter updateAdapter = new UpdateAdapter(scanningFragment.requireActivity(), scanningFragment.updatedApps);
                        scanningFragment.binding.recyclerViewUpdater.setAdapter(updateAdapter);
                        scanningFragment.binding.waitText.setVisibility(View.GONE);
                    }
                }
                break;
        }

    }
}
