/*
 * Runnable that shows the current scanned-app count and the progress value captured at
 * construction; it touches views, so it must run on the UI thread.
 */
package app.dashboard.actions;

import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Activities.ScanningActivity;

public final class ScanProgressRunnable implements Runnable {
    public final ScanningActivity.ScanTask scanner;
    public final int progress;

    @Override
    public final void run() {
        ScanningActivity.ScanTask task = this.scanner;
        int progress = this.progress;
        ScanningActivity activity = task.getActivity();
        // The singular is used only for exactly one: 1 gives "1 app", while 0 and 7 give "0 apps"
        // and "7 apps".
        String unit = activity.scannedCount == 1 ? "app" : "apps";
        activity.scanningAppsText.setText(task.getActivity().scannedCount + " " + unit);
        task.getActivity().progressBar.setProgress(progress);
    }

    public ScanProgressRunnable(ScanningActivity.ScanTask scanner, int progress) {
        this.scanner = scanner;
        this.progress = progress;
    }
}
