/*
 * Click handler for dashboard drawer entries. It chooses its behavior from the number fixed at
 * construction and acts through the activity's binding and navigation controller; any number other
 * than 1 does nothing.
 */
package listeners;

import android.view.View;

import androidx.core.view.GravityCompat;

import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Activities.DashBoardActivity;
import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.R;

/**
 * Drawer actions on the dashboard, picked by number: 1 closes the drawer if it is open, then
 * opens the scanning screen unless it is already current.
 */
public final class ActivityActionListener implements View.OnClickListener {
    public final int action;
    public final DashBoardActivity activity;

    public ActivityActionListener(int action, DashBoardActivity dashBoardActivity) {
        this.action = action;
        this.activity = dashBoardActivity;
    }

    @Override
    public final void onClick(View view) {
        if (action == 1) {
            // Closing the drawer first keeps it from staying over the screen being opened.
            if (activity.binding.drawer.isDrawerOpen(GravityCompat.START)) {
                activity.binding.drawer.closeDrawer(GravityCompat.START);
            }
            // Navigation is skipped when scanning_fragment is already current, so a second copy is
            // not pushed onto the back stack.
            if (activity.navController.getCurrentDestination().getId() != R.id.scanning_fragment) {
                // The app bar is switched before navigating: new title, back button shown, nav
                // icon set to GONE so it also gives up its space.
                activity.binding.appBarMain.title.setText("Scanning Apps");
                activity.binding.appBarMain.backpress.setVisibility(View.VISIBLE);
                activity.binding.appBarMain.imageViewNav.setVisibility(View.GONE);
                activity.navController.navigate(R.id.scanning_fragment);
            }
        }
    }
}
