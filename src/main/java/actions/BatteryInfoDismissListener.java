/*
 * Sends the dashboard to the battery info screen when an ad closes. The header text and icons on
 * the activity's shared app bar change before navigate runs, so the screen appears under its own
 * title.
 */
package actions;

import android.view.View;

import callbacks.DialogDismissListener;

import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Activities.DashBoardActivity;
import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.R;

/**
 * Runs when the ad closes. It sets the header for the battery info screen, then navigates to that screen.
 */
public final class BatteryInfoDismissListener implements DialogDismissListener {
    public final DashBoardActivity activity;

    public BatteryInfoDismissListener(DashBoardActivity dashBoardActivity) {
        this.activity = dashBoardActivity;
    }

    @Override
    public final void onDismiss() {
        this.activity.binding.appBarMain.title.setText("Battery info");
        // Showing the back arrow and hiding the drawer icon together gives this inner screen a way
        // back instead of the menu.
        this.activity.binding.appBarMain.backpress.setVisibility(View.VISIBLE);
        this.activity.binding.appBarMain.imageViewNav.setVisibility(View.GONE);
        this.activity.navController.navigate(R.id.infobattery_fragment);
    }
}
