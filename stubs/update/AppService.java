package update;

import android.app.Activity;

import java.util.ArrayList;

import updatelistener.UpdateStateListener;
import updatestate.UpdateState;

/**
 * Stand-in for the store's in-app update client (an app-store stand-in): it answers "no update"
 * unless a test's own call to setState sets another state.
 */
public class AppService {
    public UpdateState state = new UpdateState(UpdateState.UPDATE_NOT_AVAILABLE, 0);
    public final ArrayList<UpdateStateListener> listeners = new ArrayList<>();
    public boolean updateFlowStarted;

    /** The store's answer, handed to each observer. */
    public Updates getUpdates() {
        return new Updates();
    }

    public void register(UpdateStateListener listener) {
        listeners.add(listener);
    }

    public void startUpdateFlow(Activity activity) {
        updateFlowStarted = true;
    }

    /** Installs a downloaded update. */
    public void completeUpdate() {
        setState(new UpdateState(UpdateState.UPDATE_NOT_AVAILABLE, UpdateState.INSTALLED));
    }

    /** For tests only: sets the store's answer and tells the registered listeners. */
    public void setState(UpdateState state) {
        this.state = state;
        for (UpdateStateListener listener : new ArrayList<>(listeners)) {
            listener.onDownloadStateChanged(state);
        }
    }

    public class Updates {
        public void observe(UpdateStateListener observer) {
            observer.onDownloadStateChanged(state);
        }
    }
}
