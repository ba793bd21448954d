/*
 * Handles a long press on one row of a TextInfoAdapter by copying that row's value to the system
 * clipboard and showing a short toast with the copied row's title. It reads the adapter's context
 * and items when the press happens, so the position captured at bind time must still index that
 * list.
 */
package app.info.adapter;

import app.utils.StringHelper;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.R;

public final class CopyLongClickListener implements View.OnLongClickListener {
    public final TextInfoAdapter adapter;
    public final int position;

    @Override
    public final boolean onLongClick(View view) {
        ((ClipboardManager) this.adapter.context.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("Text Label", this.adapter.items.get(this.position).value));
        Context applicationContext = this.adapter.context.getApplicationContext();
        StringBuilder sb = new StringBuilder();
        StringHelper.appendResString(this.adapter.context,R.string.copied, sb, " ");
        sb.append(this.adapter.items.get(this.position).title);
        Toast.makeText(applicationContext, sb.toString(), Toast.LENGTH_SHORT).show();
        // Returning true consumes the long press, so no click follows it.
        return true;
    }

    public CopyLongClickListener(TextInfoAdapter textInfoAdapter, int i2) {
        this.adapter = textInfoAdapter;
        this.position = i2;
    }
}
