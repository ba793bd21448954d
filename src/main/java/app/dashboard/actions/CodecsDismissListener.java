/*
 * Runs when a dialog is dismissed. It sets the dashboard app bar to the codecs title, shows the
 * back arrow and hides the navigation icon, then navigates to the codecs fragment.
 */
package app.dashboard.actions;

import android.view.View;

import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Activities.DashBoardActivity;
import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.R;

import callbacks.DialogDismissListener;

public final class CodecsDismissListener implements DialogDismissListener {
    public final DashBoardActivity activity;

    public CodecsDismissListener(DashBoardActivity dashBoardActivity) {
        this.activity = dashBoardActivity;
    }

    @Override
    public final void onDismiss() {
        this.activity.binding.appBarMain.title.setText("Codecs info");
        this.activity.binding.appBarMain.backpress.setVisibility(View.VISIBLE);
        this.activity.binding.appBarMain.imageViewNav.setVisibility(View.GONE);
        this.activity.navController.navigate(R.id.infocodecs_fragment);
    }
}
