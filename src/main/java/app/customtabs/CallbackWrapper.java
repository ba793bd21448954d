/*
 * Receives Custom Tabs service callbacks, which arrive over Binder, and forwards two of them to
 * the held callback on the main thread. Extra callbacks go through ExtraCallbackRunnable and
 * relationship validation results through NavigationRunnable. The remaining callbacks do nothing,
 * and extraCallbackWithResult returns null.
 */
package app.customtabs;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.customtabs.ICustomTabsCallback;

import app.ads.so;

public final class CallbackWrapper extends ICustomTabsCallback.Stub {

    public final TabsCallback callback;
    public Handler handler;

    public CallbackWrapper(so callback) {
        // Bound to the main looper, so posted runnables run on the UI thread rather than the
        // Binder thread that made the call.
        this.handler = new Handler(Looper.getMainLooper());
        this.callback = callback;
    }

    @Override
    public void extraCallback(String callbackName, Bundle args) {
        handler.post(new ExtraCallbackRunnable(this, callbackName, args));
    }

    @Override
    public void onRelationshipValidationResult(int relation, Uri origin, boolean result, Bundle extras) {
        handler.post(new NavigationRunnable(this, relation, origin, result, extras));
    }

    @Override
    public Bundle extraCallbackWithResult(String callbackName, Bundle args) {
        return null;
    }

    @Override
    public void onNavigationEvent(int navigationEvent, Bundle extras) {
    }

    @Override
    public void onMessageChannelReady(Bundle extras) {
    }

    @Override
    public void onPostMessage(String message, Bundle extras) {
    }
}
