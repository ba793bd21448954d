package adclient;

import android.os.RemoteException;

import adinternal.NativeAdListenerWrapper;
import adsdk.AdLoader;
import nativeads.NativeAd;

/** Stand-in for the ad SDK's native loader builder: the built loader fills each request at once with a blank native ad. */
public class AdLoaderBuilderService {
    public NativeAdListenerWrapper nativeListener;
    public AdListenerWrapper adListener;

    public void addNativeAdListener(NativeAdListenerWrapper listener) throws RemoteException {
        this.nativeListener = listener;
    }

    public void setAdListener(AdListenerWrapper listener) throws RemoteException {
        this.adListener = listener;
    }

    public AdLoader.Loader build() throws RemoteException {
        return request -> {
            if (nativeListener != null) {
                nativeListener.listener.onNativeAdLoaded(new NativeAd());
            }
        };
    }
}
