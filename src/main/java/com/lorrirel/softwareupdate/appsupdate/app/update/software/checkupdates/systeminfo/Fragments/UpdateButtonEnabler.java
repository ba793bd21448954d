/*
 * A Runnable that re-enables the update card and sets "Update Now". Unlike NoInternetRunnable, it
 * writes through the fragment binding's updateText, not the task's own text view.
 */
package com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Fragments;

public final class UpdateButtonEnabler implements Runnable {

    public final AppsDetailFragment.VersionCheckTask task;
    @Override // java.lang.Runnable
    public final void run() {
        this.task.fragment().binding.updateCardView.setEnabled(true);
        this.task.fragment().binding.updateText.setText("Update Now");
    }

    public UpdateButtonEnabler(AppsDetailFragment.VersionCheckTask versionCheckTask) {
        this.task = versionCheckTask;
    }
}
