/*
 * Opens the store page for one listed app. It appends the package name at the stored position to
 * AppInfoUtils.storeUrl() and starts an ACTION_VIEW activity with the result. The position is
 * fixed when the row is bound.
 */
package app.info.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.dashboard.actions.AppInfoUtils;

public final class PlayStoreClickListener implements View.OnClickListener {

    public final int position;
    public final UpdateAdapter adapter;

    public PlayStoreClickListener(UpdateAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {

        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(AppInfoUtils.storeUrl() + adapter.packageNames.get(position)));
        adapter.context.startActivity(intent);
    }
}
