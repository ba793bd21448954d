package adsinternal;

import android.content.Context;

/** Stand-in for the ad SDK's initialization task run on another thread. */
public class BackgroundInitRunnable implements Runnable {
    public final MobileAdsCore core;
    public final Context context;

    public BackgroundInitRunnable(MobileAdsCore core, Context context) {
        this.core = core;
        this.context = context;
    }

    @Override
    public void run() {
        core.initializeSettingManager(context);
    }
}
