/*
 * Immutable app list entry; it holds the Drawable by reference, so each icon stays in memory as
 * long as the item does.
 */
package models;

import android.graphics.drawable.Drawable;

/** One launcher entry of an app list: icon, label and package name. */
public final class AppItem {
    public final Drawable icon;
    public final String name;
    public final String packageName;

    public AppItem(Drawable icon, String name, String packageName) {
        this.icon = icon;
        this.name = name;
        this.packageName = packageName;
    }
}
