package app.info.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dashboard.actions.AppInfoUtils;
import app.dashboard.actions.AppPackageHelper;
import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.R;

import java.io.File;
import java.util.ArrayList;

import model.AppUpdateItem;

/**
 * Installed app rows with icon, name and APK size. The list starts empty.
 */
public final class InstalledAppAdapter extends RecyclerView.d_2 {
    public ArrayList<AppUpdateItem> apps;
    public Context context;
    public AppPackageHelper packageHelper;

    public static final class InstalledAppViewHolder extends RecyclerView.a0_2 {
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
    public final void h(RecyclerView.a0_2 viewHolder, int i) {
        InstalledAppViewHolder installedAppsViewHolder = (InstalledAppViewHolder) viewHolder;
        String packageName = this.apps.get(i).packageName;
        String applicationName = this.apps.get(i).appName;
        com.bumptech.glide.l_2 requestManager = com.bumptech.glide.b_2.d(this.context);
        // The icon comes from AppPackageHelper by package name and is loaded into iconView through
        // Glide.
        Drawable icon = (Drawable) this.packageHelper.getAppInfo(packageName, "APP_ICON");
        com.bumptech.glide.k_2 requestBuilder = new com.bumptech.glide.k_2<>(requestManager.q, requestManager, Drawable.class, requestManager.r).x(icon);
        ((com.bumptech.glide.k_2) requestBuilder.s((x3.f_2) new x3.f_2().d(h3.l_2.a)).i()).v(installedAppsViewHolder.iconView);
        installedAppsViewHolder.nameView.setText(applicationName);
        try {
            // The app size is the length of its installed APK file.
            float size = new File(this.context.getPackageManager().getApplicationInfo(packageName, 0).publicSourceDir).length();
            installedAppsViewHolder.sizeView.setText(AppInfoUtils.formatSize(size));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public InstalledAppAdapter(Context context2) {
        this.context = context2;
        this.apps = new ArrayList<>();
        this.packageHelper = new AppPackageHelper(context2);
    }

    @Override
    public final int c() {
        return this.apps.size();
    }

    @Override
    public final RecyclerView.a0_2 j(RecyclerView viewGroup, int i) {
        // Inflates with the parent's context, not the adapter's stored context.
        return new InstalledAppViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.scanner_item, viewGroup, false));
    }
}
