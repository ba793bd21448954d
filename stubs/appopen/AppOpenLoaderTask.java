package appopen;

import android.content.Context;

import adclient.ClientFactory;
import adsdk.AdSizeParcel;
import app.ads.AdapterFactory;

/** Stand-in for the ad SDK's app-open loader task: createLoader() makes the loader. */
public class AppOpenLoaderTask {
    public AppOpenLoaderTask(ClientFactory clientFactory, Context context, AdSizeParcel adSize, String adUnitId, AdapterFactory adapterFactory) {
    }

    public Object createLoader(Context context, boolean remote) {
        return new AppOpenLoader();
    }
}
