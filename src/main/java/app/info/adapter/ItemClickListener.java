package app.info.adapter;

import android.view.View;

/**
 * Holds the adapter and the row position given at bind time.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final TextInfoAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        // The comparison result is not used, so a click has no effect.
        this.adapter.items.get(this.position).key.equals("extensions");
    }

    public ItemClickListener(TextInfoAdapter textInfoAdapter, int i2) {
        this.adapter = textInfoAdapter;
        this.position = i2;
    }
}
