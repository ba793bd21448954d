/*
 * Links an update result to the form step. On success it goes through the activity's
 * consentManager to its ConsentInfo and passes the activity and the same flow callback on.
 */
package app.dashboard.actions;

import consentflow.ConsentFlowCallback;
import consentinfo.ConsentInfo;

/**
 * After a successful consent update, shows the consent form where one is required; the flow
 * callback hears when that is done.
 */
public final class ConsentUpdateSuccessListener implements ConsentInfo.SuccessListener {
    public final MainActivity activity;
    public final ConsentFlowCallback flowCallback;

    public ConsentUpdateSuccessListener(MainActivity activity, ConsentFlowCallback flowCallback) {
        this.activity = activity;
        this.flowCallback = flowCallback;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        activity.consentManager.consentInfo.loadAndShowConsentFormIfRequired(activity, flowCallback);
    }
}
