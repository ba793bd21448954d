package app.dashboard.actions;

import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Activities.ScanningActivity;

/**
 * Posted to hand one scanned app's package name, label, last update date and store date to the
 * scan task's addScanResult.
 */
public final class ScanResultRunnable implements Runnable {
    public final ScanningActivity.ScanTask scanner;
    public final String packageName;
    public final String label;
    public final String updateDate;
    public final String storeDate;

    public ScanResultRunnable(ScanningActivity.ScanTask scanner, String packageName, String label, String version, String updateDate, String storeDate) {
        this.scanner = scanner;
        this.packageName = packageName;
        this.label = label;
        this.updateDate = updateDate;
        this.storeDate = storeDate;
    }

    @Override
    public final void run() {
        ScanningActivity.ScanTask.addScanResult(this.scanner, this.packageName, this.label, this.updateDate, this.storeDate);
    }
}
