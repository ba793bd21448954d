package com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Activities;

/**
 * Disables the card and shows "No Update Found" in ShowDetail's updateText.
 */
public final class NoUpdateRunnable implements Runnable {
    public final ShowDetail.VersionCheckTask  task;

    public NoUpdateRunnable(ShowDetail.VersionCheckTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        task.showDetail().updateCard.setEnabled(false);
        task.updateText.setText("No Update Found");
    }
}
