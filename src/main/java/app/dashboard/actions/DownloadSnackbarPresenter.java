/*
 * Reacts to download state changes. When an update is downloaded, it shows an indefinite snackbar
 * on the activity's content view whose action goes to the service. Any other state only logs an
 * error line. Each call that reports the downloaded state builds and shows a new snackbar.
 */
package app.dashboard.actions;

import android.app.Activity;
import android.util.Log;

import com.google.android.material.snackbar.Snackbar;
import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.R;

import update.AppService;
import updateaction.UpdateClickAction;
import updatelistener.UpdateStateListener;
import updatestate.UpdateState;

public final class DownloadSnackbarPresenter implements UpdateStateListener {
    public final Activity activity;
    public final AppService callback;

    @Override
    public final void onDownloadStateChanged(UpdateState state) {
        Activity activity = this.activity;
        AppService callback = this.callback;

        // status 11: the update has been downloaded
        if (state.getStatus() == UpdateState.DOWNLOADED) {
            String message = activity.getString(R.string.in_app_snack_bar_message);
            String actionTitle = activity.getString(R.string.in_app_snack_bar_action_title);
            // LENGTH_INDEFINITE keeps the bar on screen until its action is tapped or it is
            // dismissed.
            Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_INDEFINITE);
            // The action button passes control to the service through UpdateClickAction.
            UpdateClickAction clickAction = new UpdateClickAction(2, callback);
            snackbar.setAction(actionTitle, clickAction);
            // Resources.getColor(int) takes no theme, so the colour comes straight from the
            // resource value.
            snackbar.setActionTextColor(activity.getResources().getColor(R.color.in_app_snack_bar_text_color));
            snackbar.show();
        } else {
            Log.e("UPDATE", "Not downloaded yet");
        }
    }

    public DownloadSnackbarPresenter(Activity activity2, AppService callback2) {
        this.activity = activity2;
        this.callback = callback2;
    }
}
