/*
 * Built with a context, it reads the unit preference once at construction, so a later change to
 * "temp" is seen only by a new instance. getCoreCount is static and needs no instance.
 */
package app.cpuinfo;

import android.content.Context;

import java.io.File;
import java.util.regex.Pattern;

/**
 * Context and settings shared by the device info screens: the temperature unit chosen in the
 * "temp" preference, and the number of CPU cores.
 */
public final class BatteryStatusReader {
    public final Context context;
    public final boolean fahrenheit;

    public BatteryStatusReader(Context context) {
        this.context = context;
        this.fahrenheit = new PrefsStore(context).prefs.getBoolean("temp", false);
    }

    /**
     * Counts the cpuN folders of /sys/devices/system/cpu; where none can be read, the processors
     * the runtime reports.
     */
    public static int getCoreCount() {
        // The pattern must match the whole name, so entries such as cpufreq or cpuidle are not
        // counted. For example, folders cpu0 to cpu7 give 8.
        Pattern core = Pattern.compile("cpu[0-9]+");
        File[] cores = new File("/sys/devices/system/cpu/").listFiles(file -> core.matcher(file.getName()).matches());
        return cores == null || cores.length == 0 ? Runtime.getRuntime().availableProcessors() : cores.length;
    }
}
