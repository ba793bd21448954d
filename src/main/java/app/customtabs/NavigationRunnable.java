/*
 * Holds one relationship validation result so that CallbackWrapper can post it to the main thread,
 * where run passes the values on in their original order.
 */
package app.customtabs;

import android.net.Uri;
import android.os.Bundle;

public final class NavigationRunnable implements Runnable {
  public final CallbackWrapper service;
  public final int resultCode;
  public final Uri uri;
  public final boolean flag;
  public final Bundle extras;
  public NavigationRunnable(CallbackWrapper mCallback, int mResultCode, Uri url, boolean mAbort, Bundle mExtras) {
    service = mCallback;
    resultCode = mResultCode;
    uri = url;
    // Stores the validation result boolean passed to onRelationshipValidationResult.
    flag = mAbort;
    extras = mExtras;
  }
  public void run() {
    service.callback.onNavigationResult(resultCode, uri, flag, extras);
  }
}
