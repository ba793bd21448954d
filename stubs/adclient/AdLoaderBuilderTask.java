package adclient;

import android.content.Context;

import app.ads.AdapterFactory;

/** Stand-in for the ad SDK's task that makes a native ad loader builder. */
public class AdLoaderBuilderTask {
    public AdLoaderBuilderTask(ClientFactory clientFactory, Context context, String adUnitId, AdapterFactory adapterFactory) {
    }

    public Object create(Context context, boolean remote) {
        return new AdLoaderBuilderService();
    }
}
