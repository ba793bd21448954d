/*
 * Immutable sensor row that round-trips through a Parcel: a drawable resource id for its icon,
 * plus its name, vendor, type label and power as text.
 */
package models;

import android.os.Parcel;
import android.os.Parcelable;

/** One sensor as listed on the sensor screen: its icon, name, vendor, type label and power. */
public final class SensorItem implements Parcelable {
    /**
     * Android resource id of the icon, parcelled as a plain int.
     */
    public final int iconRes;
    public final String name;
    public final String vendor;
    public final String type;
    public final String power;

    public SensorItem(int iconRes, String name, String vendor, String type, String power) {
        this.iconRes = iconRes;
        this.name = name;
        this.vendor = vendor;
        this.type = type;
        this.power = power;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(iconRes);
        parcel.writeString(name);
        parcel.writeString(vendor);
        parcel.writeString(type);
        parcel.writeString(power);
    }

    public static final Creator<SensorItem> CREATOR = new Creator<SensorItem>() {
        @Override
        public SensorItem createFromParcel(Parcel parcel) {
            // Reads the int first, then name, vendor, type and power, mirroring writeToParcel.
            // Java's left-to-right argument evaluation keeps the reads in that order.
            return new SensorItem(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public SensorItem[] newArray(int size) {
            return new SensorItem[size];
        }
    };
}
