/*
 * Opens the dashboard drawer from its start edge when the menu icon is tapped, reaching the drawer
 * through the activity's binding.
 */
package drawer;

import android.view.View;

import androidx.core.view.GravityCompat;

import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Activities.DashBoardActivity;

/**
 * The app bar's menu icon: opens the drawer.
 */
public final class NavMenuClickListener implements View.OnClickListener {
    public final DashBoardActivity activity;

    public NavMenuClickListener(DashBoardActivity dashBoardActivity) {
        this.activity = dashBoardActivity;
    }

    @Override
    public final void onClick(View view) {
        // GravityCompat.START is the left edge in left-to-right layouts and the right edge in
        // right-to-left ones.
        activity.binding.drawer.openDrawer(GravityCompat.START);
    }
}
