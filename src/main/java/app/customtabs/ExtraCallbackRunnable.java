/*
 * Carries one extra callback's name and arguments to the main thread, then hands them to the
 * wrapper's callback with the arguments first.
 */
package app.customtabs;

import android.os.Bundle;

public final class ExtraCallbackRunnable implements Runnable {
  public final CallbackWrapper service;
  public final String action;
  public final Bundle extras;
  public ExtraCallbackRunnable(CallbackWrapper mCallback, String mAction, Bundle mExtras) {
    service = mCallback;
    action = mAction;
    extras = mExtras;
  }
  public void run() {
    service.callback.onExtraCallback(extras, action);
  }
}
