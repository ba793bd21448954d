package app.info.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.R;

import java.util.ArrayList;
import java.util.List;

import models.DisplayItem;

/**
 * Shows title and description rows with a shared description color. A long press on a row copies
 * its description.
 */
public final class DetailAdapter extends RecyclerView.Adapter<DetailAdapter.DetailViewHolder> {

    public List<DisplayItem> items;

    public final Context context;

    /**
     * This is a color value passed to setTextColor, not a resource id.
     */
    public final int textColor;

    public DetailAdapter(int textColor, Context context, ArrayList<DisplayItem> items) {
        this.items = items;
        this.context = context;
        this.textColor = textColor;
    }

    /**
     * Get the number of items in the dataset.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * All rows use the same layout, so every position reports type 0.
     */
    @Override
    public int getItemViewType(int position) {
        // Only one view type is used
        return 0;
    }

    /**
     * Create and return a ViewHolder for the given view type.
     */
    @NonNull
    @Override
    public DetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.layout_item, parent, false);



        // Return the holder for the inflated layout
        return new DetailViewHolder(v);
    }

    /**
     * Bind data to ViewHolder with optional payload support.
     */
    @Override
    public void onBindViewHolder(@NonNull DetailViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Only a full bind here attaches the copy-on-long-press listener.
        if (payloads.isEmpty()) {
            // Bind full data

            holder.titleView.setText(items.get(position).title);
            holder.descView.setText(items.get(position).value);
            holder.descView.setTextColor(textColor);

            // Handle long click to copy text
            holder.rootLayout.setOnLongClickListener(new DetailCopyLongClickListener(this, position));
        } else if (payloads.size() == 1) {
            // Bind only partial data using payloads
            holder.descView.setText(payloads.get(0).toString());
        }
    }

    /**
     * RecyclerView calls the payload overload, which does not delegate here. This path is reached
     * only by direct calls, and it attaches no long-click listener.
     */
    @Override
    public void onBindViewHolder(@NonNull DetailViewHolder holder, int position) {
        // Fallback to full binding
        holder.titleView.setText(items.get(position).title);
        holder.descView.setText(items.get(position).value);
        holder.descView.setTextColor(textColor);
    }

    /**
     * ViewHolder for detail items.
     */
    public final class DetailViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView, descView;
        public RelativeLayout rootLayout;



        public DetailViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
            descView = itemView.findViewById(R.id.desc);
            rootLayout = itemView.findViewById(R.id.rel_main);

        }
    }
}
