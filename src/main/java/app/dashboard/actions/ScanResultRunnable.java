package app.dashboard.actions;

import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Activities.ScanningActivity;

/**
 * Posted to hand one scanned app's package name, label and size to the scan task's publishResult.
 */
public final class ScanResultRunnable implements Runnable {
    public final ScanningActivity.ScanTask scanner;
    public final String packageName;
    public final String label;
    public final String size;

    public ScanResultRunnable(ScanningActivity.ScanTask scanner2, String packageName, String label, String version, String size) {
        this.scanner = scanner2;
        this.packageName = packageName;
        this.label = label;
        this.size = size;
    }

    @Override
    public final void run() {
        ScanningActivity.ScanTask.publishResult(this.scanner, this.packageName, this.label, this.size);
    }
}
