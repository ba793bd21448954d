package com.google.firebase.messaging;

/**
 * Stand-in for the Firebase messaging client (no push service here): auto-init is on, as it is by
 * default, and starting a sync does nothing.
 */
public class FirebaseMessaging {

    /**
     * Always true here, unlike Firebase, where it follows the app's auto-init setting and can be
     * false.
     */
    public boolean isAutoInitEnabled() {
        return true;
    }

    public void startSyncIfNecessary() {
    }
}
