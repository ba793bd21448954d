/*
 * Robolectric tests for the app lists and the detail screen, run against fake installed packages
 * and a local HTTP store. setUp installs four packages and starts StoreServer on a free port with
 * a temporary listings file, and publishes its URL through the store.url system property;
 * stopStore stops the server and clears the property. The helpers wait for the app's background
 * work by polling with sleeps and main-looper idles, read rows by their app_name view and tap rows
 * by their cardView. Each check's result follows from comparing a package's install-time date with
 * the listing date the store serves for it.
 */
package com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Activities.DashBoardActivity;
import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Activities.DownloadActivity;
import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Activities.MainActivity;
import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Activities.ShowDetail;
import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Activities.SystemActivity;
import com.sun.net.httpserver.HttpServer;

import app.dashboard.actions.AppInfoUtils;
import store.StoreServer;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** System and downloaded app lists and the app detail with its store check, on the dashboard and as activities. */
@RunWith(RobolectricTestRunner.class)
public class AppListsTest {
    /**
     * A new server per test; port 0 gives each one a fresh port.
     */
    HttpServer store;
    /**
     * Set by the static installAppsAndStore; tests rewrite this file to change the listings the
     * running store serves.
     */
    static Path listings;

    @Before
    public void setUp() throws Exception {
        store = installAppsAndStore();
    }

    @After
    public void stopStore() {
        // A delay of 0 stops the server at once, and clearing store.url keeps a later test from
        // reaching this stopped server.
        store.stop(0);
        System.clearProperty("store.url");
    }

    static HttpServer installAppsAndStore() throws Exception {
        // sys.clock and dl.notes are on the store; only sys.clock's listing is newer than its copy.
        install("sys.clock", "Clock", true, "2.0", 2024);
        // sys.dialer has no listing; the system entries differ from the downloaded ones only by
        // FLAG_SYSTEM and their dates.
        install("sys.dialer", "Dialer", true, "1.1", 2024);
        // dl.notes was updated on March 5, 2025, the same day as its listing, so its check finds
        // no update until the listing moves to March 06.
        install("dl.notes", "Notes", false, "3.4", 2025);
        install("dl.game", "Game", false, "0.9", 2025);
        // A new temp file per test, written as properties lines: package=listing date.
        listings = Files.createTempFile("listings", ".properties");
        Files.writeString(listings, "sys.clock=March 05, 2025\ndl.notes=March 05, 2025\n");
        // Port 0 lets the OS pick a free port, and urlPrefix gives the address prefix that is
        // published as store.url.
        HttpServer store = StoreServer.start(0, listings);
        System.setProperty("store.url", StoreServer.urlPrefix(store));
        return store;
    }

