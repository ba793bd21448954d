/*
 * Immutable info row that can be written to a Parcel and read back, so lists of rows can travel in
 * a Bundle or Intent.
 */
package items;

import android.os.Parcel;
import android.os.Parcelable;

/** One device info row: a title, its value, and whether a tap on the row does something. */
public final class InfoItem implements Parcelable {
    public final String title;
    public final String value;
    public final boolean clickable;

    public InfoItem(String title, String value, boolean clickable) {
        this.title = title;
        this.value = value;
        this.clickable = clickable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(title);
        parcel.writeString(value);
        // The flag is written as an int: 1 for true, 0 for false.
        parcel.writeInt(clickable ? 1 : 0);
    }

    public static final Creator<InfoItem> CREATOR = new Creator<InfoItem>() {
        @Override
        public InfoItem createFromParcel(Parcel parcel) {
            // Reads in the order writeToParcel wrote: title, value, then the flag; Java evaluates
            // arguments left to right, so the reads line up. Any int other than 1 reads as false.
            return new InfoItem(parcel.readString(), parcel.readString(), parcel.readInt() == 1);
        }

        @Override
        public InfoItem[] newArray(int size) {
            return new InfoItem[size];
        }
    };
}
