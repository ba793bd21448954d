/*
 * A Runnable that, when run, disables the update card on the task's fragment and puts "No Update
 * Found" in the task's update text view.
 */
package com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Fragments;

public final class NoUpdateRunnable implements Runnable {

    public final AppsDetailFragment.VersionCheckTask task;
    @Override // java.lang.Runnable
    public final void run() {
        this.task.fragment().binding.updateCardView.setEnabled(false);
        this.task.updateText.setText("No Update Found");
    }

    public NoUpdateRunnable(AppsDetailFragment.VersionCheckTask versionCheckTask) {
        this.task = versionCheckTask;
    }
}
