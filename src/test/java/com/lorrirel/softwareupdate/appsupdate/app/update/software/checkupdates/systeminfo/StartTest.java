/*
 * Robolectric tests that drive the splash screen and the dashboard the way a first-time user meets
 * them, advancing the paused main looper by hand after each action. The splash test checks four
 * things: the notification permission request, the timed reveal of the start card, and that
 * clicking it launches the dashboard and finishes the splash. The dashboard tests check the start
 * destination, the two tabs, the drawer's menu intents, the exit dialog and the starting page.
 * They share the static AppState.startPage, which the last test sets to 1 and always puts back to
 * 0.
 */
package com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Activities.DashBoardActivity;
import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Activities.SplashActivity;

import app.dashboard.actions.AppInfoUtils;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Splash, dashboard shell and start screen, as a new user meets them. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Runs every main-looper task already due without moving the clock, so delayed posts stay
     * queued; timed steps use idleFor instead.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void splashRevealsStartCardAfterEightSecondsAndOpensDashboard() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // setup() runs create, start and resume, so the request must come during that lifecycle;
        // index 0 is the first permission of the last request.
        assertEquals("android.permission.POST_NOTIFICATIONS", shadowOf(splash).getLastRequestedPermission().requestedPermissions[0]);
        View card = splash.findViewById(R.id.startNowSoftwareUpdate);
        // 7900 ms followed by 200 ms brackets the reveal: the card is still GONE at 7.9 s and
        // VISIBLE by 8.1 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(7900));
        assertEquals(View.GONE, card.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.progessingbar).getVisibility());

        card.performClick();
        // The click's work may be posted, so the looper is drained before reading the started
        // intent.
        idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(DashBoardActivity.class.getName(), next.getComponent().getClassName());
        // The splash must have called finish(), so Back from the dashboard cannot return to it.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void dashboardShowsTwoTabsDrawerAndExitDialog() {
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        // Lets the navigation host and the pager attach before anything is read from them.
        idle();
        assertEquals(R.id.starting_fragment, dashboard.navController.getCurrentDestination().getId());
        TabLayout tabs = dashboard.findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Updates Finder", tabs.getTabAt(0).getText());
        assertEquals("Device Info", tabs.getTabAt(1).getText());
        assertEquals(0, ((ViewPager2) dashboard.findViewById(R.id.viewPager2)).getCurrentItem());
        // isShown is true only if the view and every ancestor are visible, so the start button
        // must be on the displayed page.
        assertTrue(dashboard.findViewById(R.id.startscanning).isShown());

        dashboard.binding.appBarMain.imageViewNav.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        dashboard.binding.drawer.computeScroll(); // the drawer's slide runs from draw(), which Robolectric doesn't call
        idle();
        assertTrue(dashboard.binding.drawer.isDrawerOpen(GravityCompat.START));
        dashboard.binding.includeMenu.rateUs.performClick();
        // getNextStartedActivity removes the intent it returns, so each later call sees only the
        // intent from the next click.
        Intent rate = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(AppInfoUtils.storeUrl() + dashboard.getPackageName(), rate.getDataString());
        dashboard.binding.includeMenu.updateOsTv.performClick();
        assertEquals("android.settings.SYSTEM_UPDATE_SETTINGS", shadowOf(dashboard).getNextStartedActivity().getAction());
        dashboard.binding.includeMenu.share.performClick();
        // The share goes through a chooser, so the real share intent is read from its
        // EXTRA_INTENT.
        Intent share = shadowOf(dashboard).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(dashboard.getPackageName()));
        dashboard.binding.includeMenu.moreapps.performClick();
        assertTrue(shadowOf(dashboard).getNextStartedActivity().getDataString().contains("/store/apps/developer?id="));

        // Back does not finish at once; it opens a confirmation dialog.
        dashboard.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.findViewById(R.id.decline_linear).performClick();
        assertFalse(exit.isShowing());
        // Declining only dismisses the dialog and keeps the dashboard alive.
        assertFalse(dashboard.isFinishing());

        dashboard.onBackPressed();
        // The second Back opens a fresh dialog, so the latest one is fetched again rather than
        // reusing the dismissed one.
        Dialog exitAgain = ShadowDialog.getLatestDialog();
        exitAgain.findViewById(R.id.allow_linear).performClick();
        assertFalse(exitAgain.isShowing());
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void startScreenOpensOnTheStoredPage() {
        // The static value is read while the activity is built, so it must be set before
        // buildActivity.
        androidx.activity.AppState.startPage = 1;
        try {
            DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
            idle();
            assertEquals(1, ((ViewPager2) dashboard.findViewById(R.id.viewPager2)).getCurrentItem());
            // The codecs view is shown only when page 1 is displayed, which confirms the pager did
            // more than change its index.
            assertTrue(dashboard.findViewById(R.id.codecsinfo).isShown());
        } finally {
            // Restoring in finally, even after a failed assertion, keeps other tests that expect
            // page 0 independent of run order.
            androidx.activity.AppState.startPage = 0;
        }
    }
}
