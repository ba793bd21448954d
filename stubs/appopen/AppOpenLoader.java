package appopen;

import android.os.RemoteException;

import adsdk.AdRequestParcel;

/** Stand-in for the ad SDK's app-open loader: setLoadListener sets the listener, load loads and fills at once. */
public class AppOpenLoader {
    public AppOpenLoadListener listener;

    public void setLoadListener(AppOpenLoadListener listener) throws RemoteException {
        this.listener = listener;
    }

    public void load(AdRequestParcel request) throws RemoteException {
        listener.loaded();
    }
}
