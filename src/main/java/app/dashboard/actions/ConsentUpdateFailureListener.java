/*
 * Bridges two callback types. The update's error string is passed unchanged to
 * onConsentFormDismissed, so the flow callback handles a failed update the same way as a closed
 * form.
 */
package app.dashboard.actions;

import consentflow.ConsentFlowCallback;
import consentinfo.ConsentInfo;

/**
 * A failed consent update ends the consent flow with its error.
 */
public final class ConsentUpdateFailureListener implements ConsentInfo.FailureListener {
    public final ConsentFlowCallback flowCallback;

    public ConsentUpdateFailureListener(ConsentFlowCallback flowCallback) {
        this.flowCallback = flowCallback;
    }

    @Override
    public void onConsentInfoUpdateFailure(String error) {
        flowCallback.onConsentFormDismissed(error);
    }
}
