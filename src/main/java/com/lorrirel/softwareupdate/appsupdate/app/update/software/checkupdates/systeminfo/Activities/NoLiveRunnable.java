/*
 * Main-thread step for an app the store check does not find: it disables the activity's update
 * card and writes the "No live" status into the task's text view.
 */
package com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Activities;

public final class NoLiveRunnable implements Runnable {
    public final ShowDetail.VersionCheckTask   task;

    public NoLiveRunnable(ShowDetail.VersionCheckTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        task.showDetail().updateCard.setEnabled(false);
        task.updateText.setText("No live ");
    }
}
