package app.info.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.R;

import java.io.File;
import java.util.ArrayList;

import app.dashboard.actions.AppInfoUtils;
import app.dashboard.actions.AppPackageHelper;

/**
 * Adapter class for displaying a list of apps with update and info options.
 */
public final class UpdateAdapter extends RecyclerView.Adapter<UpdateAdapter.UpdateViewHolder> {

    // Package names of apps to display
    public ArrayList<String> packageNames;

    // Package helper created for this context
    public AppPackageHelper packageHelper;

    // Device context
    public Context context;

    /**
     * Constructor to initialize the adapter with context and app list.
     *
     * @param context The context requesting the view.
     * @param packageNames List of package names of apps to display.
     */
    public UpdateAdapter(FragmentActivity context, ArrayList<String> packageNames) {
        this.context = context;
        this.packageNames = packageNames;
        // One helper is created for each adapter and shared by all rows.
        this.packageHelper = new AppPackageHelper(context);
    }

    /**
     * Binds the data to the ViewHolder.
     */
    @Override
    public void onBindViewHolder(UpdateViewHolder holder, @SuppressLint("RecyclerView") int position) {
        String packageName = packageNames.get(position);

        // Get app name
        String appName = AppInfoUtils.getAppLabel(context, packageNames.get(position));

        // Load app icon using Glide
        // The icon comes from the package manager as a Drawable and is passed to the image
        // request, not loaded from a URL.
        Drawable appIcon = AppInfoUtils.getAppIcon(context, packageNames.get(position));
        Glide.with(context).load(appIcon).into(holder.iconView);

        // Set app name
        holder.nameView.setText(appName);

        // If the package is no longer installed, the row shows a zero size.
        try {
            // Get APK size and display it
            File apkFile = new File(context.getPackageManager().getApplicationInfo(packageName, 0).publicSourceDir);
            // File.length() returns 0 when the file is missing or can't be read, so the formatted
            // size is then zero.
            float fileSize = apkFile.length();
            holder.sizeView.setText(AppInfoUtils.formatSize(fileSize));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            holder.sizeView.setText(AppInfoUtils.formatSize(0));
        }

        // Set click listener for Play Store navigation
        holder.updateCard.setOnClickListener(new PlayStoreClickListener(this, position));

        // Set click listener for the info card
        holder.infoCard.setOnClickListener(new InfoClickListener(this, position));
    }

    /**
     * Inflates the item layout and returns the ViewHolder.
     */
    @NonNull
    @Override
    public UpdateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.update_item, parent, false);
        return new UpdateViewHolder(view);
    }

    /**
     * Returns the total number of items.
     */
    @Override
    public int getItemCount() {
        return packageNames.size();
    }

    /**
     * ViewHolder class to cache references to views.
     */
    public final class UpdateViewHolder extends RecyclerView.ViewHolder {

        public ImageView iconView;
        public TextView nameView, sizeView;
        public CardView infoCard, updateCard;

        public UpdateViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.app_icon_iv);
            nameView = itemView.findViewById(R.id.app_name);
            updateCard = itemView.findViewById(R.id.update_card_view);
            infoCard = itemView.findViewById(R.id.info_card_view);
            sizeView = itemView.findViewById(R.id.app_size);
        }
    }
}
