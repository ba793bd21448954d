/*
 * Bound per row with a fixed position. A tap builds a package URI from packageNames at that index
 * and starts the system settings page for it from the adapter's context.
 */
package app.info.adapter;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

/**
 * Opens the app details settings of the package at the captured position.
 */
public final class InfoClickListener implements View.OnClickListener {

    public final int position;
    public final UpdateAdapter adapter;

    public InfoClickListener(UpdateAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // For example, the name com.example.app becomes package:com.example.app.
        intent.setData(Uri.fromParts("package", adapter.packageNames.get(position), null));
        adapter.context.startActivity(intent);
    }
}
