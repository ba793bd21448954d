/*
 * Handles the drawer's share item. It first closes the drawer from the start edge if it is open,
 * then sends a plain-text ACTION_SEND through a chooser titled "Share via".
 */
package actions;

import android.content.Intent;
import android.view.View;

import androidx.core.view.GravityCompat;

import app.dashboard.actions.AppInfoUtils;

import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Activities.DashBoardActivity;

/**
 * Drawer item that closes the drawer if it is open and shares this app's store link.
 */
public final class ShareAppClickListener implements View.OnClickListener {
    public final DashBoardActivity activity;

    public ShareAppClickListener(DashBoardActivity dashBoardActivity) {
        this.activity = dashBoardActivity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.binding.drawer.isDrawerOpen(GravityCompat.START)) {
            activity.binding.drawer.closeDrawer(GravityCompat.START);
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The shared text is storeUrl() followed directly by the package name, with nothing placed
        // between them, so the prefix must already end where the package name begins.
        intent.putExtra(Intent.EXTRA_TEXT, AppInfoUtils.storeUrl() + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, "Share via"));
    }
}
