/*
 * Immutable title and value row that round-trips through a Parcel, title first.
 */
package models;

import android.os.Parcel;
import android.os.Parcelable;

/** One row of an info list: a title and its value. Parcelable so a screen can save its list. */
public final class DisplayItem implements Parcelable {
    public final String title;
    public final String value;

    public DisplayItem(String title, String value) {
        this.title = title;
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(title);
        parcel.writeString(value);
    }

    public static final Creator<DisplayItem> CREATOR = new Creator<DisplayItem>() {
        @Override
        public DisplayItem createFromParcel(Parcel parcel) {
            // Strings are read back in write order, title first; a null written by writeString
            // reads back as null.
            return new DisplayItem(parcel.readString(), parcel.readString());
        }

        @Override
        public DisplayItem[] newArray(int size) {
            return new DisplayItem[size];
        }
    };
}
