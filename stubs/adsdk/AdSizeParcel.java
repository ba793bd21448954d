package adsdk;

/** Stand-in for the ad SDK's ad size parcel; appOpen() is the app-open size. */
public class AdSizeParcel {
    public static AdSizeParcel appOpen() {
        return new AdSizeParcel();
    }
}
