/*
 * Immutable snapshot of one input device for its card: identity and capability strings, plus one
 * motion range whose axis, range, flat, fuzz, resolution and source are held as text. It parcels
 * its fourteen strings as one array followed by the motion range flag, and the creator reads them
 * back by position. The array order in writeToParcel and the index order in createFromParcel must
 * therefore stay the same.
 */
package models;

import android.os.Parcel;
import android.os.Parcelable;

/** One input device card: its ids, keyboard type, sources and its last motion range. */
public final class InputDeviceItem implements Parcelable {
    public final String name;
    public final String descriptor;
    public final String vendorId;
    public final String productId;
    public final String hasVibrator;
    public final String keyboardType;
    public final String inputDevice;
    public final String sources;
    public final String axis;
    public final String range;
    public final String flat;
    public final String fuzz;
    public final String resolution;
    public final String source;
    /**
     * Kept apart from the strings and parcelled as an int after the array.
     */
    public final boolean hasMotionRange;

    public InputDeviceItem(String name, String descriptor, String vendorId, String productId, String hasVibrator,
            String keyboardType, String inputDevice, String sources, String axis, String range, String flat, String fuzz,
            String resolution, String source, boolean hasMotionRange) {
        this.name = name;
        this.descriptor = descriptor;
        this.vendorId = vendorId;
        this.productId = productId;
        this.hasVibrator = hasVibrator;
        this.keyboardType = keyboardType;
        this.inputDevice = inputDevice;
        this.sources = sources;
        this.axis = axis;
        this.range = range;
        this.flat = flat;
        this.fuzz = fuzz;
        this.resolution = resolution;
        this.source = source;
        this.hasMotionRange = hasMotionRange;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // This order is the contract with CREATOR: index 0 is name and index 13 is source. A new
        // string field needs the same index on both sides and in the constructor call.
        parcel.writeStringArray(new String[] {name, descriptor, vendorId, productId, hasVibrator, keyboardType, inputDevice,
                sources, axis, range, flat, fuzz, resolution, source});
        // Written after the array, so it is read after createStringArray().
        parcel.writeInt(hasMotionRange ? 1 : 0);
    }

    public static final Creator<InputDeviceItem> CREATOR = new Creator<InputDeviceItem>() {
        @Override
        public InputDeviceItem createFromParcel(Parcel parcel) {
            // createStringArray reads back the length written by writeStringArray and then that
            // many strings; null entries come back as null.
            String[] s = parcel.createStringArray();
            // Indexes 0 to 13 feed the constructor in order, for example s[9] is range and s[13]
            // is source. A parcel holding fewer than fourteen strings throws
            // ArrayIndexOutOfBoundsException here.
            return new InputDeviceItem(s[0], s[1], s[2], s[3], s[4], s[5], s[6], s[7], s[8], s[9], s[10], s[11], s[12], s[13],
                    parcel.readInt() == 1);
        }

        @Override
        public InputDeviceItem[] newArray(int size) {
            return new InputDeviceItem[size];
        }
    };
}
