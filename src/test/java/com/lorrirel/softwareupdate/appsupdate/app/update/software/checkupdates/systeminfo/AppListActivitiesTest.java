package com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo;

import static com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.AppListsTest.installAppsAndStore;
import static com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.AppListsTest.names;
import static com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.AppListsTest.statusAfterCheck;
import static com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.AppListsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Activities.DashBoardActivity;
import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Activities.DownloadActivity;
import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Activities.MainActivity;
import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Activities.ShowDetail;
import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Activities.SystemActivity;
import com.sun.net.httpserver.HttpServer;

import app.dashboard.actions.AppInfoUtils;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J20, J21: the same lists and detail as activities. */
@RunWith(RobolectricTestRunner.class)
public class AppListActivitiesTest {
    HttpServer store;

    @Before
    public void setUp() throws Exception {
        store = installAppsAndStore();
    }

    @After
    public void stopStore() {
        store.stop(0);
        System.clearProperty("store.url");
    }

    @Test
    public void systemAndDownloadActivitiesListTheirAppsAndOpenShowDetail() throws Exception {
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
        assertTrue(names.containsAll(Arrays.asList("Notes", "Game")) && !names.contains("Clock"));
        assertEquals(View.GONE, download.findViewById(R.id.progress_bar).getVisibility());
        tap(download.findViewById(R.id.recyclerView), "Game");
        assertEquals("dl.game", shadowOf(download).getNextStartedActivity().getStringExtra("packagename"));
        download.findViewById(R.id.backpress).performClick();
        assertEquals(DashBoardActivity.class.getName(), shadowOf(download).getNextStartedActivity().getComponent().getClassName());
        assertTrue(download.isFinishing());
    }

    @Test
    public void showDetailChecksTheStoreForItsPackage() throws Exception {
        ShowDetail clock = Robolectric.buildActivity(ShowDetail.class,
                new Intent().putExtra("packagename", "sys.clock")).setup().get();
        assertEquals("Clock", ((TextView) clock.findViewById(R.id.app_name)).getText().toString());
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
        assertEquals("No Update Found", statusAfterCheck(notes));
        assertFalse(notes.updateCard.isEnabled());
        ShowDetail game = Robolectric.buildActivity(ShowDetail.class,
                new Intent().putExtra("packagename", "dl.game")).setup().get();
        assertEquals("No live", statusAfterCheck(game));
    }
}
