package adclient;

import android.os.RemoteException;

/** Stand-in for the ad SDK's response info source. */
public interface ResponseInfoSource {
    String getMediationAdapterClassName() throws RemoteException;
}
