/*
 * Splash screen that asks for the notification permission, shows a progress bar for a fixed delay,
 * and then reveals a start button. Tapping the button hands AdManager a dismiss callback and then
 * shows an interstitial. The callback opens DashBoardActivity and finishes the splash.
 */
package com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.R;

import app.ads2.AdManager;
import base.BaseActivity;
import callbacks.DialogDismissListener;

public class SplashActivity extends BaseActivity {

    public ProgressBar progressBar;
    public CardView startButton;
    /**
     * Static, and assigned from R.color.primaryColor on every onCreate. It holds zero until the
     * first splash has been created.
     */
    public static int primaryColor;
    public final String[] permissions = {"android.permission.POST_NOTIFICATIONS"};

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Initialize views
        startButton = findViewById(R.id.startNowSoftwareUpdate);
        progressBar = findViewById(R.id.progessingbar);
        primaryColor = getResources().getColor(R.color.primaryColor);
        boolean allPermissionsGranted = true;
        // Stops at the first permission not yet granted, because one missing entry is enough to
        // request the whole array.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                allPermissionsGranted = false;
                break;
            }
        }
        if (!allPermissionsGranted) {
            // Request code 123 tags this request. The splash does not wait for the answer, and the
            // delayed button reveal below runs whatever the result.
            ActivityCompat.requestPermissions(this, permissions, 123);
        }

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dashboard is opened only from this dismiss callback, so the button press
                // itself does not navigate.
                new AdManager(SplashActivity.this, new DialogDismissListener() {
                    @Override
                    public void onDismiss() {
                        Intent intent = new Intent(SplashActivity.this, DashBoardActivity.class);
                        startActivity(intent);
                        finish();

                    }
                });
                AdManager.showInterstitial(SplashActivity.this);
            }
        });
        // Use a Handler to introduce a delay and then update UI components
        Handler handler = new Handler(Looper.getMainLooper());
        // Posted on the main looper so that the visibility changes run on the UI thread. The start
        // button appears only after 8000 ms, regardless of the permission result.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.GONE);
                startButton.setVisibility(View.VISIBLE);
            }
        }, 8000); // Introduce a delay of 8000 milliseconds (8 seconds)
    }

}
