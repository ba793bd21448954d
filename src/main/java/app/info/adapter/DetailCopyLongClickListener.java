/*
 * Bound to one row when the adapter creates it. The position is fixed at that moment, so it must
 * still index the adapter's items list when the press comes; the clipboard copy and the toast both
 * read that same entry.
 */
package app.info.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.R;

import app.utils.StringHelper;

/**
 * On a long press, copies the description of the row at the captured position and shows a toast
 * that names the item's title.
 */
public final class DetailCopyLongClickListener implements View.OnLongClickListener {

    public final int position;
    public final DetailAdapter adapter;

    public DetailCopyLongClickListener(DetailAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View v) {

        // The service is fetched from the adapter's context on every press rather than kept.
        ClipboardManager clipboard = (ClipboardManager) adapter.context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the description is copied, under a fixed clip label.
        ClipData clip = ClipData.newPlainText("Text Label", adapter.items.get(position).value);
        clipboard.setPrimaryClip(clip);

        // The builder receives the copied string resource with a " " separator, and then the item
        // title is appended for the toast.
        StringBuilder builder = new StringBuilder();
        StringHelper.appendResString(adapter.context, R.string.copied, builder, " ");
        // If copied resolves to "Copied" and the title is "Battery", the toast reads "Copied
        // Battery". The toast is made with the application context.
        Toast.makeText(adapter.context.getApplicationContext(), builder.append(adapter.items.get(position).title).toString(), Toast.LENGTH_SHORT).show();

        // Returning true consumes the long press, so no click is sent for the same gesture.
        return true;
    }
}
