package app.ads;

import android.net.Uri;
import android.os.Bundle;

import app.customtabs.TabsCallback;

/** Stand-in for the ad SDK's custom-tabs callback: it ignores what the browser reports. */
public class so implements TabsCallback {
    @Override
    public void onExtraCallback(Bundle extras, String action) {
    }

    @Override
    public void onNavigationResult(int resultCode, Uri uri, boolean flag, Bundle extras) {
    }
}
