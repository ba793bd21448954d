/*
 * Fills a one-slot array that the caller shares, so the ID can be read after this Runnable
 * finishes on its worker thread.
 */
package app.cpuinfo;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

/** Reads the device's advertising ID from Play services into advertisingID[0], off the main thread. */
public final class DeviceInfoLoader implements Runnable {
    public final BatteryStatusReader reader;
    public final String[] advertisingID;

    public DeviceInfoLoader(BatteryStatusReader reader, String[] advertisingID) {
        this.reader = reader;
        this.advertisingID = advertisingID;
    }

    @Override
    public final void run() {
        try {
            advertisingID[0] = AdvertisingIdClient.getAdvertisingIdInfo(reader.context).getId();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
