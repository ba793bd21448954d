/*
 * Holds an action number and the update service; a click calls completeUpdate only when the number
 * is 2, and any other number makes the click do nothing.
 */
package updateaction;

import android.view.View;

import update.AppService;

/**
 * Snackbar actions, picked by number: 2 completes the downloaded update.
 */
public final class UpdateClickAction implements View.OnClickListener {
    public final int action;
    public final AppService service;

    public UpdateClickAction(int action, AppService service) {
        this.action = action;
        this.service = service;
    }

    @Override
    public void onClick(View view) {
        if (action == 2) {
            service.completeUpdate();
        }
    }
}
