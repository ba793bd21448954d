/*
 * Checks the scan from the start card, from the drawer item and from ScanningActivity against a
 * local HTTP store server. Before each test, three launcher apps are installed, all last updated
 * on January 10, and the server is started on a free port. The server reads a properties file that
 * maps each package to a store date, and its base URL is published in the "store.url" system
 * property. Each test writes that file with list() before the scan starts. It then waits until
 * AppState.scanStopped turns true and checks that every launcher package was scanned, and that
 * only the package whose store date is later than its local last-update day is listed as
 * updatable.
 */
package com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.activity.AppState;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Activities.DashBoardActivity;
import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Activities.ScanningActivity;
import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Fragments.ScanningFragment;
import com.sun.net.httpserver.HttpServer;

import app.dashboard.actions.AppInfoUtils;
import app.info.adapter.InstalledAppAdapter;
import app.info.adapter.UpdateAdapter;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import models.AppUpdateItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import store.StoreServer;

/** The start-scanning card, the dashboard scan and ScanningActivity, against the local store server. */
@RunWith(RobolectricTestRunner.class)
public class ScanTest {
    /**
     * The listed dates are chosen so that NEWER is dated after its update, SAME_DAY on the same
     * day and UNLISTED not at all.
     */
    static final String NEWER = "com.example.newer";
    static final String SAME_DAY = "com.example.sameday";
    static final String UNLISTED = "com.example.unlisted";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    File listings;
    HttpServer store;

    @Before
    public void setUp() throws Exception {
        // Three installed launcher apps, all last updated on January 10, 2024.
        for (String pkg : Arrays.asList(NEWER, SAME_DAY, UNLISTED)) {
            // The APK files are empty; they only give each package a source path.
            install(pkg, folder.newFile(pkg + ".apk"));
        }
        listings = folder.newFile("listings.properties");
        // Port 0 lets the system pick a free port. urlPrefix then gives the address the app must
        // use.
        store = StoreServer.start(0, listings.toPath());
        System.setProperty("store.url", StoreServer.urlPrefix(store));
    }

    @After
    public void tearDown() {
        store.stop(0);
    }

