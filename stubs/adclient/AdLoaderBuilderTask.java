package adclient;

import android.content.Context;

import adinternal.MediationAdapterCreator;

/** Stand-in for the ad SDK's task that makes a native ad loader builder. */
public class AdLoaderBuilderTask {
    public AdLoaderBuilderTask(ClientFactory clientFactory, Context context, String adUnitId, MediationAdapterCreator adapterCreator) {
    }

    public Object create(Context context, boolean remote) {
        return new AdLoaderBuilderService();
    }
}
