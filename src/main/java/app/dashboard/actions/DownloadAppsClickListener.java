/*
 * Drawer click handler that closes the drawer and opens the download-apps fragment. Before
 * navigating, it sets the app bar title, shows the back arrow and hides the navigation icon.
 */
package app.dashboard.actions;

import android.view.View;

import androidx.core.view.GravityCompat;

import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Activities.DashBoardActivity;
import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.R;

import java.util.Objects;

import androidx.navigation.NavDestination;

public final class DownloadAppsClickListener implements View.OnClickListener {
    public final DashBoardActivity activity;

    public DownloadAppsClickListener(DashBoardActivity dashBoardActivity) {
        this.activity = dashBoardActivity;
    }

    @Override
    public final void onClick(View view) {
        DashBoardActivity activity = this.activity;
        if (activity.binding.drawer.isDrawerOpen(GravityCompat.START)) {
            activity.binding.drawer.closeDrawer(GravityCompat.START);
        }
        NavDestination destination = activity.navController.getCurrentDestination();
        // A null current destination throws NullPointerException here, before any header change.
        Objects.requireNonNull(destination);
        // From the scanning screen, navigation happens only when AppState.scanStopped is set, and
        // the scan-specific title is used. From any other screen, the plain title is used.
        if (destination.getId() == R.id.scanning_fragment) {
            if (!androidx.activity.AppState.scanStopped) {
                return;
            }
            activity.binding.appBarMain.title.setText("Find Download Apps Update");
        } else {
            activity.binding.appBarMain.title.setText("Download Apps");
        }
        // Both branches reach these steps. The early return above is the only path that leaves the
        // header and screen unchanged.
        activity.binding.appBarMain.backpress.setVisibility(View.VISIBLE);
        activity.binding.appBarMain.imageViewNav.setVisibility(View.GONE);
        activity.navController.navigate(R.id.download_fragment);
    }
}
