/*
 * Runnable that sets the detail screen's update text to the no-update message; it touches a view,
 * so it must run on the UI thread.
 */
package app.dashboard.actions;

import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Activities.ShowDetail;

public final class NoUpdateRunnable implements Runnable {
    public final ShowDetail detail;

    @Override
    public final void run() {
        detail.updateText.setText("No Update Found");
    }

    public NoUpdateRunnable(ShowDetail detail2) {
        this.detail = detail2;
    }
}
