/*
 * Robolectric tests for the ad paths. Each test builds an activity, drains the main looper with
 * idle so posted work runs, and then compares the static AppState fields the ad code fills (native
 * ad, its container, interstitial, banner) with the views on screen. Because those fields are
 * static, a test that must prove it set a value clears that value first.
 */
package com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.AppState;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.tabs.TabLayout;
import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Activities.DashBoardActivity;
import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Activities.SplashActivity;
import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Activities.testActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import adsdk.AdSize;
import adsinternal.MobileAdsCore;
import app.ads2.AdManager;

/** The test screen, consent and ad SDK start, the native ad and the interstitial. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Runs every task already due on the main looper without moving the clock, so posts delayed
     * into the future stay queued.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void testScreenShowsTwoTabsWithCustomViews() {
        testActivity activity = Robolectric.buildActivity(testActivity.class).setup().get();
        idle();
        assertEquals(2, activity.tabLayout.getTabCount());
        // The expected titles, indexed by tab position; tab i must show titles[i] through its
        // custom TextView, not through the tab's own text.
        String[] titles = {"Tab One", "Tab Two"};
        for (int i = 0; i < 2; i++) {
            TabLayout.Tab tab = activity.tabLayout.getTabAt(i);
            assertTrue(tab.getCustomView() instanceof TextView);
            assertEquals(titles[i], ((TextView) tab.getCustomView()).getText().toString());
        }
    }

    @Test
    public void consentThenAdSdkStartEndsWithAnInterstitialLoaded() {
        // Cleared first so that the later assertNotNull proves this start loaded the interstitial
        // and is not seeing a value left by another test.
        AppState.interstitial = null;
        Robolectric.buildActivity(app.dashboard.actions.MainActivity.class).setup();
        idle();
        // One idle is enough for consent and the SDK start to finish and for the interstitial load
        // to complete.
        assertTrue(MobileAdsCore.getInstance().initialized);
        assertNotNull(AppState.interstitial);
    }

    @Test
    public void startScreenShowsANativeAdAndAnInterstitialHidesItWhileShown() {
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        idle();
        LinearLayout container = dashboard.findViewById(R.id.nativeAdSplash);
        assertSame(container, AppState.nativeAdContainer);
        NativeAdView adView = (NativeAdView) container.getChildAt(0);
        assertSame(AppState.nativeAd, adView.nativeAd);
        assertEquals(View.GONE, adView.getIconView().getVisibility());
        assertEquals(View.INVISIBLE, adView.getCallToActionView().getVisibility());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(splash).clearNextStartedActivities(); // the notification permission request
        AdManager.loadInterstitial(splash);
        assertNotNull(AppState.interstitial);
        // The click must not start the dashboard while the interstitial is up.
        splash.findViewById(R.id.startNowSoftwareUpdate).performClick();
        // while the interstitial is up, the native ad is hidden and the dashboard waits
        assertEquals(View.GONE, container.getVisibility());
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(); // shown, then dismissed
        assertEquals(View.VISIBLE, container.getVisibility());
        // Dismissal both restores the native container and clears AppState.interstitial, and only
        // after that is the dashboard started.
        assertNull(AppState.interstitial);
        assertEquals(DashBoardActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anInfoScreenShowsABannerInItsAdsSlot() {
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        idle();
        ((TabLayout) dashboard.findViewById(R.id.tabLayout)).getTabAt(1).select();
        idle();
        // displayinfo is a card on tab 1, so it can only be tapped after the tab change has
        // settled; the screen it opens fills the ads slot.
        dashboard.findViewById(R.id.displayinfo).performClick();
        idle();
        LinearLayout ads = dashboard.findViewById(R.id.ads);
        // The banner must be the last child of the ads slot, so it comes after whatever the layout
        // already holds there.
        assertSame(AppState.banner, ads.getChildAt(ads.getChildCount() - 1));
        assertSame(AdSize.BANNER, AppState.banner.adSize);
        assertTrue(AppState.banner.loaded);
    }
}
