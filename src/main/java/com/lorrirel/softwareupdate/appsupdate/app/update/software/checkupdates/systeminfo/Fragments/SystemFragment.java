/*
 * Lists the device's launchable system apps vertically. Creating the view resets the static
 * installedApps list and starts SystemFragmentAppsLoader with this fragment on a new thread.
 * getLaunchableApps keeps launcher activities whose application carries FLAG_SYSTEM.
 * hideEmptyState shows the list over the loading view, showEmptyState the reverse. Sharing an app
 * sets AppState.detailSource to 1 and passes its package name to DashBoardActivity.
 */
package com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Fragments;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.AppState;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Activities.DashBoardActivity;

import java.util.ArrayList;
import java.util.List;

import app.info.adapter.AppListAdapter;

import databinding.FragmentSystemBinding;

import listeners.DownloadListener;

import models.AppItem;

import tasks.SystemFragmentAppsLoader;

public class SystemFragment extends Fragment implements DownloadListener, AppListAdapter.AppActionListener {
    public LinearLayoutManager layoutManager;
    /**
     * Static, so every instance shares it, and each new view replaces it with an empty list.
     */
    public static ArrayList installedApps;
    public FragmentSystemBinding binding;
    public AppListAdapter adapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSystemBinding.inflate(getLayoutInflater());
        installedApps = new ArrayList<>();

        layoutManager = new LinearLayoutManager(requireActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        // Loading runs off the main thread. The UI must then be switched with hideEmptyState or
        // showEmptyState.
        Thread loaderThread = new Thread(new SystemFragmentAppsLoader(this));
        loaderThread.start();

        return binding.root;

    }

    /**
     * Builds one AppItem per launcher activity, so an app with two launcher entries yields two
     * items; requireActivity throws when the fragment is not attached.
     */
    public final ArrayList getLaunchableApps() {
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> resolveInfoList = requireActivity().getPackageManager().queryIntentActivities(intent, 0);
        ArrayList<AppItem> apps = new ArrayList<>();

        for (ResolveInfo resolveInfo : resolveInfoList) {
            // Bitwise test: entries whose flags have FLAG_SYSTEM set are kept, and those of
            // user-installed apps are dropped.
            if ((resolveInfo.activityInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                AppItem appItem = new AppItem(resolveInfo.activityInfo.loadIcon(requireActivity().getPackageManager()), resolveInfo.activityInfo.loadLabel(requireActivity().getPackageManager()).toString(), resolveInfo.activityInfo.packageName);
                apps.add(appItem);
            }
        }
        return apps;
    }

    /**
     * Touches views, so a caller on the loader thread has to post this to the main thread.
     */
    @Override
    public void hideEmptyState() {
        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyState() {
        binding.recyclerView.setVisibility(View.GONE);
        binding.loadingView.setVisibility(View.VISIBLE);
    }


    @Override
    public void onAppOpened(String packageName) {

    }

    @Override
    public void onAppShared(String packageName) {
        // The cast throws ClassCastException when the host activity is not a DashBoardActivity.
        AppState.detailSource = 1;
        ((DashBoardActivity) requireActivity()).savePackageName(packageName);


    }
}
