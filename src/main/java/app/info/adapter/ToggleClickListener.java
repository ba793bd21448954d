/*
 * Passes the tapped app's package name to the owning AppListAdapter's listener. Mode 0 opens the
 * app and any other mode shares it. Both mode and listener are read when the click happens.
 */
package app.info.adapter;

import android.view.View;

import models.AppItem;

public final class ToggleClickListener implements View.OnClickListener {
    public final AppItem item;
    public final AppListAdapter owner;

    public ToggleClickListener(AppListAdapter appListAdapter, AppItem appItem) {
        this.owner = appListAdapter;
        this.item = appItem;
    }

    @Override
    public final void onClick(View view) {
        if (this.owner.mode == 0) {
            this.owner.listener.onAppOpened(this.item.packageName);
        } else {
            this.owner.listener.onAppShared(this.item.packageName);
        }
    }
}
