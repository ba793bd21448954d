/*
 * Shows the non-system apps that have a launcher entry as a vertical list, and toggles a progress
 * bar through the DownloadListener callbacks. onCreateView sets up the view and the list layout,
 * then starts a DownloadFragmentAppsLoader on a new thread and passes it this fragment.
 * getLauncherApps builds the AppItem list by querying the package manager. Opening an app stores
 * its package name in the hosting DashBoardActivity.
 */
package com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Fragments;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.AppState;
import androidx.appcompat.widget.DownloadFragmentAppsLoader;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Activities.DashBoardActivity;

import java.util.ArrayList;
import java.util.List;

import app.info.adapter.AppListAdapter;
import databinding.FragmentDownloadBinding;
import listeners.DownloadListener;
import models.AppItem;

public class DownloadFragment extends Fragment implements DownloadListener, AppListAdapter.AppActionListener {

    public FragmentDownloadBinding binding;
    public LinearLayoutManager layoutManager;
    /**
     * Static, so every instance of this fragment shares one list; each onCreateView replaces it
     * with a new empty list.
     */
    public static ArrayList apps;
    public AppListAdapter adapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with the fragment's own inflater and no container, so the view is not attached
        // to a parent here.
        binding = FragmentDownloadBinding.inflate(getLayoutInflater());
        apps = new ArrayList();
        layoutManager = new LinearLayoutManager(requireActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recycler.setLayoutManager(layoutManager);
        // loads the app list in the background
        Runnable runnable = new DownloadFragmentAppsLoader(this);
        new Thread(runnable).start();
        return binding.root;
    }

    @Override
    public final void showEmptyState() {
        // Hides the list and shows the progress bar; hideEmptyState does the reverse.
        binding.recycler.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public final void hideEmptyState() {
        binding.recycler.setVisibility(View.VISIBLE);
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onAppOpened(String packageName)
    {
        // detailSource is set before the package name is handed to the activity.
        AppState.detailSource=0;
        // The cast throws ClassCastException unless requireActivity() returns a DashBoardActivity.
        DashBoardActivity activity = (DashBoardActivity) requireActivity();
        activity.savePackageName(packageName);
    }

    @Override
    public final void onAppShared(String name)
    {

    }

    /**
     * Returns one AppItem per launcher activity whose app lacks FLAG_SYSTEM, so a package with two
     * launcher activities appears twice. Each requireActivity() call throws IllegalStateException
     * if the fragment is not attached.
     */
    public final ArrayList getLauncherApps()
    {
        Intent i = new Intent(Intent.ACTION_MAIN,null);
        i.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> list = requireActivity().getPackageManager().queryIntentActivities(i,0);
        // This local list hides the static apps field, which this method leaves untouched.
        ArrayList apps = new ArrayList<AppItem>();
        for(ResolveInfo info : list)
        {
            // Updated system apps keep FLAG_SYSTEM, so they are also left out.
            boolean isSystem = (info.activityInfo.applicationInfo.flags&ApplicationInfo.FLAG_SYSTEM)!=0;
            if(!isSystem)
            {
                String name = info.activityInfo.loadLabel(requireActivity().getPackageManager()).toString();
                Drawable icon = info.activityInfo.loadIcon(requireActivity().getPackageManager());
                String packageName = info.activityInfo.packageName;
                AppItem app = new AppItem(icon,name,packageName);
                apps.add(app);
            }
        }
        return apps;
    }

}
