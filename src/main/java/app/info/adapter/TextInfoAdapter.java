/*
 * Binds CpuInfoItem rows into layout_item, coloring each value with textColor. Every full bind
 * attaches new ItemClickListener and CopyLongClickListener instances, each capturing the current
 * position. A partial update with exactly one payload replaces only the value text with that
 * payload's string form. Any other payload count falls back to a full bind. The listeners read
 * context and items from this adapter when an event happens.
 */
package app.info.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.R;

import java.util.ArrayList;
import java.util.List;

import model.CpuInfoItem;

/**
 * Shows each CpuInfoItem as a title and value row. A tap has no effect and a long press copies the
 * value.
 */
public final class TextInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Not final, and the listeners read it when an event happens, so replacing it changes what a
     * later long press copies.
     */
    public List<CpuInfoItem> items;
    /**
     * Applied only in full binds. A one-payload update leaves the color from the last full bind.
     */
    public int textColor;

    public final class TextInfoViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout containerLayout;
        public TextView descView;
        public TextView titleView;

        public TextInfoViewHolder(View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(R.id.title);
            this.descView = (TextView) view.findViewById(R.id.desc);
            this.containerLayout = (RelativeLayout) view.findViewById(R.id.rel_main);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        TextInfoViewHolder textInfoViewHolder = (TextInfoViewHolder) viewHolder;
        textInfoViewHolder.titleView.setText(this.items.get(i).title);
        textInfoViewHolder.descView.setText(this.items.get(i).value);
        textInfoViewHolder.descView.setTextColor(this.textColor);
        // New listeners on every bind replace earlier ones, so the position they capture matches
        // the row now shown.
        textInfoViewHolder.containerLayout.setOnClickListener(new ItemClickListener(this, i));
        textInfoViewHolder.containerLayout.setOnLongClickListener(new CopyLongClickListener(this, i));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new TextInfoViewHolder(LayoutInflater.from(this.context).inflate(R.layout.layout_item, viewGroup, false));
    }

    public TextInfoAdapter(int i2, Context context, ArrayList<CpuInfoItem> arrayList) {
        this.context = context;
        this.items = arrayList;
        this.textColor = i2;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i, List list) {
        TextInfoViewHolder textInfoViewHolder = (TextInfoViewHolder) viewHolder;
        // For example, notifyItemChanged(i, "2.1 GHz") arrives as a one-element list and changes
        // only descView. A plain notifyItemChanged gives an empty list and takes the full bind
        // below, and so do two coalesced payloads.
        if (list.size() == 1) {
            textInfoViewHolder.descView.setText(list.get(0).toString());
        } else {
            // Calls the two-argument overload, so the title, color and both listeners are reset as
            // well.
            onBindViewHolder(textInfoViewHolder, i);
        }
    }
}
