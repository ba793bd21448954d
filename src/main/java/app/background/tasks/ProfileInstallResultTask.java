/*
 * Holds a diagnostics callback, a result code and a Serializable value as a Runnable. When run, it
 * forwards the code and value to onResultReceived, so the report can run on whichever handler or
 * executor posts it.
 */
package app.background.tasks;

import androidx.profileinstaller.ProfileInstaller;

import java.io.Serializable;

public final class ProfileInstallResultTask implements Runnable {
    public final ProfileInstaller.DiagnosticsCallback installer;
    public final int resultCode;
    public final Object data;

    public ProfileInstallResultTask(ProfileInstaller.DiagnosticsCallback installer, int resultCode, Serializable data) {
        this.installer = installer;
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override
    public final void run() {
        installer.onResultReceived(resultCode, data);
    }
}
