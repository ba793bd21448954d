/*
 * Runs the home screen. onCreate binds five clickable views and obtains the shared AppService
 * through a process-wide ServiceFactory kept in ServiceHolder.instance. It then attaches an
 * UpdateObserver to the service's update stream and registers a DownloadSnackbarPresenter with the
 * service. Three entries first build an AdManager with a dismiss callback and show an
 * interstitial, opening ScanningActivity, SystemActivity or DownloadActivity only from that
 * callback. The other two open system settings screens for device info and system update. Each
 * onResume passes a new ResumeListener to the same update stream.
 */
package com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Activities;

import app.ads2.AdManager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.R;

import config.ServiceConfig;

import factory.ServiceFactory;

import app.dashboard.actions.DownloadSnackbarPresenter;
import app.dashboard.actions.ResumeListener;

import callbacks.DialogDismissListener;

import observers.UpdateObserver;

import provider.ServiceProvider;

import update.AppService;
import update.ServiceHolder;

public class MainActivity extends AppCompatActivity {
    public AppService service;

    public LinearLayout scanLayout;
    public CardView systemAppsCard;
    public CardView deviceInfoCard;
    public CardView phoneUpdateCard;
    public CardView downloadedAppsCard;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        scanLayout = findViewById(R.id.startscanning);
        phoneUpdateCard = findViewById(R.id.phoneupdate);
        systemAppsCard = findViewById(R.id.systemApps);
        deviceInfoCard = findViewById(R.id.deviceinfo);
        downloadedAppsCard = findViewById(R.id.downloadedApps);

        // Lazily creates the shared factory once per process
        ServiceFactory serviceFactory;
        // Locking on ServiceHolder.class makes the null check and the assignment one step, so two
        // activities created at the same time cannot each build a factory.
        synchronized (ServiceHolder.class) {
            if (ServiceHolder.instance == null) {
                Context applicationContext = getApplicationContext();
                // The config takes the application context, falling back to this activity only
                // when getApplicationContext returns null.
                ServiceConfig config = new ServiceConfig(15,
                        applicationContext == null ? this : applicationContext);
                ServiceHolder.instance = new ServiceFactory(config);
            }
            serviceFactory = ServiceHolder.instance;
        }
        // The provider is cast to ServiceProvider and its result to AppService; any other type
        // fails here with ClassCastException.
        service = (AppService) ((ServiceProvider) serviceFactory.provider).get();
        DownloadSnackbarPresenter presenter = new DownloadSnackbarPresenter(this, service);
        // The observer and the presenter both get the same service instance the shared factory
        // provides, so they act on one update stream.
        service.getUpdates().observe(new UpdateObserver(service, this));
        service.register(presenter);

        scanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The AdManager is built with the callback before showInterstitial is called.
                // ScanningActivity is started only from onDismiss, so the screen opens after the
                // ad closes, never directly from this click.
                new AdManager(MainActivity.this, new DialogDismissListener() {
                    @Override
                    public void onDismiss() {
                        Intent intent = new Intent(MainActivity.this, ScanningActivity.class);
                        startActivity(intent);
                    }
                });
                AdManager.showInterstitial(MainActivity.this);

            }
        });

        deviceInfoCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the system device-information screen. The request code is 0 and this class
                // has no onActivityResult, so any result is ignored.
                Intent intent = new Intent(android.provider.Settings.ACTION_DEVICE_INFO_SETTINGS);
                startActivityForResult(intent, 0);
            }
        });

        phoneUpdateCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The system update settings action is not available on every device;
                // startActivityForResult then throws ActivityNotFoundException, and the empty
                // catch makes the tap do nothing.
                try {
                    Intent intent = new Intent("android.settings.SYSTEM_UPDATE_SETTINGS");
                    startActivityForResult(intent, 0);
                } catch (Exception e) {

                }


            }
        });


        systemAppsCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same ad-then-open pattern as the scan entry, leading to SystemActivity.
                new AdManager(MainActivity.this, new DialogDismissListener() {
                    @Override
                    public void onDismiss() {
                        Intent intent = new Intent(MainActivity.this, SystemActivity.class);
                        startActivity(intent);

                    }
                });
                AdManager.showInterstitial(MainActivity.this);

            }
        });
        downloadedAppsCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same ad-then-open pattern, leading to DownloadActivity.
                new AdManager(MainActivity.this, new DialogDismissListener() {
                    @Override
                    public void onDismiss() {
                        Intent intent = new Intent(MainActivity.this, DownloadActivity.class);
                        startActivity(intent);

                    }
                });
                AdManager.showInterstitial(MainActivity.this);

            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after the first onCreate, so a ResumeListener is passed to
        // observe on the first showing and again on every return to this screen.
        service.getUpdates().observe(new ResumeListener(this, service));
    }


}
