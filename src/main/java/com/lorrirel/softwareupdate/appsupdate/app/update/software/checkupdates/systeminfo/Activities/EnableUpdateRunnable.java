/*
 * Main-thread step that reports an available update: it enables the activity's update card and
 * sets its status text to "Update Now".
 */
package com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Activities;

public final class EnableUpdateRunnable implements Runnable {
    public final ShowDetail.VersionCheckTask  task;

    public EnableUpdateRunnable(ShowDetail.VersionCheckTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        task.showDetail().updateCard.setEnabled(true);
        task.showDetail().updateText.setText("Update Now");

    }
}
