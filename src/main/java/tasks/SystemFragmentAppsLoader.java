/*
 * Splits the system apps load across threads: the launchable apps are read on the calling thread
 * into the static installedApps, and only the adapter creation and the view changes are posted to
 * the UI thread.
 */
package tasks;

import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Fragments.SystemFragment;

import app.info.adapter.AppListAdapter;

/**
 * Loads the system apps list: run on a worker thread, it reads the launcher apps, then hands them
 * to the list on the main thread (mode 1: a tap reaches onAppShared).
 */
public final class SystemFragmentAppsLoader implements Runnable {
    public final SystemFragment fragment;

    public SystemFragmentAppsLoader(SystemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        SystemFragment.installedApps = fragment.getLaunchableApps();
        // Views may only be changed on the UI thread; requireActivity throws if the fragment has
        // been detached by the time the post runs.
        fragment.requireActivity().runOnUiThread(() -> {
            fragment.adapter = new AppListAdapter(fragment.requireActivity(), SystemFragment.installedApps, 1, fragment);
            fragment.adapter.setAppActionListener(fragment);
            fragment.binding.recyclerView.setAdapter(fragment.adapter);
            fragment.hideEmptyState();
        });
    }
}
