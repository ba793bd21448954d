package app.dashboard.actions;

import android.app.Activity;
import android.util.Log;

import com.google.android.material.snackbar.Snackbar;
import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.R;

import update.AppService;
import updateaction.UpdateClickAction;
import updatelistener.UpdateStateListener;
import updatestate.UpdateState;

/**
 * Listens for update state changes. When the update is downloaded, it shows a snackbar that stays
 * until dismissed, and its action button passes control to the service through UpdateClickAction.
 */
public final class DownloadSnackbarPresenter implements UpdateStateListener {
    public final Activity activity;
    public final AppService callback;

    @Override
    public final void onDownloadStateChanged(UpdateState state) {
        Activity activity = this.activity;
        AppService callback = this.callback;

        // status 11: the update has been downloaded
        if (state.getStatus() == 11) {
            String message = activity.getString(R.string.in_app_snack_bar_message);
            String actionTitle = activity.getString(R.string.in_app_snack_bar_action_title);
            // 16908290 is android.R.id.content; -2: shown until dismissed
            Snackbar make = Snackbar.make(activity.findViewById(16908290), message, -2);
            // The action button passes control to the service through UpdateClickAction.
            UpdateClickAction clickAction = new UpdateClickAction(2, callback);
            make.setAction(actionTitle, clickAction);
            make.setActionTextColor(activity.getResources().getColor(R.color.in_app_snack_bar_text_color));
            make.show();
        } else {
            Log.e("UPDATE", "Not downloaded yet");
        }
    }

    public DownloadSnackbarPresenter(Activity activity2, AppService callback2) {
        this.activity = activity2;
        this.callback = callback2;
    }
}
