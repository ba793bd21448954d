/*
 * Opens the download apps screen once an ad closes. The activity's shared app bar gets its title,
 * back arrow and hidden drawer icon first, and navigate runs last, so the screen shows under its
 * own header.
 */
package app.dashboard.actions;

import android.view.View;

import callbacks.DialogDismissListener;

import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Activities.DashBoardActivity;
import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.R;

/**
 * Runs when the ad closes. It sets the header for the download apps screen, then navigates to that screen.
 */
public final class DownloadAppsDismissListener implements DialogDismissListener {
    public final DashBoardActivity activity;

    public DownloadAppsDismissListener(DashBoardActivity dashBoardActivity) {
        this.activity = dashBoardActivity;
    }

    @Override
    public final void onDismiss() {
        this.activity.binding.appBarMain.title.setText("Download Apps");
        // Showing the back arrow while hiding the drawer icon gives this screen a way back instead
        // of the menu.
        this.activity.binding.appBarMain.backpress.setVisibility(View.VISIBLE);
        this.activity.binding.appBarMain.imageViewNav.setVisibility(View.GONE);
        this.activity.navController.navigate(R.id.download_fragment);
    }
}
