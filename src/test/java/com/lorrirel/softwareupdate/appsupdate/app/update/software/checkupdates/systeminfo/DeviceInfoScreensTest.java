/*
 * Checks the sensor, device, codec and input-device screens that the dashboard opens from its
 * "Device Info" page, using Robolectric. Each test first seeds a shadowed system service through
 * the application context: sensors, package features, telephony and SIMs, the codec list or input
 * devices. It then calls open, which builds the dashboard, switches the ViewPager2 to page 1 and
 * taps a card. The test reads what the screen shows through rows, which flattens every laid-out
 * list row into a pipe-joined string. backToDeviceInfoPage checks that back returns to the start
 * screen. After that, reopen can tap a card again on the same activity, so the screen is rebuilt
 * and picks up newly seeded state.
 */
package com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.input.InputManager;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Looper;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Activities.DashBoardActivity;

import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Fragments.DeviceInfoFragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.InputDeviceBuilder;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.SensorBuilder;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The sensor, device, codec and input device screens opened from the "Device Info" tab. */
@RunWith(RobolectricTestRunner.class)
public class DeviceInfoScreensTest {
    /**
     * Robolectric's application; the sensors, features, SIMs and input devices seeded through its
     * services are what the screens go on to show, as the assertions require.
     */
    final Context context = RuntimeEnvironment.getApplication();

    /**
     * Runs every task already queued on the main looper. Page switches, clicks and fragment work
     * queue tasks there, so each step calls this before anything is asserted.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the dashboard on its "Device Info" page and taps the card; returns the dashboard on the new screen. */
    static DashBoardActivity open(int cardId, int destination) {
        // setup() takes the activity through create, start, resume and visible, so its views and
        // NavController exist before idling.
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        idle();
        return reopen(dashboard, cardId, destination);
    }

    /**
     * Needs an activity on the start screen. Page 1 must be shown before findViewById can reach
     * the card. Passing false skips the smooth scroll, so the page is in place after a single
     * idle.
     */
    static DashBoardActivity reopen(DashBoardActivity dashboard, int cardId, int destination) {
        ((ViewPager2) dashboard.findViewById(R.id.viewPager2)).setCurrentItem(1, false);
        idle();
        dashboard.findViewById(cardId).performClick();
        idle();
        // Fails fast if the tap did not navigate, before any row of the wrong screen is read.
        assertEquals(destination, dashboard.navController.getCurrentDestination().getId());
        return dashboard;
    }

    /** Back returns to the start screen on its "Device Info" page. */
    static void backToDeviceInfoPage(DashBoardActivity dashboard) {
        dashboard.onBackPressed();
        idle();
        assertEquals(R.id.starting_fragment, dashboard.navController.getCurrentDestination().getId());
        // Checks that the start screen keeps the pager on page 1, not only that navigation popped.
        assertEquals(1, ((ViewPager2) dashboard.findViewById(R.id.viewPager2)).getCurrentItem());
    }

