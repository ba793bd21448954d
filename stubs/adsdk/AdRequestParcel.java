package adsdk;

import android.content.Context;

/** Stand-in for the ad SDK's request parcel. */
public class AdRequestParcel {
    public static AdRequestParcel from(Context context, AdRequestData requestData) {
        return new AdRequestParcel();
    }
}
