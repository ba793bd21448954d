package consentinfo;

import android.app.Activity;

import consentrequest.RequestParameters;

/** Stand-in for the consent SDK's update request: with no form required, the update succeeds and ads may be requested. */
public class ConsentRequestTask implements Runnable {
    public final ConsentRequester requester;
    public final ConsentInfo.SuccessListener success;

    public ConsentRequestTask(ConsentRequester requester, Activity activity, RequestParameters parameters,
            ConsentInfo.SuccessListener success, ConsentInfo.FailureListener failure) {
        this.requester = requester;
        this.success = success;
    }

    @Override
    public void run() {
        synchronized (requester.info.lock) {
            requester.info.canRequest = true;
        }
        success.onConsentInfoUpdateSuccess();
    }
}
