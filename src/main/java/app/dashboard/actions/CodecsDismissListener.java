package app.dashboard.actions;

import android.widget.ImageView;
import android.widget.TextView;

import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Activities.DashBoardActivity;
import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.R;

import callbacks.DialogDismissListener;

/**
 * Runs when the dialog closes. It sets the header for the codecs screen, then navigates to that
 * screen.
 */
public final class CodecsDismissListener implements DialogDismissListener {
    public final DashBoardActivity activity;

    public CodecsDismissListener(DashBoardActivity dashBoardActivity) {
        this.activity = dashBoardActivity;
    }

    @Override
    public final void onDismiss() {
        ((TextView) this.activity.binding.appBarMain.title).setText("Codecs info");
        ((ImageView) this.activity.binding.appBarMain.backpress).setVisibility(0);
        ((ImageView) this.activity.binding.appBarMain.imageViewNav).setVisibility(8);
        // The header is set before navigating, so the codecs title is already shown when the new
        // screen appears.
        this.activity.navController.navigate(R.id.infocodecs_fragment);
    }
}
