/*
 * Listens for update-state changes and, only when a state's availability equals
 * UpdateState.UPDATE_AVAILABLE, asks the held AppService to start the update flow on the held
 * activity; every other state is ignored.
 */
package observers;

import android.app.Activity;

import update.AppService;
import updatelistener.UpdateStateListener;
import updatestate.UpdateState;

/**
 * The in-app update check: when the store answers that an update is available, the update flow
 * starts.
 */
public final class UpdateObserver implements UpdateStateListener {
    public final AppService service;
    public final Activity activity;

    public UpdateObserver(AppService service, Activity activity) {
        this.service = service;
        this.activity = activity;
    }

    @Override
    public void onDownloadStateChanged(UpdateState state) {
        if (state.availability == UpdateState.UPDATE_AVAILABLE) {
            // Each matching state starts the flow again, because nothing here remembers an earlier
            // start.
            service.startUpdateFlow(activity);
        }
    }
}
