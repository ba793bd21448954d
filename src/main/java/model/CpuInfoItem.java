/*
 * Immutable CPU row; unlike the other row models it is not Parcelable, so it cannot go into a
 * Bundle as is.
 */
package model;

/** One row of the CPU list: its title, its value and a key naming what it shows. */
public final class CpuInfoItem {
    public final String title;
    public final String value;
    public final String key;

    public CpuInfoItem(String title, String value, String key) {
        this.title = title;
        this.value = value;
        this.key = key;
    }
}
