/*
 * Updates the scanning screen when run: it fetches the fragment from the task at that moment,
 * writes the current count with a singular or plural unit, and sets the bottom progress bar to the
 * value captured at construction.
 */
package runnables;

import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Fragments.ScanningFragment;

/**
 * Posted to refresh the scan counter and progress bar of the scanning screen. scannedCount is read
 * when the runnable runs, not when it is created.
 */
public final class ProgressUpdateRunnable implements Runnable {
    public final ScanningFragment.UpdateScanTask task;
    public final int progress;

    public ProgressUpdateRunnable(ScanningFragment.UpdateScanTask task, int progress) {
        this.task = task;
        this.progress = progress;
    }

    @Override
    public final void run() {
        ScanningFragment fragment = this.task.getFragment();
        // Only a count of exactly 1 takes "app": 0 gives "0 apps" and 2 gives "2 apps".
        String unit = fragment.scannedCount == 1 ? "app" : "apps";
        fragment.binding.scanningAppsTv.setText(fragment.scannedCount + " " + unit);
        fragment.binding.progressBarBottom.setProgress(this.progress);
    }
}
