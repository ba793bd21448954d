/*
 * Holds one scan result until something runs it, then hands the strings and the task to the static
 * showScannedApp in a fixed order: label, package name, update date, store date.
 */
package runnables;

import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Fragments.ScanningFragment;

/**
 * Posted to hand one scanned app's label, package name, last update date and store date to the
 * scan task's showScannedApp.
 */
public final class AppResultRunnable implements Runnable {
    public final ScanningFragment.UpdateScanTask task;
    public final String appName;
    public final String packageName;
    public final String updateDate;
    public final String storeDate;

    public AppResultRunnable(ScanningFragment.UpdateScanTask task, String appName, String packageName, String version,
            String updateDate, String storeDate) {
        this.task = task;
        this.appName = appName;
        this.packageName = packageName;
        this.updateDate = updateDate;
        this.storeDate = storeDate;
    }

    @Override
    public final void run() {
        // The argument order must match showScannedApp's parameters; all four are Strings, so a
        // swapped pair would still compile and would only show up on screen.
        ScanningFragment.UpdateScanTask.showScannedApp(this.task, this.appName, this.packageName, this.updateDate, this.storeDate);
    }
}
