package adsinternal;

import android.content.Context;

/** Stand-in for the ad SDK's initialization task run on another thread. */
public class ExecutorInitRunnable implements Runnable {
    public final MobileAdsCore core;
    public final Context context;

    public ExecutorInitRunnable(MobileAdsCore core, Context context) {
        this.core = core;
        this.context = context;
    }

    @Override
    public void run() {
        core.initializeSettingManager(context);
    }
}
