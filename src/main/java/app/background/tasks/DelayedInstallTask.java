package app.background.tasks;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.profileinstaller.ProfileInstallerInitializer;

import java.util.Random;

/**
 * Posts a kind-0 ActionRunnable to the main looper with the context as its payload.
 */
public final class DelayedInstallTask implements Runnable {

    public final ProfileInstallerInitializer initializer;
    public final Context context;

    public DelayedInstallTask(ProfileInstallerInitializer profileInstallerInitializer, Context context) {
        this.initializer = profileInstallerInitializer;
        this.context = context;
    }

    @Override
    public final void run() {
        Handler handler;
        ProfileInstallerInitializer profileInstallerInitializer = this.initializer;
        Context context = this.context;
        // API 28 and up get an asynchronous handler; older releases build a plain Handler on the main
        // looper.
        if (Build.VERSION.SDK_INT >= 28) {
            handler = Handler.createAsync(Looper.getMainLooper());
        } else {
            handler = new Handler(Looper.getMainLooper());
        }
        // The bound is always 1000, so n lies between 0 and 999.
        int n = new Random().nextInt(Math.max(1000, 1));
        int i = 0;
        int delay = 5000;
        // Runs after a random delay of 5000 to 5999 ms
        handler.postDelayed(new ActionRunnable(i, context), n + delay);

    }
}
