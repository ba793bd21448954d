/*
 * Implemented by any class that wants the service's extra and navigation events; the interface
 * carries no state of its own.
 */
package app.customtabs;

import android.net.Uri;
import android.os.Bundle;

/** Receives the custom-tabs service's callbacks, posted to the main thread by CallbackWrapper. */
public interface TabsCallback {
    void onExtraCallback(Bundle extras, String action);

    void onNavigationResult(int resultCode, Uri uri, boolean flag, Bundle extras);
}
