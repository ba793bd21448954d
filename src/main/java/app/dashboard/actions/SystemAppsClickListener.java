/*
 * Drawer click handler that closes the drawer and, unless the scanning screen is showing, sets the
 * system-apps title, shows the back arrow, hides the navigation icon and navigates to the system
 * fragment.
 */
package app.dashboard.actions;

import android.view.View;

import androidx.core.view.GravityCompat;

import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Activities.DashBoardActivity;
import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.R;

import java.util.Objects;

import androidx.navigation.NavDestination;

public final class SystemAppsClickListener implements View.OnClickListener {
    public final DashBoardActivity activity;

    public SystemAppsClickListener(DashBoardActivity dashBoardActivity) {
        this.activity = dashBoardActivity;
    }

    @Override
    public final void onClick(View view) {
        DashBoardActivity activity = this.activity;
        if (activity.binding.drawer.isDrawerOpen(GravityCompat.START)) {
            activity.binding.drawer.closeDrawer(GravityCompat.START);
        }
        NavDestination destination = activity.navController.getCurrentDestination();
        // A null current destination throws NullPointerException here, after the drawer has
        // already been closed.
        Objects.requireNonNull(destination);
        // On the scanning screen the click only closes the drawer, so no navigation away from a
        // scan starts here.
        if (destination.getId() != R.id.scanning_fragment) {

            activity.binding.appBarMain.title.setText("Find System Apps Update");
            activity.binding.appBarMain.backpress.setVisibility(View.VISIBLE);
            activity.binding.appBarMain.imageViewNav.setVisibility(View.GONE);
            activity.navController.navigate(R.id.system_fragment);
        }
    }
}
