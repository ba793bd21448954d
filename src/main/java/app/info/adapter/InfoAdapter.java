/*
 * Lists title and description pairs from CodecInfo items. Each row is inflated from one of two
 * layouts, depending on layoutType. A bind with a String as its first payload rewrites only the
 * description. Any bind without payloads writes both fields.
 */
package app.info.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.R;

import java.util.ArrayList;
import java.util.List;

import models.CodecInfo;

public final class InfoAdapter extends RecyclerView.Adapter<InfoAdapter.InfoViewHolder> {

    public final Context context;
    public List<CodecInfo> items;
    public final int layoutType; // 1: ThermalLayout, otherwise CodecLayout

    public InfoAdapter(Context context, ArrayList<CodecInfo> items) {
        this.items = items;
        this.context = context;
        this.layoutType = 2; // 2 selects the CodecLayout
    }

    @NonNull
    @Override
    public InfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;
        // The layout is picked per adapter, not per viewType. Every row therefore uses the same
        // layout, and here that is the codec layout.
        if (layoutType == 1) {
            v = LayoutInflater.from(context).inflate(R.layout.item_thermal_layout, parent, false);
        } else {
            v = LayoutInflater.from(context).inflate(R.layout.item_codec_layout, parent, false);
        }
        return new InfoViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull InfoViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Without payloads the full bind runs. With payloads only the first is read, and a first
        // payload that is not a String leaves the row as it is.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            Object payload = payloads.get(0);
            if (payload instanceof String) {
                holder.descView.setText(payload.toString());
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull InfoViewHolder holder, final int position) {
        // Both texts come from the item at this position, so items must not shrink without the
        // adapter being notified.
        holder.titleView.setText(items.get(position).title);
        holder.descView.setText(items.get(position).desc);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class InfoViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView descView;

        public InfoViewHolder(View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.title);
            this.descView = itemView.findViewById(R.id.desc);
        }
    }
}
