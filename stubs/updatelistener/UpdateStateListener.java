package updatelistener;

import updatestate.UpdateState;

/** Stand-in for the store's in-app update state listener. */
public interface UpdateStateListener {
    void onDownloadStateChanged(UpdateState state);
}
