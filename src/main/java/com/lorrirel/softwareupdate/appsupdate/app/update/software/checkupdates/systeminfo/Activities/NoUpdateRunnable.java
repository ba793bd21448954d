package com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Activities;

/**
 * Disables the card. The text goes to versionTextView, which is ShowDetail's updateText.
 */
public final class NoUpdateRunnable implements Runnable {
    public final ShowDetail.VersionCheckTask  task;

    public NoUpdateRunnable(ShowDetail.VersionCheckTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        task.showDetail().updateCard.setEnabled(false);
        task.versionTextView.setText("No Update Found");
    }
}
