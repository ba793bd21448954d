package a5;

import android.content.Context;

/** Stand-in for the ad SDK's request parcel. */
public class i4_2 {
    public static i4_2 a(Context context, q2_2 requestData) {
        return new i4_2();
    }
}
