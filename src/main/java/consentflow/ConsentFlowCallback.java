/*
 * Final step of MainActivity's consent flow: once the form is dismissed, any error is logged and
 * the consent state is checked before the activity's initialization starts.
 */
package consentflow;

import android.util.Log;

import app.dashboard.actions.MainActivity;
import consentinfo.ConsentInfo;

/**
 * The end of the consent flow: logs an error if there was one, then starts the ad SDK when
 * consent allows requesting ads.
 */
public final class ConsentFlowCallback implements ConsentInfo.FormDismissedListener {
    public final MainActivity activity;

    public ConsentFlowCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentFormDismissed(String error) {
        if (error != null) {
            Log.w("MainActivity", error);
        }
        // Checked even when an error came back, so initialization still runs if consent already
        // allows ads.
        if (activity.consentManager.consentInfo.canRequestAds()) {
            activity.startInitialization();
        }
    }
}
