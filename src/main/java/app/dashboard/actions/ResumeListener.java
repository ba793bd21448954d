/*
 * Checks one reported state. Only DOWNLOADED acts, by making a new DownloadSnackbarPresenter for
 * the same activity and service and passing the state to it; every other status is ignored here.
 */
package app.dashboard.actions;

import android.app.Activity;

import update.AppService;
import updatelistener.UpdateStateListener;
import updatestate.UpdateState;

/**
 * On resume: an update that was downloaded meanwhile gets the "downloaded, restart" snackbar.
 */
public final class ResumeListener implements UpdateStateListener {
    public final Activity activity;
    public final AppService service;

    public ResumeListener(Activity activity, AppService service) {
        this.activity = activity;
        this.service = service;
    }

    @Override
    public void onDownloadStateChanged(UpdateState state) {
        if (state.getStatus() == UpdateState.DOWNLOADED) {
            new DownloadSnackbarPresenter(activity, service).onDownloadStateChanged(state);
        }
    }
}
