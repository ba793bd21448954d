/*
 * Robolectric tests for the Device Info screens. Each test opens the dashboard on its second tab,
 * taps a card and reads values from the screen's list rows by their title. The idle helper moves
 * the main looper forward 500 ms each time, so delayed posts such as the ad closing before an info
 * screen also complete. Device values come from Robolectric's defaults (API 35) or are set up
 * first: screen qualifiers for the display, a soc0 machine file for the CPU, and a sticky
 * broadcast plus a battery property for the battery screen. Most tests end by checking that back
 * lands on the start screen's Device Info page.
 */
package com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Activities.DashBoardActivity;

import app.cpuinfo.BatteryStatusReader;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The system, display, CPU and battery screens opened from the Device Info cards. */
@RunWith(RobolectricTestRunner.class)
public class DeviceInfoOneTest {

    @After
    public void resetPage() {
        // AppState.startPage is static and outlives each test's activities, so it is reset to page
        // 0 after every test.
        androidx.activity.AppState.startPage = 0;
    }

    static void idle() {
        // Moving the clock 500 ms, not just idling, also runs posts delayed within that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** The dashboard, turned to its Device Info tab. */
    static DashBoardActivity dashboard() {
        // Each call builds a new dashboard, so no view state carries over between tests.
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        idle();
        ((TabLayout) dashboard.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // This idle follows the switch to tab 1, Device Info, and lets the pager settle before any
        // card is looked up.
        idle();
        return dashboard;
    }

    /** Taps the Device Info card; the interstitial stand-in closes and the screen opens. */
    static DashBoardActivity open(DashBoardActivity dashboard, int cardId) {
        // The idle lets the tap's delayed steps finish before the new destination is read.
        dashboard.findViewById(cardId).performClick();
        idle();
        return dashboard;
    }

    /** The row of the list with this title, scrolled into view; its value is the child R.id.desc. */
    static View row(DashBoardActivity dashboard, int listId, String title) {
        RecyclerView list = dashboard.findViewById(listId);
        // RecyclerView binds only visible rows, so each position is scrolled to and laid out
        // before its holder is read; a position that is not bound has no holder.
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            View row = list.findViewHolderForAdapterPosition(position).itemView;
            if (title.equals(((TextView) row.findViewById(R.id.title)).getText().toString())) {
                return row;
            }
        }
        // Reaching the end without a match fails the test and names the missing title.
        throw new AssertionError("no row " + title);
    }

    static String value(DashBoardActivity dashboard, int listId, String title) {
        return ((TextView) row(dashboard, listId, title).findViewById(R.id.desc)).getText().toString();
    }

    static String text(DashBoardActivity dashboard, int id) {
        return ((TextView) dashboard.findViewById(id)).getText().toString();
    }

    /** Back leaves the info screen for the start screen on its Device Info page. */
    static void assertBackToDeviceInfo(DashBoardActivity dashboard) {
        dashboard.onBackPressed();
        idle();
        // Back must land on starting_fragment with the pager on page 1, not page 0.
        assertEquals(R.id.starting_fragment, dashboard.navController.getCurrentDestination().getId());
        assertEquals(1, ((ViewPager2) dashboard.findViewById(R.id.viewPager2)).getCurrentItem());
    }

    @Test
    public void systemCardShowsVersionReleaseDateRootAndCopiesARow() {
        DashBoardActivity dashboard = open(dashboard(), R.id.System);
        assertEquals(R.id.infosystem_fragment, dashboard.navController.getCurrentDestination().getId());
        assertEquals("System info", text(dashboard, R.id.title));
        assertEquals(Build.VERSION.RELEASE, text(dashboard, R.id.tv_version));
        assertEquals("Released: September 3, 2024", text(dashboard, R.id.tv_releasedate)); // API 35
        assertEquals("Root: No", text(dashboard, R.id.tv_root));
        assertEquals("35", value(dashboard, R.id.recycler_system, "API Level"));
        assertEquals("No", value(dashboard, R.id.recycler_system, "Root Access"));
        // Robolectric's MediaDrm supports no scheme: both DRM cards stay hidden.
        assertEquals(View.GONE, dashboard.findViewById(R.id.card2).getVisibility());
        assertEquals(View.GONE, dashboard.findViewById(R.id.card3).getVisibility());

        // A long press copies the row's value, not its title, and shows a toast reading "Copied "
        // followed by the title.
        row(dashboard, R.id.recycler_system, "API Level").performLongClick();
        ClipboardManager clipboard = (ClipboardManager) dashboard.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("35", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied API Level", ShadowToast.getTextOfLatestToast());
        assertBackToDeviceInfo(dashboard);

        // A release newer than the screen's date table opens too, with no date.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 36);
        // Opened again from the start screen that the back step above left in place.
        try {
            open(dashboard, R.id.System);
        } finally {
            // Restored in finally so that a failing open still leaves SDK_INT at 35 for the tests
            // that follow.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
        assertEquals("36", value(dashboard, R.id.recycler_system, "API Level"));
        // With no table entry the release date view is empty, but it is still present.
        assertEquals("", text(dashboard, R.id.tv_releasedate));
    }

    /**
     * w300dp-h320dp at xhdpi, which is 2 px per dp and 320 dpi, gives 600 x 640 pixels.
     */
    @Test
    @Config(qualifiers = "w300dp-h320dp-xhdpi")
    public void displayCardShowsTheConfiguredDisplayAndItsFabOpensSettings() {
        DashBoardActivity dashboard = open(dashboard(), R.id.displayinfo);
        assertEquals(R.id.infodisplay_fragment, dashboard.navController.getCurrentDestination().getId());
        assertEquals("600 x 640 pixels", value(dashboard, R.id.recycler_display, "Resolution"));
        assertEquals("320 dpi", value(dashboard, R.id.recycler_display, "Density"));
        assertEquals("60 Hz", value(dashboard, R.id.recycler_display, "Refresh Rate"));
        assertEquals("Portrait", value(dashboard, R.id.recycler_display, "Orientation"));

        View fab = dashboard.findViewById(R.id.fab_display);
        fab.performClick();
        // The fab opens the system display settings.
        assertEquals("android.settings.DISPLAY_SETTINGS", shadowOf(dashboard).getNextStartedActivity().getAction());
        RecyclerView list = dashboard.findViewById(R.id.recycler_display);
        // The list starts from the top; scrolling down 40 px hides the fab, and scrolling back up
        // shows it again.
        list.scrollToPosition(0);
        idle();
        list.scrollBy(0, 40);
        idle();
        assertFalse(fab.isShown());
        list.scrollBy(0, -40);
        idle();
        assertTrue(fab.isShown());
        assertBackToDeviceInfo(dashboard);
    }

    @Test
    public void cpuCardShowsWhatCpuInfoReadsAndCopiesARow() {
        DashBoardActivity dashboard = open(dashboard(), R.id.Cpu);
        assertEquals(R.id.infocpu_fragment, dashboard.navController.getCurrentDestination().getId());
        assertEquals("Cpu info", text(dashboard, R.id.title));
        // The core count is taken from BatteryStatusReader.getCoreCount on the host, not
        // hard-coded.
        assertEquals(String.valueOf(BatteryStatusReader.getCoreCount()), value(dashboard, R.id.recycler_cpu, "Cores"));
        assertEquals("Supported (1.1)", value(dashboard, R.id.recycler_cpu, "Vulkan"));
        // ABIs are expected in Build.SUPPORTED_ABIS order, joined with ", ".
        assertEquals(String.join(", ", Build.SUPPORTED_ABIS), value(dashboard, R.id.recycler_cpu, "Supported ABIs"));

        row(dashboard, R.id.recycler_cpu, "Cores").performLongClick();
        ClipboardManager clipboard = (ClipboardManager) dashboard.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(String.valueOf(BatteryStatusReader.getCoreCount()), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied Cores", ShadowToast.getTextOfLatestToast());
        assertBackToDeviceInfo(dashboard);
    }

    @Test
    public void cpuRowsNameTheSocFoundInTheShippedSocList() throws Exception {
        // CpuInfo reads sys/devices/soc0/machine against the working directory, "/" on a device.
        File machine = new File("sys/devices/soc0/machine");
        machine.getParentFile().mkdirs();
        // A relative path, so the file lands under the test's working directory and the reader
        // finds it there.
        Files.write(machine.toPath(), "SM8150\n".getBytes());
        try {
            DashBoardActivity dashboard = open(dashboard(), R.id.Cpu);
            // The shipped SoC list must have an entry for SM8150 that yields these values.
            assertEquals("7 nm", value(dashboard, R.id.recycler_cpu, "Process"));
            assertTrue(value(dashboard, R.id.recycler_cpu, "CPU Family").contains("Kryo 485"));
        } finally {
            // Deleted deepest first, because File.delete removes a directory only when it is
            // empty; this order clears all four.
            for (String path : new String[] {"sys/devices/soc0/machine", "sys/devices/soc0", "sys/devices", "sys"}) {
                new File(path).delete();
            }
        }
    }

    static void sendBattery() {
        // The broadcast is sticky, so a receiver registered later still gets it at registration.
        // Level 55 of scale 100 gives 55%, temperature 305 is in tenths of a degree (30.5 °C), and
        // voltage 4200 is shown as 4200 mV.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 55).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4200).putExtra(BatteryManager.EXTRA_TEMPERATURE, 305)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion"));
    }

    @Test
    public void batteryCardShowsTheBroadcastAndItsFabOpensBatteryUsage() {
        sendBattery();
        // Set before the screen opens, since the current row reads it when the screen is built.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(BatteryManager.class))
                .setIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW, -450000); // microamperes, discharging
        DashBoardActivity dashboard = open(dashboard(), R.id.battery);
        assertEquals(R.id.infobattery_fragment, dashboard.navController.getCurrentDestination().getId());
        assertEquals("55%", text(dashboard, R.id.txt_level));
        assertEquals("Charging", text(dashboard, R.id.txt_status));
        // -450000 µA is shown as 450 mA: divided by 1000 and without the sign.
        assertEquals(" : 450 mA", text(dashboard, R.id.txt_current));
        assertEquals("Good", value(dashboard, R.id.recycler_battery, "Health"));
        assertEquals("55%", value(dashboard, R.id.recycler_battery, "Level"));
        assertEquals("4200 mV", value(dashboard, R.id.recycler_battery, "Voltage"));
        assertEquals("USB port", value(dashboard, R.id.recycler_battery, "Power Source"));
        assertEquals("Li-ion", value(dashboard, R.id.recycler_battery, "Technology"));
        // Formatted with String.format so the decimal separator follows the default locale, as it
        // does on the screen.
        assertEquals(String.format("%.1f", 30.5f) + " \u00b0C", value(dashboard, R.id.recycler_battery, "Temperature"));

        // Back on it from the back stack, it lists each entry once.
        dashboard.navController.navigate(R.id.starting_fragment);
        // Navigating away and popping back creates the battery view again.
        idle();
        dashboard.navController.popBackStack();
        idle();
        // 8 rows after returning, so building the view a second time must not append the rows
        // again.
        assertEquals(8, ((RecyclerView) dashboard.findViewById(R.id.recycler_battery)).getAdapter().getItemCount());
        dashboard.findViewById(R.id.fab_battery).performClick();
        assertEquals(Intent.ACTION_POWER_USAGE_SUMMARY, shadowOf(dashboard).getNextStartedActivity().getAction());
        assertBackToDeviceInfo(dashboard);
    }

    @Test
    public void batteryTemperatureFollowsTheFahrenheitSetting() {
        // The temp flag in PREF switches the screen to Fahrenheit: 30.5 °C × 9/5 + 32 = 86.9 °F.
        RuntimeEnvironment.getApplication().getSharedPreferences("PREF", Context.MODE_PRIVATE).edit().putBoolean("temp", true).commit();
        sendBattery();
        DashBoardActivity dashboard = open(dashboard(), R.id.battery);
        assertEquals(String.format("%.1f", 86.9f) + " \u00b0F", value(dashboard, R.id.recycler_battery, "Temperature"));
    }
}
