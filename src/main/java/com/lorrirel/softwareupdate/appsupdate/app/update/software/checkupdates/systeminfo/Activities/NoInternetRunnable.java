/*
 * Main-thread step for a lost connection: it disables the activity's update card and writes "No
 * Internet" into the text view the task was built with.
 */
package com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Activities;

public final class NoInternetRunnable implements Runnable {
    public final ShowDetail.VersionCheckTask   task;

    public NoInternetRunnable(ShowDetail.VersionCheckTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        task.showDetail().updateCard.setEnabled(false);
        task.updateText.setText("No Internet");
    }
}
