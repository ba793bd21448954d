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
 * Drawer item that closes the drawer if it is open, then opens the download apps screen.
 */
public final class DownloadAppsClickListener implements View.OnClickListener {
    public final DashBoardActivity activity;

    public DownloadAppsClickListener(DashBoardActivity dashBoardActivity) {
        this.activity = dashBoardActivity;
    }

    @Override
    public final void onClick(View view) {
        DashBoardActivity activity = this.activity;
        if (((MIDrawerView) activity.binding.drawer).o()) {
            ((MIDrawerView) activity.binding.drawer).b();
        }
        Destination destination = activity.navController.currentDestination();
        Objects.requireNonNull(destination);
        // From the scanning screen, navigation happens only when androidx.activity.p.t is set, and
        // the scan-specific title is used. From any other screen, the plain title is used.
        if (destination.id == R.id.scanning_fragment) {
            if (!androidx.activity.p.t) {
                return;
            }
            ((TextView) ((DashBoardNavBinding) activity.binding.navBinding).title).setText("Find Download Apps Update");
        } else {
            ((TextView) ((DashBoardNavBinding) activity.binding.navBinding).title).setText("Download Apps");
        }
        ((ImageView) ((DashBoardNavBinding) activity.binding.navBinding).icon).setVisibility(0);
        ((ImageView) ((DashBoardNavBinding) activity.binding.navBinding).secondIcon).setVisibility(8);
        activity.navController.navigateTo(R.id.download_fragment);
    }
}
