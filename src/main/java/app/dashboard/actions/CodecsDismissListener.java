package app.dashboard.actions;

import android.widget.ImageView;
import android.widget.TextView;

import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Activities.DashBoardActivity;
import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.R;

import app.ads.DashBoardNavBinding;

import dialogs.DialogDismissListener;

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
        ((TextView) ((DashBoardNavBinding) this.activity.binding.navBinding).title).setText("Codecs info");
        ((ImageView) ((DashBoardNavBinding) this.activity.binding.navBinding).icon).setVisibility(0);
        ((ImageView) ((DashBoardNavBinding) this.activity.binding.navBinding).secondIcon).setVisibility(8);
        // The header is set before navigating, so the codecs title is already shown when the new
        // screen appears.
        this.activity.navController.navigateTo(R.id.infocodecs_fragment);
    }
}