    /**
     * Registers a package with the shadow package manager so it looks installed and launchable: a
     * label, the system flag, a version, a last update time and an APK file, plus a main activity
     * with a MAIN/LAUNCHER filter so launcher-activity queries return it.
     */
    static void install(String pkg, String label, boolean system, String version, int updatedYear) throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionName = version;
        // Calendar months count from 0, so 2 is March: updatedYear 2024 gives March 5, 2024 at
        // noon in the default time zone.
        info.lastUpdateTime = new GregorianCalendar(updatedYear, 2, 5, 12, 0).getTimeInMillis();
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        // A real 3072-byte file (3 << 10) backs publicSourceDir; the detail test expects this size
        // as 3.00KB.
        info.applicationInfo.publicSourceDir = Files.write(Files.createTempFile(pkg, ".apk"), new byte[3 << 10]).toString();
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        shadowOf(pm).installPackage(info);
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        // The activity carries the package's own applicationInfo, so resolving the launcher
        // activity leads back to this label and these flags.
        shadowOf(pm).addActivityIfNotPresent(main).applicationInfo = info.applicationInfo;
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(pm).addIntentFilterForActivity(main, launcher);
    }

    /** Lets the app's worker threads and AsyncTasks finish, running what they post. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 400 rounds of a 10 ms sleep, about 4 s in total: the sleep lets worker threads
        // progress and the idle runs what they posted to the main looper.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more after the loop, so a timeout fails the test instead of returning
        // quietly.
        assertTrue(done.getAsBoolean());
    }

    static List<String> names(RecyclerView list) throws InterruptedException {
        // Waits until an adapter is set, the list is visible and every item is laid out as a
        // child; child views are only the bound rows, so this assumes all rows fit on screen.
        waitFor(() -> list.getAdapter() != null && list.isShown() && list.getChildCount() == list.getAdapter().getItemCount());
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Names come back in on-screen order, which the Clock-then-Dialer assertions rely on.
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.app_name)).getText().toString());
        }
        return names;
    }

    static void tap(RecyclerView list, String name) throws InterruptedException {
        // The name must be in the list; the click goes to the row's cardView, and the idle then
        // runs the navigation or activity start that the click posted.
        list.getChildAt(names(list).indexOf(name)).findViewById(R.id.cardView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String statusAfterCheck(Activity activity) throws InterruptedException {
        TextView status = activity.findViewById(R.id.update_text);
        // Waits for the status to leave its initial "Checking for update" text; trim removes
        // surrounding whitespace from the final text.
        waitFor(() -> !status.getText().toString().equals("Checking for update"));
        return status.getText().toString().trim();
    }

    static String title(DashBoardActivity dashboard) {
        // The dashboard's app bar title, which each navigation step changes.
        return dashboard.binding.appBarMain.title.getText().toString();
    }

    @Test
    public void systemAppsCardListsSystemAppsAndDetailFindsTheUpdate() throws Exception {
        // The controller is kept so the activity can be destroyed mid-check later in this test.
        ActivityController<DashBoardActivity> controller = Robolectric.buildActivity(DashBoardActivity.class).setup();
        DashBoardActivity dashboard = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        // The systemApps card navigates to the system list, and the idle completes that navigation
        // before the title is read.
        dashboard.findViewById(R.id.systemApps).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("System Apps", title(dashboard));
        RecyclerView list = dashboard.findViewById(R.id.recyclerView);
        // Only the FLAG_SYSTEM packages are listed, so the dl packages and this app are left out.
        assertEquals(Arrays.asList("Clock", "Dialer"), names(list));

        tap(list, "Clock");
        assertEquals(R.id.appsdetail_fragment, dashboard.navController.getCurrentDestination().getId());
        assertEquals("App Details", title(dashboard));
        assertEquals("Clock", ((TextView) dashboard.findViewById(R.id.app_name)).getText().toString());
        assertEquals("2.0", ((TextView) dashboard.findViewById(R.id.version_tv)).getText().toString());
        // The 3072-byte APK from install is shown as 3.00KB.
        assertEquals("3.00KB", ((TextView) dashboard.findViewById(R.id.size_tv)).getText().toString());
        // sys.clock was updated on March 5, 2024 and its listing says March 05, 2025, so the check
        // reports an update.
        assertEquals("Update Available", statusAfterCheck(dashboard));
        View updateCard = dashboard.findViewById(R.id.update_card_view);
        assertTrue(updateCard.isEnabled());
        updateCard.performClick();
        // The update card opens the store page for this package: the store prefix followed by the
        // package name.
        assertEquals(AppInfoUtils.storeUrl() + "sys.clock", shadowOf(dashboard).getNextStartedActivity().getDataString());
        dashboard.findViewById(R.id.appinfo).performClick();
        Intent settings = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:sys.clock", settings.getDataString());

        // Back returns from the detail to the system list destination and restores its title.
        dashboard.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.system_fragment, dashboard.navController.getCurrentDestination().getId());
        assertEquals("System Apps", title(dashboard));

        // The dashboard closes, as on rotation, while the detail's check waits on a store that
        // then drops the connection: the check still ends, and the app goes on.
        TextView left;
        // Backlog 1 and no accept(): the connection is queued but never answered until the socket
        // closes at the end of the try block.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // Points store.url at the silent socket, so the next detail check waits on it.
            System.setProperty("store.url", "http://localhost:" + silent.getLocalPort() + "/?id=");
            tap(dashboard.findViewById(R.id.recyclerView), "Clock");
            left = dashboard.findViewById(R.id.update_text);
            // The activity is destroyed while the check is still waiting; the socket closes only
            // after this, so the failure arrives after the screen is gone.
            controller.pause().stop().destroy();
        }
        // left is the destroyed screen's status view; the check still delivers its failure text
        // there instead of hanging.
        waitFor(() -> left.getText().toString().contains("not Update in Play Store"));
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void downloadedAppsDrawerItemListsOwnAppsAndDetailShowsNoUpdate() throws Exception {
        // Under the de-rDE qualifiers the same English labels are expected as in the default
        // locale.
        ActivityController<DashBoardActivity> controller = Robolectric.buildActivity(DashBoardActivity.class).setup();
        DashBoardActivity dashboard = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        // Opened from the drawer's downloaded apps item rather than from a dashboard card.
        dashboard.binding.includeMenu.downloadedAppsTv.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Download Apps", title(dashboard));
        RecyclerView list = dashboard.findViewById(R.id.recycler);
        List<String> names = names(list);
        // This app itself is a downloaded launcher app too.
        assertEquals(3, names.size());
        // Only membership is checked, not order; R.string.app_name is this app's own label.
        assertTrue(names.containsAll(Arrays.asList("Notes", "Game", dashboard.getString(R.string.app_name))));

        tap(list, "Notes");
        assertEquals("3.4", ((TextView) dashboard.findViewById(R.id.version_tv)).getText().toString());
        // dl.notes' install date equals its listing date, so there is no update and the card is
        // hidden.
        assertEquals("No Update Found", statusAfterCheck(dashboard));
        assertEquals(View.GONE, dashboard.findViewById(R.id.update_card_view).getVisibility());
        // A newer listing found on a later resume shows the card again.
        Files.writeString(listings, "dl.notes=March 06, 2025\n");
        // The listings file was just rewritten to hold only dl.notes at March 06, one day after
        // its install date; the pause and resume runs the check again, and waitFor covers the
        // store round trip.
        controller.pause().resume();
        TextView status = dashboard.findViewById(R.id.update_text);
        waitFor(() -> status.getText().toString().equals("Update Available"));
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.update_card_view).getVisibility());

        dashboard.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.download_fragment, dashboard.navController.getCurrentDestination().getId());
        assertEquals("Download Apps", title(dashboard));
    }

    @Test
    public void detailTellsAppsMissingFromTheStoreAndOfflineAndUninstalledApart() throws Exception {
        // The detail destination takes its package from the packageName entry in PREFS, so
        // navigating to it directly shows dl.game.
        RuntimeEnvironment.getApplication().getSharedPreferences("PREFS", Context.MODE_PRIVATE)
                .edit().putString("packageName", "dl.game").commit();
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        dashboard.navController.navigate(R.id.appsdetail_fragment);
        shadowOf(Looper.getMainLooper()).idle();
        // dl.game is installed but missing from the listings.
        assertEquals("This App is not Update in Play Store", statusAfterCheck(dashboard));
        assertEquals(View.GONE, dashboard.findViewById(R.id.update_card_view).getVisibility());

        ConnectivityManager connectivity = (ConnectivityManager) dashboard.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network, and gone.app is not installed; the status below is read after a
        // single idle, without waitFor.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        RuntimeEnvironment.getApplication().getSharedPreferences("PREFS", Context.MODE_PRIVATE)
                .edit().putString("packageName", "gone.app").commit();
        dashboard.navController.navigate(R.id.appsdetail_fragment);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("No Update Found", ((TextView) dashboard.findViewById(R.id.update_text)).getText().toString());
        // A package that is not installed shows a size of 0, formatted as 0.00Bytes.
        assertEquals("0.00Bytes", ((TextView) dashboard.findViewById(R.id.size_tv)).getText().toString());
    }

    @Test
    public void systemAndDownloadActivitiesListTheirAppsAndOpenShowDetail() throws Exception {
        // The standalone activity lists the same system apps, and a tap starts ShowDetail with the
        // package in the packagename extra.
        SystemActivity system = Robolectric.buildActivity(SystemActivity.class).setup().get();
        assertEquals(Arrays.asList("Clock", "Dialer"), names(system.findViewById(R.id.recyclerView)));
        tap(system.findViewById(R.id.recyclerView), "Dialer");
        Intent detail = shadowOf(system).getNextStartedActivity();
        assertEquals(ShowDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals("sys.dialer", detail.getStringExtra("packagename"));
        system.findViewById(R.id.backpress).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(system).getNextStartedActivity().getComponent().getClassName());

        DownloadActivity download = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        assertEquals("Download Apps", ((TextView) download.findViewById(R.id.duo_view_header_text_title)).getText().toString());
        List<String> names = names(download.findViewById(R.id.recyclerView));
        // The downloaded list holds Notes and Game but never Clock, and its progress bar is gone
        // once loading has finished.
        assertTrue(names.containsAll(Arrays.asList("Notes", "Game")) && !names.contains("Clock"));
        assertEquals(View.GONE, download.findViewById(R.id.progress_bar).getVisibility());
        tap(download.findViewById(R.id.recyclerView), "Game");
        assertEquals("dl.game", shadowOf(download).getNextStartedActivity().getStringExtra("packagename"));
        download.findViewById(R.id.backpress).performClick();
        // Back from DownloadActivity starts the dashboard and finishes this activity.
        assertEquals(DashBoardActivity.class.getName(), shadowOf(download).getNextStartedActivity().getComponent().getClassName());
        assertTrue(download.isFinishing());
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void showDetailChecksTheStoreForItsPackage() throws Exception {
        // The activity is set up once and then recreated; the rebuilt activity gets the same
        // intent, so its packagename extra still selects sys.clock.
        ActivityController<ShowDetail> controller = Robolectric.buildActivity(ShowDetail.class,
                new Intent().putExtra("packagename", "sys.clock")).setup();
        // Recreated, e.g. on rotation, it shows and checks the same package.
        ShowDetail clock = controller.recreate().get();
        assertEquals("Clock", ((TextView) clock.findViewById(R.id.app_name)).getText().toString());
        // On this screen an available update reads "Update Now", unlike "Update Available" on the
        // dashboard detail.
        assertEquals("Update Now", statusAfterCheck(clock));
        assertTrue(clock.updateCard.isEnabled());
        clock.updateCard.performClick();
        assertEquals(AppInfoUtils.storeUrl() + "sys.clock", shadowOf(clock).getNextStartedActivity().getDataString());
        clock.appInfoCard.performClick();
        assertEquals("package:sys.clock", shadowOf(clock).getNextStartedActivity().getDataString());
        clock.backButton.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(clock).getNextStartedActivity().getComponent().getClassName());

        ShowDetail notes = Robolectric.buildActivity(ShowDetail.class,
                new Intent().putExtra("packagename", "dl.notes")).setup().get();
        // Same install and listing date for dl.notes, so no update; here the card stays but is
        // disabled.
        assertEquals("No Update Found", statusAfterCheck(notes));
        assertFalse(notes.updateCard.isEnabled());
        ShowDetail game = Robolectric.buildActivity(ShowDetail.class,
                new Intent().putExtra("packagename", "dl.game")).setup().get();
        // dl.game has no listing, and this screen reports that as "No live".
        assertEquals("No live", statusAfterCheck(game));
    }
}
