/*
 * instance is a public static field that callers set and read. The constructor makes a new
 * ConsentInfo and keeps it for the manager's lifetime.
 */
package app.dashboard.actions;

import android.content.Context;

import consentinfo.ConsentInfo;

/**
 * The process-wide holder of the consent information, made once from the application context.
 */
public final class ConsentManager {
    public static ConsentManager instance;
    public final ConsentInfo consentInfo;

    public ConsentManager(Context context) {
        this.consentInfo = new ConsentInfo();
    }
}