    static void install(String pkg, File apk) throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionName = "1.0";
        // Parsing with Locale.ENGLISH keeps the month name readable on any default locale,
        // including the de-DE runs. Adding 3,600,000 ms puts the update at 01:00 on January 10 in
        // the default time zone, so it still falls on that day.
        info.lastUpdateTime = new SimpleDateFormat("MMMM dd, yyyy", Locale.ENGLISH).parse("January 10, 2024").getTime() + 3600_000L;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.sourceDir = info.applicationInfo.publicSourceDir = apk.getPath();
        // Cuts off the first 12 characters, "com.example.", so the labels become newer, sameday
        // and unlisted.
        info.applicationInfo.nonLocalizedLabel = pkg.substring(12);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        // The MAIN/LAUNCHER filter added below makes the package count as a launcher app, which is
        // what the scan lists.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(main, launcher);
    }

    void list(String newerDate) throws Exception {
        // Rewrites the whole file on each call. UNLISTED is never written, so the store has no
        // date for it.
        Files.write(listings.toPath(), Arrays.asList(NEWER + "=" + newerDate, SAME_DAY + "=January 10, 2024"));
    }

    /** Lets the AsyncTask run on its own executor, running what it posts, until its end and the result 500 ms later. */
    static void waitForScan() throws InterruptedException {
        // Caps the wait at 30 s, so a scan that never stops ends the loop and the assertions fail
        // instead of the test hanging.
        long end = System.currentTimeMillis() + 30_000;
        while (!AppState.scanStopped && System.currentTimeMillis() < end) {
            // The background task posts its progress and result to the main looper, so the loop
            // keeps running those tasks. The 20 ms sleep gives the executor thread time to move
            // on.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Moves the looper clock on by 600 ms, more than the 500 ms after which the result is
        // posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    static DashBoardActivity dashboard() {
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return dashboard;
    }

    static ScanningFragment scanningFragment(DashBoardActivity dashboard) {
        Fragment host = dashboard.getSupportFragmentManager().findFragmentById(R.id.containerController);
        // The container's child manager has the current destination as its primary navigation
        // fragment, which here is the ScanningFragment.
        return (ScanningFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static List<String> scanned(InstalledAppAdapter adapter) {
        List<String> packages = new ArrayList<>();
        for (AppUpdateItem item : adapter.apps) {
            packages.add(item.packageName);
        }
        return packages;
    }

    static void assertAllScanned(InstalledAppAdapter adapter, String ownPackage) {
        // The app itself is a launcher package too.
        List<String> packages = scanned(adapter);
        // Three seeded apps plus the app itself makes 4.
        assertEquals(4, packages.size());
        assertTrue(packages.containsAll(Arrays.asList(NEWER, SAME_DAY, UNLISTED, ownPackage)));
    }

    static View row(RecyclerView list, int position) {
        // Laying the list out is what creates the view holder. Without it,
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** On a German device too: the English store page's date is compared with the local one. */
    @Test
    @Config(qualifiers = "de-rDE")
    public void startCardScanListsEveryAppAndOnlyTheNewerListingAsUpdatable() throws Exception {
        list("March 05, 2024");
        DashBoardActivity dashboard = dashboard();
        dashboard.findViewById(R.id.startscanning).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.scanning_fragment, dashboard.navController.getCurrentDestination().getId());
        ScanningFragment fragment = scanningFragment(dashboard);
        waitForScan();

        assertAllScanned(fragment.scanAdapter, dashboard.getPackageName());
        // totalAppsTv and scanningAppsTv show the same count in two formats, "4Apps" and "4 apps".
        assertEquals("4Apps", fragment.binding.totalAppsTv.getText().toString());
        assertEquals("4 apps", fragment.binding.scanningAppsTv.getText().toString());
        assertEquals(100, fragment.binding.progressBarBottom.getProgress());
        // A store date on the same day as the last update is not newer; an unlisted app has none.
        assertEquals(Arrays.asList(NEWER), fragment.updatedApps);
        UpdateAdapter updates = (UpdateAdapter) fragment.binding.recyclerViewUpdater.getAdapter();
        assertEquals(Arrays.asList(NEWER), updates.packageNames);
        assertEquals(View.VISIBLE, fragment.binding.recyclerViewUpdater.getVisibility());
        assertEquals(View.GONE, fragment.binding.noUpdateFound.getVisibility());

        View row = row(fragment.binding.recyclerViewUpdater, 0);
        row.findViewById(R.id.update_card_view).performClick();
        // The update card opens the store page, which is storeUrl() followed by the package name.
        assertEquals(AppInfoUtils.storeUrl() + NEWER, shadowOf(dashboard).getNextStartedActivity().getDataString());
        row.findViewById(R.id.info_card_view).performClick();
        Intent info = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, info.getAction());
        assertEquals("package:" + NEWER, info.getDataString());

        dashboard.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // Back marks the scan as stopped while returning to the start screen.
        assertTrue(AppState.scanStopped);
        assertEquals(R.id.starting_fragment, dashboard.navController.getCurrentDestination().getId());
    }

    @Test
    public void drawerScanWithNoNewerListingShowsNoUpdate() throws Exception {
        // January 9 is before the January 10 update, so no listing is newer.
        list("January 09, 2024");
        DashBoardActivity dashboard = dashboard();
        dashboard.binding.includeMenu.scanTv.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ScanningFragment fragment = scanningFragment(dashboard);
        waitForScan();

        assertAllScanned(fragment.scanAdapter, dashboard.getPackageName());
        assertTrue(fragment.updatedApps.isEmpty());
        assertEquals(View.VISIBLE, fragment.binding.noUpdateFound.getVisibility());
        assertEquals("No update found", fragment.binding.noUpdateFound.getText().toString());
    }

    @Test
    public void startCardOfflineShowsTheToast() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService("connectivity");
        // With no active network the card only shows a toast, and navigation stays on the start
        // screen.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        DashBoardActivity dashboard = dashboard();
        dashboard.findViewById(R.id.startscanning).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.starting_fragment, dashboard.navController.getCurrentDestination().getId());
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void scanningActivityListsEveryAppAndOnlyTheNewerListingAsUpdatable() throws Exception {
        list("March 05, 2024");
        ScanningActivity activity = Robolectric.buildActivity(ScanningActivity.class).setup().get();
        waitForScan();

        assertAllScanned(activity.scanAdapter, activity.getPackageName());
        assertEquals("4 apps", activity.scanningAppsText.getText().toString());
        assertEquals(100, activity.progressBar.getProgress());
        assertEquals(Arrays.asList(NEWER), activity.updatableApps);
        assertEquals(Arrays.asList(NEWER), ((UpdateAdapter) activity.updaterRecycler.getAdapter()).packageNames);
        assertEquals(View.GONE, activity.noUpdateText.getVisibility());

        // Back from ScanningActivity stops the scan and starts DashBoardActivity.
        activity.onBackPressed();
        assertTrue(AppState.scanStopped);
        assertEquals(DashBoardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
