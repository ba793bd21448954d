/*
 * Drawer click handler that closes the drawer, then asks the system to open its update settings
 * screen with request code 0.
 */
package app.dashboard.actions;

import android.content.Intent;
import android.view.View;

import androidx.core.view.GravityCompat;

import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Activities.DashBoardActivity;

public final class SystemSettingsClickListener implements View.OnClickListener {
    public final DashBoardActivity activity;

    public SystemSettingsClickListener(DashBoardActivity dashBoardActivity) {
        this.activity = dashBoardActivity;
    }

    @Override
    public final void onClick(View view) {
        DashBoardActivity activity = this.activity;
        if (activity.binding.drawer.isDrawerOpen(GravityCompat.START)) {
            activity.binding.drawer.closeDrawer(GravityCompat.START);
        }
        // Any exception, such as no activity handling this action on the device, is swallowed, so
        // the click then only closes the drawer.
        try {
            activity.startActivityForResult(new Intent("android.settings.SYSTEM_UPDATE_SETTINGS"), 0);
        } catch (Exception exception) {
        }
    }
}
