/*
 * Lists installed apps with each app's icon, name and APK file size. The icon comes from
 * AppPackageHelper.getAppInfo with the "APP_ICON" key and is loaded into the row by Glide. The
 * size comes from the package manager's publicSourceDir for that package. apps starts empty in the
 * constructor, so rows appear only after callers fill that list.
 */
package app.info.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.dashboard.actions.AppInfoUtils;
import app.dashboard.actions.AppPackageHelper;
import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.R;

import java.io.File;
import java.util.ArrayList;

import models.AppUpdateItem;

public final class InstalledAppAdapter extends RecyclerView.Adapter {
    /**
     * Public and filled by callers. getItemCount and onBindViewHolder both read it, so
     * RecyclerView needs a notify call after the list changes.
     */
    public ArrayList<AppUpdateItem> apps;
    public Context context;
    public AppPackageHelper packageHelper;

    public static final class InstalledAppViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView nameView;
        public TextView sizeView;

        public InstalledAppViewHolder(View view) {
            super(view);
            this.iconView = (ImageView) view.findViewById(R.id.app_icon_iv);
            this.nameView = (TextView) view.findViewById(R.id.app_name);
            this.sizeView = (TextView) view.findViewById(R.id.app_size);
        }
    }


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        InstalledAppViewHolder installedAppsViewHolder = (InstalledAppViewHolder) viewHolder;
        String packageName = this.apps.get(i).packageName;
        String applicationName = this.apps.get(i).appName;
        // The cast requires getAppInfo to return a Drawable for the "APP_ICON" key.
        Drawable icon = (Drawable) this.packageHelper.getAppInfo(packageName, "APP_ICON");
        Glide.with(this.context).load(icon).into(installedAppsViewHolder.iconView);
        installedAppsViewHolder.nameView.setText(applicationName);
        try {
            // The app size is the length of its installed APK file.
            float size = new File(this.context.getPackageManager().getApplicationInfo(packageName, 0).publicSourceDir).length();
            installedAppsViewHolder.sizeView.setText(AppInfoUtils.formatSize(size));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            installedAppsViewHolder.sizeView.setText(AppInfoUtils.formatSize(0));
        }
    }

    public InstalledAppAdapter(Context context2) {
        this.context = context2;
        this.apps = new ArrayList<>();
        this.packageHelper = new AppPackageHelper(context2);
    }

    @Override
    public final int getItemCount() {
        return this.apps.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates from the parent's context rather than the stored one, with attachToRoot false.
        return new InstalledAppViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.scanner_item, viewGroup, false));
    }
}
