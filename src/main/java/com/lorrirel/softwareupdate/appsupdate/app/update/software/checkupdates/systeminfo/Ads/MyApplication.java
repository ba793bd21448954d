package com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Ads;

import android.app.Application;

import da.a_2;
import da.b_2;

import callbacks.AdController;

public class MyApplication extends Application {
    public AdController adController;
    @Override
    public void onCreate() {
        super.onCreate();

        a_2 sdk = (a_2) b_2.a_5.getValue();
        sdk.initWithContext(this,"00000000-0000-0000-0000-000000000000");
        // The SDK is initialised before the manager, which registers itself in its constructor.
        AppOpenManager appOpenManager = new AppOpenManager(this);
    }

}
