package app.background.tasks;

import android.content.pm.PackageManager;

import androidx.profileinstaller.ProfileInstaller;

/**
 * Holds a result code and a lookup error until run passes both to the callback's onResultReceived.
 */
public final class ReceiverResultTask implements Runnable {
    public final ProfileInstaller.DiagnosticsCallback callback;
    public final int resultCode;
    public final Object error;

    /**
     * The receiver's diagnostics callback, which hears the result.
     */
    public ReceiverResultTask(ProfileInstaller.DiagnosticsCallback callback, int resultCode, PackageManager.NameNotFoundException error) {
        this.callback = callback;
        this.resultCode = resultCode;
        this.error = error;
    }

    @Override
    public final void run() {
        this.callback.onResultReceived(resultCode, error);
    }
}
