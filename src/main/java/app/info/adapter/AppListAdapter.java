/*
 * Shows a list of apps in a RecyclerView with each row's name, icon and size, and filters it by a
 * search string. It keeps the full list in items and the rows on screen in filteredItems.
 * Filtering always starts from items. publishResults swaps in the matches and tells
 * emptyStateListener whether any remain. Tapping a row hands that row's AppItem to a
 * ToggleClickListener.
 */
package app.info.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.R;

import java.util.ArrayList;
import java.util.List;

import app.dashboard.actions.AppInfoUtils;
import listeners.DownloadListener;
import models.AppItem;

public final class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.AppViewHolder> implements Filterable {

    public final Context context;

    /**
     * Source list for every filter pass. setAppList never replaces it.
     */
    public final List<AppItem> items;
    /**
     * Called only from publishResults, so it must be non-null before any filtering. setAppList
     * does not call it.
     */
    public DownloadListener emptyStateListener;
    /**
     * Starts as the same list object as items. getItemCount and onBindViewHolder both read this
     * list, not items.
     */
    public List<AppItem> filteredItems;

    public int mode;

    public interface AppActionListener {
        void onAppShared(String packageName);
        void onAppOpened(String packageName);
    }

    public AppListAdapter.AppActionListener listener;

    public void setAppActionListener(AppActionListener listener) {
        this.listener = listener;
    }

    /**
     * Changes only the rows on screen. The next filter pass searches items again, so the rows set
     * here give way to that pass's result.
     */
    public void setAppList(List<AppItem> list) {
        this.filteredItems = list;
        notifyDataSetChanged();
    }

    public AppListAdapter(FragmentActivity context, List<AppItem> list, int mode, DownloadListener emptyStateListener) {
        this.context = context;
        this.items = list;
        this.mode = mode;
        this.filteredItems = list;
        this.emptyStateListener = emptyStateListener;
    }

    @Override
    public int getItemCount() {
        Log.d("ContentValues", "getItemCount: " );
        return filteredItems.size();
    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.appitems, parent, false);
        return new AppViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, final int position) {
        // The position indexes the filtered rows, which may be fewer than items.
        AppItem appItem = filteredItems.get(position);
        holder.nameView.setText(appItem.name);
        holder.nameView.setSelected(true);
        holder.iconView.setImageDrawable(appItem.icon);
        // The size is looked up again each time a row is bound, not cached on the AppItem.
        holder.sizeView.setText(AppInfoUtils.getAppSize(context, appItem.packageName));

        // A new listener is made on every bind, so a recycled holder acts on the item it now shows
        // and not on an earlier one.
        holder.cardView.setOnClickListener(new ToggleClickListener(this, appItem));
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                // android.widget.Filter runs this method on a worker thread and publishResults on
                // the UI thread, so filteredItems is only replaced on the UI thread.
                FilterResults results = new FilterResults();

                // A null or empty query returns items itself, not a copy, so filteredItems becomes
                // the same object as items again.
                if (constraint == null || constraint.length() == 0) {
                    results.count = items.size();
                    results.values = items;
                } else {
                    List<AppItem> filtered = new ArrayList<>();
                    String filterPattern = constraint.toString().toLowerCase();

                    for (AppItem item : items) {
                        // Only the name is lowercased before matching. The package name is
                        // compared as it is. For example, the query "Maps" becomes "maps" and
                        // matches the name "Maps" and the package "com.example.maps", but not a
                        // package containing "Maps".
                        if (item.name.toLowerCase().contains(filterPattern) ||
                                item.packageName.contains(filterPattern)) {
                            filtered.add(item);
                        }
                    }
                    results.count = filtered.size();
                    results.values = filtered;
                }
                return results;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                List<AppItem> filtered = (List<AppItem>) results.values;
                filteredItems = filtered;
                if (filteredItems.isEmpty()){
                    emptyStateListener.showEmptyState();
                } else {
                    emptyStateListener.hideEmptyState();
                }
                // A full refresh, since the new list may differ anywhere from the old one.
                notifyDataSetChanged();
            }
        };
    }

    public static final class AppViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView iconView;
        public TextView sizeView;
        public CardView cardView;

        public AppViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.app_name);
            sizeView = view.findViewById(R.id.app_size);
            iconView = view.findViewById(R.id.app_icon_iv);
            cardView = view.findViewById(R.id.cardView);
        }
    }
}
