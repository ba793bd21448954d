/*
 * Drawer click handler that closes the drawer if it is open, then opens the developer's store page
 * with an ACTION_VIEW intent, leaving the choice of handling app to the system.
 */
package app.dashboard.actions;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.view.GravityCompat;

import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Activities.DashBoardActivity;

public final class DeveloperPageClickListener implements View.OnClickListener {
    public final DashBoardActivity activity;

    public DeveloperPageClickListener(DashBoardActivity dashBoardActivity) {
        this.activity = dashBoardActivity;
    }

    @Override
    public final void onClick(View view) {
        DashBoardActivity activity = this.activity;
        if (activity.binding.drawer.isDrawerOpen(GravityCompat.START)) {
            activity.binding.drawer.closeDrawer(GravityCompat.START);
        }
        // This address is fixed, unlike the rate-app link, which is built from
        // AppInfoUtils.storeUrl().
        Uri parse = Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer");
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(parse);
        activity.startActivity(intent);
    }
}
