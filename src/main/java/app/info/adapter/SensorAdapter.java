/*
 * Shows each SensorItem as a card with its icon, name, vendor, power and type, and gives each card
 * a long-press listener that copies those details. Labels are built from string resources by
 * StringHelper.appendResString with " : " as the separator. The type and icon views are filled
 * only when the inflated layout has them. The listener receives the holder so that it can make the
 * same check for the type line.
 */
package app.info.adapter;

import app.utils.StringHelper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.R;

import java.util.ArrayList;
import java.util.List;

import models.SensorItem;

public final class SensorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Indexed by adapter position both here and, through SensorCopyLongClickListener, when a card
     * is long-pressed.
     */
    public final List<SensorItem> sensors;

    public final class SensorViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public ImageView iconView;
        public TextView nameView;
        public TextView powerView;
        public TextView typeView;
        public TextView vendorView;

        public SensorViewHolder(View view) {
            super(view);
            this.iconView = (ImageView) view.findViewById(R.id.img_sensor);
            this.nameView = (TextView) view.findViewById(R.id.sensor_name);
            this.vendorView = (TextView) view.findViewById(R.id.vendor_name);
            this.typeView = (TextView) view.findViewById(R.id.txt_type);
            this.powerView = (TextView) view.findViewById(R.id.txt_power);
            this.cardView = (CardView) view.findViewById(R.id.card_sensor);
        }
    }

    @SuppressLint({"SetTextI18n"})
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SensorViewHolder sensorViewHolder = (SensorViewHolder) viewHolder;
        // The null check allows a layout without txt_type. When the view exists it is made visible
        // before its text is set.
        if (sensorViewHolder.typeView != null) {
            sensorViewHolder.typeView.setVisibility(View.VISIBLE);
            TextView typeText = sensorViewHolder.typeView;
            StringBuilder typeBuilder = new StringBuilder();
            StringHelper.appendResString(this.context,R.string.type, typeBuilder, " : ");
            typeText.setText(typeBuilder.append(this.sensors.get(i).type).toString());
        }

        // The same null check applies to the icon, for a layout without img_sensor.
        if (sensorViewHolder.iconView != null) {
            sensorViewHolder.iconView.setVisibility(View.VISIBLE);
            // The drawable is resolved from the item's iconRes.
            sensorViewHolder.iconView.setImageDrawable(ContextCompat.getDrawable(this.context, this.sensors.get(i).iconRes));
        }

        // nameView, vendorView, powerView and cardView have no null checks, so the layout must
        // contain those ids.
        sensorViewHolder.nameView.setText(this.sensors.get(i).name);
        TextView textView = sensorViewHolder.vendorView;
        StringBuilder builder = new StringBuilder();
        StringHelper.appendResString(this.context, R.string.vendor, builder, " : ");
        textView.setText(builder.append(this.sensors.get(i).vendor).toString());
        textView = sensorViewHolder.powerView;
        builder = new StringBuilder();
        StringHelper.appendResString(this.context,R.string.power, builder, " : ");
        textView.setText(builder.append(this.sensors.get(i).power).toString());
        // A new listener is set on every bind and replaces the one from any earlier binding of
        // this card, so its captured position i matches the row now shown.
        sensorViewHolder.cardView.setOnLongClickListener(new SensorCopyLongClickListener(this, i, sensorViewHolder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every row uses sensor_item_layout, inflated from the adapter's context with attachToRoot
        // false.
        return new SensorViewHolder(LayoutInflater.from(this.context).inflate(R.layout.sensor_item_layout, viewGroup, false));
    }

    /**
     * Takes a FragmentActivity but keeps it only as a Context.
     */
    public SensorAdapter(FragmentActivity fragmentActivity, ArrayList<SensorItem> arrayList) {
        this.context = fragmentActivity;
        this.sensors = arrayList;
    }

    @Override
    public final int getItemCount() {
        return this.sensors.size();
    }

}
