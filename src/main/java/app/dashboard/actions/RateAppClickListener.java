/*
 * Drawer click handler that closes the drawer if it is open, then opens this app's own listing,
 * built as storeUrl() followed by the app's package name, with an ACTION_VIEW intent.
 */
package app.dashboard.actions;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.view.GravityCompat;

import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Activities.DashBoardActivity;

public final class RateAppClickListener implements View.OnClickListener {
    public final DashBoardActivity activity;

    public RateAppClickListener(DashBoardActivity dashBoardActivity) {
        this.activity = dashBoardActivity;
    }

    @Override
    public final void onClick(View view) {
        DashBoardActivity activity = this.activity;
        if (activity.binding.drawer.isDrawerOpen(GravityCompat.START)) {
            activity.binding.drawer.closeDrawer(GravityCompat.START);
        }
        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(AppInfoUtils.storeUrl() + activity.getPackageName())));
    }
}
