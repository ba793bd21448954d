/*
 * Confirm button of the exit dialog. It dismisses the dialog, then finishes this activity and
 * every activity below it that shares its task affinity.
 */
package app.dashboard.actions;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Activities.DashBoardActivity;

public final class ExitDialogClickListener implements View.OnClickListener {
    public final DashBoardActivity activity;
    public final Dialog dialog;

    public ExitDialogClickListener(DashBoardActivity dashBoardActivity, Dialog dialog2) {
        this.activity = dashBoardActivity;
        this.dialog = dialog2;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        Dialog dialog = this.dialog;
        // The dialog is dismissed before finishing, so its window does not outlive the activity
        // that owns it.
        dialog.dismiss();
        activity.finishAffinity();
    }
}
