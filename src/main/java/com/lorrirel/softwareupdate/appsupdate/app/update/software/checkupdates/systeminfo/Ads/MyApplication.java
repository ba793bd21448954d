/*
 * Starts the push SDK with an app identifier, then creates the app-open ad manager, which
 * registers itself for lifecycle callbacks in its own constructor.
 */
package com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Ads;

import android.app.Application;

import push.PushMessaging;
import push.PushSdk;

import callbacks.AdController;

public class MyApplication extends Application {
    public AdController adController;
    @Override
    public void onCreate() {
        super.onCreate();

        PushSdk sdk = PushMessaging.sdk.getValue();
        sdk.initWithContext(this,"00000000-0000-0000-0000-000000000000");
        AppOpenManager appOpenManager = new AppOpenManager(this);
    }

}