    /** The texts of each row the list shows, row by row. */
    static List<String> rows(DashBoardActivity dashboard, int recyclerId) {
        RecyclerView recycler = dashboard.findViewById(recyclerId);
        // Robolectric gives the RecyclerView no layout pass of its own. Measuring it exactly at
        // 480 by 20000 px and laying it out creates a child for every row these tests use, up to
        // 14, in top-to-bottom order, so child i is row i.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 20000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            StringBuilder text = new StringBuilder();
            texts(recycler.getChildAt(i), text);
            // trim only strips whitespace, so each TextView's trailing '|' is kept. A row with no
            // visible text comes out as "".
            rows.add(text.toString().trim());
        }
        return rows;
    }

    /**
     * Walks the tree depth-first and appends each TextView's text followed by '|'. Button is a
     * TextView, so labels count too. A GONE or INVISIBLE view is skipped along with its whole
     * subtree, so hidden fields never reach the expected strings.
     */
    static void texts(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            text.append(((TextView) view).getText()).append('|');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    String clipboard() {
        // Reads the text of the first item in the primary clip. It throws if nothing has been
        // copied yet, which makes a long press that copies nothing fail the test.
        return ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    /**
     * SensorBuilder only sets type and name. The string type, vendor and power are written into
     * the Sensor's private fields by reflection so the row can show them. For example, power 1.5f
     * is expected as "Power : 1.5mA".
     */
    void sensor(int type, String stringType, String name, String vendor, float power) {
        Sensor sensor = SensorBuilder.newBuilder().setType(type).setName(name).build();
        ReflectionHelpers.setField(sensor, "mStringType", stringType);
        ReflectionHelpers.setField(sensor, "mVendor", vendor);
        ReflectionHelpers.setField(sensor, "mPower", power);
        shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE)).addSensor(sensor);
    }

    @Test
    public void sensorScreenListsEachSensorAndCopiesItOnLongPress() {
        // Robolectric lists sensors by type number, so the barometer, whose kind matches no
        // keyword, comes first.
        sensor(Sensor.TYPE_PRESSURE, Sensor.STRING_TYPE_PRESSURE, "Baro P0", "Infineon", 0.1f);
        sensor(Sensor.TYPE_PROXIMITY, Sensor.STRING_TYPE_PROXIMITY, "Prox A1", "Acme", 0.25f);
        sensor(Sensor.TYPE_RELATIVE_HUMIDITY, Sensor.STRING_TYPE_RELATIVE_HUMIDITY, "Humid S2", "Bosch", 1.5f);
        DashBoardActivity dashboard = open(R.id.sensorinfo, R.id.infosensor_fragment);
        assertEquals("Sensor info", dashboard.binding.appBarMain.title.getText().toString());
        // The count matches the three sensors added above.
        assertEquals("3 Sensors available", ((TextView) dashboard.findViewById(R.id.txt_sensorcount)).getText().toString());
        assertEquals(List.of("Baro P0|Vendor : Infineon|Type : PRESSURE|Power : 0.1mA|",
                "Prox A1|Vendor : Acme|Type : PROXIMITY|Power : 0.25mA|",
                "Humid S2|Vendor : Bosch|Type : RELATIVE HUMIDITY|Power : 1.5mA|"), rows(dashboard, R.id.recycler_sensor));

        RecyclerView recycler = dashboard.findViewById(R.id.recycler_sensor);
        // Child 2 is the third row, Humid S2, because the rows are laid out in list order.
        recycler.getChildAt(2).findViewById(R.id.card_sensor).performLongClick();
        assertEquals("Sensor name : Humid S2\nVendor : Bosch\nPower : 1.5mA\nType : RELATIVE HUMIDITY\n", clipboard());
        assertEquals("Copied Humid S2 details", ShadowToast.getTextOfLatestToast());
        backToDeviceInfoPage(dashboard);
    }
    @Test
    public void deviceScreenAsksForThePhonePermissionThenListsTheSims() {
        // hasSystemFeature answers from this set, which gives row 10 "USB host|Supported".
        // getSystemAvailableFeatures answers from the list built below.
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_USB_HOST, true);
        for (String name : new String[] {PackageManager.FEATURE_USB_HOST, PackageManager.FEATURE_CAMERA, null}) {
            FeatureInfo feature = new FeatureInfo(); // the one without a name stands for the OpenGL ES version
            feature.name = name;
            shadowOf(context.getPackageManager()).addSystemAvailableFeature(feature);
        }
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
        // Two active SIMs. Without READ_PHONE_STATE they collapse into one "Network operator"
        // prompt row, so the list has 13 rows. Once the permission is granted there is one row per
        // SIM, which gives 14.
        shadowOf((SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE)).setActiveSubscriptionInfos(
                SubscriptionInfoBuilder.newBuilder().setId(1).setCarrierName("Carrier One").buildSubscriptionInfo(),
                SubscriptionInfoBuilder.newBuilder().setId(2).setCarrierName("Carrier Two").buildSubscriptionInfo());
        DashBoardActivity dashboard = open(R.id.Devices, R.id.infodevices_fragment);
        assertEquals(Build.MANUFACTURER + "\n" + Build.MODEL, ((TextView) dashboard.findViewById(R.id.name)).getText().toString());
        List<String> rows = rows(dashboard, R.id.recycler_device);
        assertEquals("Model|" + Build.MODEL + "|", rows.get(0));
        assertEquals("Phone type|GSM|", rows.get(7));
        assertEquals("Network operator|Requires phone permission (tap to allow)|", rows.get(8));
        assertEquals("Build fingerprint|" + Build.FINGERPRINT + "|", rows.get(9));
        assertEquals("USB host|Supported|", rows.get(10));
        assertEquals("Device features|3 (tap here)|", rows.get(12));

        RecyclerView recycler = dashboard.findViewById(R.id.recycler_device);
        recycler.getChildAt(12).performClick();
        // The activity's primary navigation fragment hosts the destinations, and its first child
        // fragment is the DeviceInfoFragment being shown.
        DeviceInfoFragment fragment = (DeviceInfoFragment) dashboard.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getFragments().get(0);
        // Clicking row 12 is what fills featureList, so that click must come before this check.
        assertEquals(Set.of(PackageManager.FEATURE_USB_HOST, PackageManager.FEATURE_CAMERA), new HashSet<>(fragment.featureList));
        recycler.getChildAt(8).performClick();
        // Tapping the operator row while the permission is missing asks for READ_PHONE_STATE, and
        // the shadow records that request.
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(dashboard).getLastRequestedPermission().requestedPermissions[0]);
        // The long press copies only the value column, here Build.MODEL, and shows a toast naming
        // the field.
        recycler.getChildAt(0).performLongClick();
        assertEquals(Build.MODEL, clipboard());
        assertEquals("Copied Model", ShadowToast.getTextOfLatestToast());
        dashboard.findViewById(R.id.card_device).performClick();
        assertEquals("android.settings.DEVICE_INFO_SETTINGS", shadowOf(dashboard).getNextStartedActivity().getAction());
        backToDeviceInfoPage(dashboard);

        // The grant only takes effect once the screen is built again, which is why the test
        // reopens the card.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        rows = rows(reopen(dashboard, R.id.Devices, R.id.infodevices_fragment), R.id.recycler_device);
        assertEquals("Network operator|Carrier One|", rows.get(8));
        assertEquals("Network operator|Carrier Two|", rows.get(9));
        assertEquals(14, rows.size());
        backToDeviceInfoPage(dashboard);
    }
    /**
     * Builds a codec with one capability per MIME type, each given a single flexible YUV420 color
     * format. The name and types are what the codec row shows.
     */
    static MediaCodecInfo codec(String name, String... types) {
        MediaCodecInfo.CodecCapabilities[] capabilities = new MediaCodecInfo.CodecCapabilities[types.length];
        for (int i = 0; i < types.length; i++) {
            MediaFormat format = new MediaFormat();
            format.setString(MediaFormat.KEY_MIME, types[i]);
            capabilities[i] = MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format)
                    .setColorFormats(new int[] {MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible}).build();
        }
        return MediaCodecInfoBuilder.newBuilder().setName(name).setCapabilities(capabilities).build();
    }

    @Test
    public void codecScreenListsEachCodecWithItsTypes() {
        ShadowMediaCodecList.addCodec(codec("c2.test.avc.decoder", MediaFormat.MIMETYPE_VIDEO_AVC, MediaFormat.MIMETYPE_VIDEO_HEVC));
        ShadowMediaCodecList.addCodec(codec("c2.test.vp9.encoder", MediaFormat.MIMETYPE_VIDEO_VP9));
        DashBoardActivity dashboard = open(R.id.codecsinfo, R.id.infocodecs_fragment);
        // Each row shows the codec's types joined with ", " and then its name, in the order the
        // codecs were added. MIMETYPE_VIDEO_VP9 is shown by its value, video/x-vnd.on2.vp9.
        assertEquals(List.of("video/avc, video/hevc|c2.test.avc.decoder|", "video/x-vnd.on2.vp9|c2.test.vp9.encoder|"),
                rows(dashboard, R.id.recycler_codecs));
        backToDeviceInfoPage(dashboard);
    }

    @Test
    public void inputDeviceScreenShowsOneCardPerDeviceOrTheEmptyText() {
        DashBoardActivity dashboard = open(R.id.inputdevice, R.id.infoinputdevice_fragment);
        // No input device has been added yet, so only the empty text shows.
        assertTrue(dashboard.findViewById(R.id.txtNoInput).isShown());
        backToDeviceInfoPage(dashboard);

        InputManager inputManager = context.getSystemService(InputManager.class);
        // The vendor and product IDs are shown in decimal: 0x45e is 1118 and 0x28e is 654. The
        // sources are shown in hex, KEYBOARD 0x101 | GAMEPAD 0x401 = 0x501. The motion range goes
        // from -1 to 1, so Range is 2.0, with flat 0.1, fuzz 0.2 and resolution 0.5. Its source,
        // SOURCE_JOYSTICK, is shown as 0x1000010.
        shadowOf(inputManager).addInputDevice(InputDeviceBuilder.newBuilder().setId(3).setName("Pad").setDescriptor("d3")
                .setVendorId(0x45e).setProductId(0x28e).setKeyboardType(InputDevice.KEYBOARD_TYPE_NON_ALPHABETIC)
                .setSources(InputDevice.SOURCE_KEYBOARD | InputDevice.SOURCE_GAMEPAD)
                .addMotionRange(MotionEvent.AXIS_X, InputDevice.SOURCE_JOYSTICK, -1f, 1f, 0.1f, 0.2f, 0.5f).build());
        shadowOf(inputManager).addInputDevice(InputDeviceBuilder.newBuilder().setId(5).setName("Touch").setDescriptor("d5")
                .setSources(InputDevice.SOURCE_TOUCHSCREEN).build());
        // Devices added after the screen was built only appear once the card is tapped again.
        reopen(dashboard, R.id.inputdevice, R.id.infoinputdevice_fragment);
        assertEquals(View.GONE, dashboard.findViewById(R.id.txtNoInput).getVisibility());
        // Between the two device cards the list has a child with no visible text, which is the ""
        // entry.
        assertEquals(List.of("Pad|Descriptor: |d3|Vendor ID: 1118|Product ID: 654|Has vibrator: false|Keyboard type: Non-Alphabetic|"
                        + "Input device ID: 3|Sources: |0x501 (Keyboard, GamePad)|Axis: AXIS_X|Range: 2.0|Resolution: 0.5|Flat: 0.1|"
                        + "Fuzz: 0.2|Source: 0x1000010|", "",
                "Touch|Descriptor: |d5|Vendor ID: 0|Product ID: 0|Has vibrator: false|Keyboard type: None|Input device ID: 5|"
                        + "Sources: |0x1002 (TouchScreen)|"), rows(dashboard, R.id.recycler_input));
        backToDeviceInfoPage(dashboard);
    }
}
