package consentinfo;

import android.app.Activity;

/**
 * Stand-in for the consent SDK's consent information: no consent form is needed here, and once an
 * update has succeeded, ads may be requested.
 */
public class ConsentInfo {
    public final Object lock = new Object();
    public boolean updateRequested;
    public boolean canRequest;
    public final ConsentRequester requester = new ConsentRequester(this);

    public boolean canRequestAds() {
        synchronized (lock) {
            return canRequest;
        }
    }

    /** Shows the consent form where one is required; none is here, so the listener hears at once. */
    public void loadAndShowConsentFormIfRequired(Activity activity, FormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }

    public interface SuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface FailureListener {
        void onConsentInfoUpdateFailure(String error);
    }

    public interface FormDismissedListener {
        void onConsentFormDismissed(String error);
    }
}
