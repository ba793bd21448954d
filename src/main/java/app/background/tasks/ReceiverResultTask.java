package app.background.tasks;

import android.content.pm.PackageManager;

import androidx.profileinstaller.ProfileInstallReceiver;

/**
 * Holds a result code and a lookup error until run passes both to the callback's b method.
 */
public final class ReceiverResultTask implements Runnable {
    public final androidx.profileinstaller.c_2.c_3 callback;
    public final int resultCode;
    public final Object error;

    /**
     * The receiver callback is stored under the wider c_3 type.
     */
    public ReceiverResultTask(ProfileInstallReceiver.a_2 callback, int resultCode, PackageManager.NameNotFoundException error) {
        this.callback = callback;
        this.resultCode = resultCode;
        this.error = error;
    }

    @Override
    public final void run() {
        this.callback.b(resultCode, error);
    }
}
