/*
 * Immutable pair of package name and label, both fixed at construction.
 */
package models;

/** One scanned app of the scan lists: its package name and label. */
public final class AppUpdateItem {
    public final String packageName;
    public final String appName;

    public AppUpdateItem(String packageName, String appName) {
        this.packageName = packageName;
        this.appName = appName;
    }
}
