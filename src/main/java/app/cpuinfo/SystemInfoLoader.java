/*
 * Gathers the system info screen's data in a single pass in the constructor. It makes eleven rows
 * in a fixed order from build constants, runtime properties, the locale, the uptime and an su
 * probe, then runs two DRM reads that fill fixed arrays by index. Because the rows are positional,
 * inserting a row earlier would shift the positions the class comment names.
 */
package app.cpuinfo;

import android.content.Context;
import android.media.MediaDrm;
import android.os.Build;
import android.os.SystemClock;
import android.text.format.DateUtils;

import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import java.util.UUID;

import models.DisplayItem;

/**
 * Reads, once in the constructor, the rows of the system info list and the properties of the
 * Widevine and ClearKey DRM schemes. Row 0 is the Android version, row 1 the API level and row 10
 * the root state ("Yes" or "No").
 */
public final class SystemInfoLoader {
    public final ArrayList<DisplayItem> systemItems = new ArrayList<>();
    /** vendor, version, algorithms, system id, security level, max HDCP, max sessions, usage, HDCP. */
    public final String[] widevineValues = new String[9];
    /** vendor, version. */
    public final String[] clearkeyValues = new String[2];

    public SystemInfoLoader(Context context) {
        add(context, R.string.android_version, Build.VERSION.RELEASE);
        add(context, R.string.api_level, String.valueOf(Build.VERSION.SDK_INT));
        add(context, R.string.build_id, Build.ID);
        add(context, R.string.build_number, Build.DISPLAY);
        add(context, R.string.bootloader, Build.BOOTLOADER);
        add(context, R.string.baseband, Build.getRadioVersion());
        add(context, R.string.java_vm, System.getProperty("java.vm.version"));
        add(context, R.string.kernel, System.getProperty("os.version"));
        add(context, R.string.language, Locale.getDefault().getDisplayLanguage());
        // elapsedRealtime counts milliseconds since boot, sleep included. Dividing by 1000 gives
        // seconds, so 3,725,000 ms becomes 3725 s, shown as 1:02:05.
        add(context, R.string.uptime, DateUtils.formatElapsedTime(SystemClock.elapsedRealtime() / 1000));
        add(context, R.string.root_access, isRooted() ? "Yes" : "No");
        // Each property name fills the array slot of the same index, so the order of names must
        // match the order the field comments give.
        readDrm(UUID.fromString("edef8ba9-79d6-4ace-a3c8-27dcd51d21ed"), this.widevineValues, "vendor", "version", "algorithms",
                "systemId", "securityLevel", "maxHdcpLevel", "maxNumberOfSessions", "usageReportingSupport", "hdcpLevel");
        readDrm(UUID.fromString("e2719d58-a985-b3c9-781a-b030af78d30e"), this.clearkeyValues, "vendor", "version");
    }

    private void add(Context context, int titleRes, String value) {
        this.systemItems.add(new DisplayItem(context.getString(titleRes), value));
    }

    /** A device counts as rooted when an su binary sits in one of the usual places. */
    private static boolean isRooted() {
        // Checks each path in turn and stops at the first that exists. A path the app can't see
        // counts as absent.
        for (String path : new String[] {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su", "/system/sd/xbin/su"}) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    /** Fills values with the named properties of the scheme; they stay null where it isn't supported. */
    private static void readDrm(UUID scheme, String[] values, String... properties) {
        // When the scheme is unsupported, the MediaDrm constructor is never called.
        if (!MediaDrm.isCryptoSchemeSupported(scheme)) {
            return;
        }
        try {
            MediaDrm drm = new MediaDrm(scheme);
            for (int i = 0; i < properties.length; i++) {
                // values needs at least as many slots as there are names, or the index throws and
                // the catch below takes it.
                values[i] = drm.getPropertyString(properties[i]);
            }
            drm.release();
        } catch (Exception e) {
            // A failure partway through leaves the earlier slots filled and the rest null, and the
            // error is only printed.
            e.printStackTrace();
        }
    }
}
