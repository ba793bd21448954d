package app.dashboard.actions;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mindinventory.midrawer.MIDrawerView;
import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Activities.DashBoardActivity;
import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.R;

import app.ads.DashBoardNavBinding;

import java.util.Objects;

import navigation.Destination;

/**
 * Drawer item that closes the drawer if it is open, then opens the system apps screen.
 */
public final class SystemAppsClickListener implements View.OnClickListener {
    public final DashBoardActivity activity;

    public SystemAppsClickListener(DashBoardActivity dashBoardActivity) {
        this.activity = dashBoardActivity;
    }

    @Override
    public final void onClick(View view) {
        DashBoardActivity activity = this.activity;
        if (((MIDrawerView) activity.binding.drawer).o()) {
            ((MIDrawerView) activity.binding.drawer).b();
        }
        Destination destination = activity.navController.currentDestination();
        // A missing current destination fails here instead of at the id read below.
        Objects.requireNonNull(destination);
        // Nothing changes while the scanning screen is current. The header is updated only when
        // navigation will actually happen.
        if (destination.id != R.id.scanning_fragment) {

            ((TextView) ((DashBoardNavBinding) activity.binding.navBinding).title).setText("Find System Apps Update");
            ((ImageView) ((DashBoardNavBinding) activity.binding.navBinding).icon).setVisibility(0);
            ((ImageView) ((DashBoardNavBinding) activity.binding.navBinding).secondIcon).setVisibility(8);
            activity.navController.navigateTo(R.id.system_fragment);
        }
    }
}
