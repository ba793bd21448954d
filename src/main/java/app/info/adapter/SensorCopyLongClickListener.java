/*
 * Handles a long press on a sensor card. It builds a multi-line text with the sensor's name,
 * vendor, power and, when the card has a type view, its type. It puts that text on the clipboard
 * and shows a toast naming the sensor. The sensor is read from the adapter's list by the position
 * captured at bind time.
 */
package app.info.adapter;

import app.utils.StringAppender;
import app.utils.StringHelper;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.R;

public final class SensorCopyLongClickListener implements View.OnLongClickListener {
    public final SensorAdapter adapter;
    public final int position;

    /**
     * Used only to check whether the card's layout has a type view.
     */
    public final SensorAdapter.SensorViewHolder viewHolder;

    @Override
    public final boolean onLongClick(View view) {
        String newline = "\n";
        StringBuilder sb = new StringBuilder();
        StringHelper.appendResString(this.adapter.context,R.string.sensorname, sb, " : ");
        sb.append(this.adapter.sensors.get(this.position).name);
        sb.append(newline);
        StringHelper.appendResString(this.adapter.context,R.string.vendor, sb, " : ");
        sb.append(this.adapter.sensors.get(this.position).vendor);
        sb.append(newline);
        StringHelper.appendResString(this.adapter.context, R.string.power, sb, " : ");
        // From here on the text is a String, so the optional type line is added by copying it into
        // a new builder.
        String str = StringAppender.appendAndToString(sb, this.adapter.sensors.get(this.position).power, newline);
        // The type line is copied only when the bound holder has a typeView, which matches what
        // onBindViewHolder shows on the card.
        if (this.viewHolder.typeView != null) {
            StringBuilder sb2 = new StringBuilder(str);
            StringHelper.appendResString(this.adapter.context, R.string.type, sb2, " : ");
            str = StringAppender.appendAndToString(sb2, this.adapter.sensors.get(this.position).type, newline);
        }
        ((ClipboardManager) this.adapter.context.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("Label", str));
        // The toast text is the copied label, then the sensor's name, then the details string,
        // separated by spaces.
        Context applicationContext = this.adapter.context.getApplicationContext();
        StringBuilder sb3 = new StringBuilder();
        StringHelper.appendResString(this.adapter.context, R.string.copied, sb3, " ");
        sb3.append(this.adapter.sensors.get(this.position).name);
        sb3.append(" ");
        sb3.append(this.adapter.context.getResources().getString(R.string.details));
        Toast.makeText(applicationContext, sb3.toString(), Toast.LENGTH_SHORT).show();
        // Returning true consumes the long press, so no click follows it.
        return true;
    }

    public SensorCopyLongClickListener(SensorAdapter sensorAdapter, int i2, SensorAdapter.SensorViewHolder sensorViewHolder) {
        this.adapter = sensorAdapter;
        this.position = i2;
        this.viewHolder = sensorViewHolder;
    }
}
