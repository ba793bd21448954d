/*
 * Immutable codec row that round-trips through a Parcel as two strings, title first.
 */
package models;

import android.os.Parcel;
import android.os.Parcelable;

/** One media codec row: its supported types as the title and its name as the description. */
public final class CodecInfo implements Parcelable {
    public final String title;
    public final String desc;

    public CodecInfo(String title, String desc) {
        this.title = title;
        this.desc = desc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(title);
        parcel.writeString(desc);
    }

    public static final Creator<CodecInfo> CREATOR = new Creator<CodecInfo>() {
        @Override
        public CodecInfo createFromParcel(Parcel parcel) {
            // Reads title then desc, the order writeToParcel wrote them; changing the order on
            // only one side would swap the two fields after a restore.
            return new CodecInfo(parcel.readString(), parcel.readString());
        }

        @Override
        public CodecInfo[] newArray(int size) {
            return new CodecInfo[size];
        }
    };
}
