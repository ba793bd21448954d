/*
 * Fills DownloadFragment's list in two steps. The launcher apps are read off the main thread into
 * the static DownloadFragment.apps, then a posted task builds the adapter from that field and
 * hides the empty text.
 */
package androidx.appcompat.widget;

import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Fragments.DownloadFragment;

import app.info.adapter.AppListAdapter;

/**
 * Loads the downloaded apps list: run on a worker thread, it reads the launcher apps, then hands
 * them to the list on the main thread (mode 0: a tap reaches onAppOpened).
 */
public final class DownloadFragmentAppsLoader implements Runnable {
    public final DownloadFragment fragment;

    public DownloadFragmentAppsLoader(DownloadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        DownloadFragment.apps = fragment.getLauncherApps();
        // requireActivity() throws if the fragment is no longer attached, so the fragment must
        // still be attached when this line runs.
        fragment.requireActivity().runOnUiThread(() -> {
            fragment.adapter = new AppListAdapter(fragment.requireActivity(), DownloadFragment.apps, 0, fragment);
            fragment.adapter.setAppActionListener(fragment);
            fragment.binding.recycler.setAdapter(fragment.adapter);
            fragment.hideEmptyState();
        });
    }
}
