package a5;

import android.os.RemoteException;

import app.ads.zi;

/** Stand-in for the ad SDK's app-open loader: N2 sets the listener, z0 loads and fills at once. */
public class q0_2 {
    public zi listener;

    public void N2(zi listener) throws RemoteException {
        this.listener = listener;
    }

    public void z0(i4_2 request) throws RemoteException {
        listener.loaded();
    }
}
