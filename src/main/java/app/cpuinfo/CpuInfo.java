/*
 * Gathers CPU details in its constructor and builds an ordered list of labelled CpuInfoItem rows
 * for display. It reads SoC identity files under soc0 and parses /proc/cpuinfo for the processor
 * name, hardware, bogomips and features. It also runs cat on per-core cpufreq files to get
 * maximum, minimum and current frequencies, which feed the cluster summary, frequency range,
 * per-core running list and an estimated usage percentage. The SoC machine name then keys a lookup
 * in the bundled socList.json asset for family and process rows. I/O failures are caught and lead
 * to placeholders such as "error", the localized unknown string or zero, or to a row being left
 * out.
 */
package app.cpuinfo;

import android.content.Context;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

import model.CpuInfoItem;

public final class CpuInfo {

    public final Context context;
    /**
     * processorName, hardware, bogomips and features stay null when /proc/cpuinfo has no matching
     * key, and their rows are then skipped or replaced; vendor, machine and family become "error"
     * when their file cannot be read.
     */
    public String processorName, hardware, abiList, frequency, driver, bogomips, features, cpuArch, osArch, bitness, running,
       governor, machine, family, vendor, vulkan;
    public int coreCount;
    public String usage;
    /**
     * Filled once, in the constructor, in display order; each item gets a resource label, the
     * value and a fixed key string.
     */
    public ArrayList<CpuInfoItem> entries = new ArrayList<>();
    /**
     * Stays null if the asset cannot be read, and then the SoC lookup is skipped.
     */
    public String socJson = null;
    public BatteryStatusReader helper;

    public CpuInfo(FragmentActivity context) {
        this.context = context;
        // Built only for the preference files its constructor opens; the instance is not kept.
        new PrefsStore(context);
        this.helper = new BatteryStatusReader(context);

        try {
            File socVendor = new File("sys/devices/soc0/vendor");
            BufferedReader vendorReader = new BufferedReader(new FileReader(socVendor));
            // Reads to end of file and keeps the last line, so a one-line sysfs value ends up as
            // the whole result.
            while (true) {
                String vendorName = vendorReader.readLine();
                if (vendorName == null) {
                    break;
                }
                this.vendor = vendorName;
            }
            vendorReader.close();
        } catch (IOException e) {
            this.vendor = "error";
            e.printStackTrace();
        }

        try {
            File socMachine = new File("sys/devices/soc0/machine");
            BufferedReader machineReader = new BufferedReader(new FileReader(socMachine));
            while (true) {
                String machineName = machineReader.readLine();
                if (machineName == null) {
                    break;
                }
                this.machine = machineName;
            }
            machineReader.close();
        } catch (IOException e2) {
            this.machine = "error";
            e2.printStackTrace();
        }

        try {
            File socFamily = new File("sys/devices/soc0/family");
            BufferedReader familyReader = new BufferedReader(new FileReader(socFamily));
            while (true) {
                String familyName = familyReader.readLine();
                if (familyName == null) {
                    break;
                }
                this.family = familyName;
            }
            familyReader.close();
        } catch (IOException e3) {
            this.family = "error";
            e3.printStackTrace();
        }

        try {
            BufferedReader cpuReader = new BufferedReader(new FileReader("/proc/cpuinfo"));

            while (true) {
                String line = cpuReader.readLine();
                if (line == null) {
                    break;
                }
                // Splits on ':' and rejoins with Arrays.toString, so "Hardware\t: Qualcomm"
                // becomes "Hardware\t,  Qualcomm"; the first comma then separates key from value
                // and both are trimmed below.
                String trimmed = Arrays.toString(line.trim().split(":")).replace("[", "").replace("]", "").trim();
                if (trimmed != null && trimmed.contains(",")) {
                    String key = trimmed.substring(0, trimmed.indexOf(","));
                    String value = trimmed.substring(trimmed.indexOf(",") + 1);
                    String keyLower = key.trim();
                    // "Processor" is matched case-sensitively and "model name" ignoring case; when
                    // both occur, whichever line comes later sets processorName.
                    if (keyLower.equals("Processor")) {
                        this.processorName = value.trim();
                    }
                    if (key.trim().equalsIgnoreCase("model name")) {
                        this.processorName = value.trim();
                    }
                    if (key.trim().equalsIgnoreCase("hardware")) {
                        this.hardware = value.trim();
                    }
                    if (key.trim().equalsIgnoreCase("bogomips")) {
                        this.bogomips = value.trim();
                    }
                    if (key.trim().equalsIgnoreCase("features")) {
                        this.features = value.trim();
                    }
                }
            }
            cpuReader.close();
        } catch (IOException e4) {
            e4.printStackTrace();
        }

        String abiStr = Arrays.toString(Build.SUPPORTED_ABIS).replace("[", "").replace("]", "");
        this.abiList = abiStr;
        if (this.processorName != null) {
            this.entries.add(new CpuInfoItem(this.context.getResources().getString(R.string.processor), this.processorName, "processorname"));
        }
        // Falls back to Build.HARDWARE when /proc/cpuinfo has no Hardware line, so this row is
        // always added.
        if (this.hardware == null) {
            this.entries.add(new CpuInfoItem(this.context.getResources().getString(R.string.cpu_hardware), Build.HARDWARE, "hardware"));
        } else {
            this.entries.add(new CpuInfoItem(this.context.getResources().getString(R.string.cpu_hardware), this.hardware, "hardware"));
        }
        this.entries.add(new CpuInfoItem(this.context.getResources().getString(R.string.abi), abiStr, "abi"));

        this.coreCount = BatteryStatusReader.getCoreCount();
        StringBuilder builder10 = new StringBuilder();
        int n10 = BatteryStatusReader.getCoreCount();
        // With four or fewer cores only cpu0 is read and its maximum is reported for all of them,
        // e.g. a value of 1804800 kHz gives "4 x 1.80 GHz".
        if (n10 <= 4) {
            try {
                String cpuPath = "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq";
                Process process = Runtime.getRuntime().exec("cat " + cpuPath);
                String result = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
                process.destroy();
                // cpuinfo_max_freq is in kHz, so dividing by 1,000,000 gives GHz; a missing line
                // yields 0.00.
                float freq = (result != null) ? (Float.parseFloat(result) / 1000000f) : 0f;
                builder10.append(n10);
                builder10.append(" x ");
                builder10.append(String.format("%.2f", freq));
                builder10.append(" GHz\n");
            } catch (IOException e2) {
                e2.getMessage();
            }
        } else {
            // Entries for cores whose read fails or returns nothing stay 0 and therefore group as
            // 0.00 GHz.
            float[] freqs = new float[n10];
            for (int index = 0; index < n10; ++index) {
                try {
                    String path = "/sys/devices/system/cpu/cpu" + index + "/cpufreq/cpuinfo_max_freq";
                    Process p2 = Runtime.getRuntime().exec("cat " + path);
                    String line2 = new BufferedReader(new InputStreamReader(p2.getInputStream())).readLine();
                    p2.destroy();
                    if (line2 != null) {
                        freqs[index] = Float.parseFloat(line2) / 1000000f;
                    }
                } catch (IOException e4) {
                    e4.getMessage();
                }
            }
            // Group consecutive cores sharing the same max frequency into "count x freq GHz" lines
            int count = 0;
            float currentFreq = 0f;
            // Only neighbouring cores are merged: maxima 1.80, 1.80, 1.80, 1.80, 2.42, 2.42, 2.42,
            // 2.84 give "4 x 1.80 GHz", "3 x 2.42 GHz", "1 x 2.84 GHz", while 1.80, 2.42, 1.80
            // would give three separate lines.
            for (int i2 = 0; i2 < n10; ++i2) {
                if (i2 == 0) {
                    currentFreq = freqs[0];
                    ++count;
                } else if (i2 >= 1) {
                    if (currentFreq != freqs[i2]) {
                        builder10.append(count);
                        builder10.append(" x ");
                        builder10.append(String.format("%.2f", currentFreq));
                        builder10.append(" GHz\n");
                        currentFreq = freqs[i2];
                        count = 1;
                    } else {
                        ++count;
                    }
                }
                // Flushes the group still open at the last core, since the loop only emits a group
                // when the frequency changes.
                if (i2 == n10 - 1) {
                    builder10.append(count);
                    builder10.append(" x ");
                    builder10.append(String.format("%.2f", currentFreq));
                    builder10.append(" GHz\n");
                }
            }
        }
        // Strips the final newline; the builder is empty only when the single cpu0 read in the
        // four-core branch threw, which yields the unknown string.
        if (builder10.toString().length() > 0) {
            this.cpuArch = builder10.toString().substring(0, builder10.toString().length() - 1);
        } else {
            this.cpuArch = this.helper.context.getResources().getString(R.string.unknown);
        }
        String governorInfo = "";
        try {
            File gov = new File("/sys/devices/system/cpu/cpu0/cpufreq/scaling_governor");
            BufferedReader reader = new BufferedReader(new FileReader(gov));
            // An empty file makes readLine return null, leaving governor null rather than unknown;
            // the driver read below behaves the same way.
            governorInfo = reader.readLine();
            reader.close();
        } catch (IOException e6) {
            governorInfo = this.helper.context.getResources().getString(R.string.unknown);
            e6.printStackTrace();
        }
        this.governor = governorInfo;
        String driverInfo = "";
        try {
            File driver = new File("/sys/devices/system/cpu/cpu0/cpufreq/scaling_driver");
            BufferedReader reader2 = new BufferedReader(new FileReader(driver));
            driverInfo = reader2.readLine();
            reader2.close();
        } catch (IOException e7) {
            driverInfo = this.helper.context.getResources().getString(R.string.unknown);
            e7.printStackTrace();
        }
        this.driver = driverInfo;
        StringBuilder builder11 = new StringBuilder();
        // Produces one block per core, such as "   Core 0       1804.80 MHz", separated by blank
        // lines; scaling_cur_freq is in kHz and is divided by 1000 for MHz.
        for (int core = 0; core < BatteryStatusReader.getCoreCount(); ++core) {
            builder11.append("   Core ");
            builder11.append(core);
            builder11.append("       ");
            String currentFreqStr = this.helper.context.getResources().getString(R.string.unknown);
            try {
                String cmd = "/sys/devices/system/cpu/cpu" + core + "/cpufreq/" + "scaling_cur_freq";
                Process p3 = Runtime.getRuntime().exec("cat " + cmd);
                BufferedReader reader3 = new BufferedReader(new InputStreamReader(p3.getInputStream()));
                String line3 = reader3.readLine();
                if (line3 != null) {
                    float freqMHz = Float.parseFloat(line3) / 1000f;
                    currentFreqStr = String.format("%.2f", freqMHz) + " MHz";
                }
                p3.destroy();
                reader3.close();
            } catch (IOException e9) {
                e9.printStackTrace();
            }
            builder11.append(currentFreqStr);
            builder11.append("\n\n");
        }
        String allFreq = builder11.toString();
        // Drops the trailing "\n\n" appended after the last core.
        this.running = allFreq.substring(0, allFreq.length() - 2);

        // Sentinels: if no core reports a value, the check below shows unknown instead of printing
        // the extreme integers.
        int minFreq = Integer.MAX_VALUE;
        int maxFreq = Integer.MIN_VALUE;
        // Takes the lowest minimum and highest maximum across all cores, in MHz, so a CPU with
        // clusters from 300000 to 2841600 kHz shows "300 Mhz - 2841 Mhz".
        for (int cpuIndex = 0; cpuIndex < BatteryStatusReader.getCoreCount(); ++cpuIndex) {
            try {
                String minPath = "/sys/devices/system/cpu/cpu" + cpuIndex + "/cpufreq/" + "cpuinfo_min_freq";
                Process pMin = Runtime.getRuntime().exec("cat " + minPath);
                BufferedReader minReader = new BufferedReader(new InputStreamReader(pMin.getInputStream()));
                String maxPath = "/sys/devices/system/cpu/cpu" + cpuIndex + "/cpufreq/" + "cpuinfo_max_freq";
                Process pMax = Runtime.getRuntime().exec("cat " + maxPath);
                BufferedReader maxReader = new BufferedReader(new InputStreamReader(pMax.getInputStream()));
                String minLine = minReader.readLine();
                if (minLine != null) {
                    int currentMin = Integer.parseInt(minLine) / 1000;
                    if (minFreq >= currentMin) {
                        minFreq = currentMin;
                    }
                }
                String maxLine = maxReader.readLine();
                if (maxLine != null) {
                    int currentMax = Integer.parseInt(maxLine) / 1000;
                    if (maxFreq <= currentMax) {
                        maxFreq = currentMax;
                    }
                }
                pMin.destroy();
                minReader.close();
                pMax.destroy();
                maxReader.close();
            } catch (IOException e10) {
                e10.printStackTrace();
            }
        }
        String freqString;
        if (minFreq == Integer.MAX_VALUE || maxFreq == Integer.MIN_VALUE) {
            freqString = this.helper.context.getResources().getString(R.string.unknown);
        } else {
            freqString = minFreq + " Mhz - " + maxFreq + " Mhz";
        }
        this.frequency = freqString;

        // Usage is estimated from current vs. max frequency per core; 50% when the max is unknown
        int freqAvg = 0;
        for (int cpu = 0; cpu < BatteryStatusReader.getCoreCount(); ++cpu) {
            int currentCur = 0;
            int maxCur = 0;
            try {
                String curPath = "/sys/devices/system/cpu/cpu" + cpu + "/cpufreq/" + "scaling_cur_freq";
                Process pCur = Runtime.getRuntime().exec("cat " + curPath);
                BufferedReader curReader = new BufferedReader(new InputStreamReader(pCur.getInputStream()));
                String maxPath = "/sys/devices/system/cpu/cpu" + cpu + "/cpufreq/" + "cpuinfo_max_freq";
                Process pMax = Runtime.getRuntime().exec("cat " + maxPath);
                BufferedReader maxReader = new BufferedReader(new InputStreamReader(pMax.getInputStream()));
                String curLine = curReader.readLine();
                if (curLine != null) {
                    currentCur = Integer.parseInt(curLine) / 1000;
                }
                String maxLine = maxReader.readLine();
                if (maxLine != null) {
                    maxCur = Integer.parseInt(maxLine) / 1000;
                }
                pCur.destroy();
                curReader.close();
                pMax.destroy();
                maxReader.close();
            } catch (IOException e12) {
                e12.getMessage();
            }
            float usagePercent;
            if (maxCur == 0) {
                usagePercent = 0.5f;
            } else {
                usagePercent = (float) currentCur / maxCur;
            }
            // For example, a current value of 1200000 kHz against a 2400000 kHz maximum gives 1200
            // / 2400 = 0.5, adding 50 to the sum.
            freqAvg += (int) (usagePercent * 100f);
        }
        // Integer average of the per-core percentages: 50, 75 and 100 on three cores give 225 / 3
        // = "75%".
        this.usage = (freqAvg / BatteryStatusReader.getCoreCount()) + "%";
        this.entries.add(new CpuInfoItem(this.context.getResources().getString(R.string.cpu_arch), this.cpuArch, "cpuArch"));
        this.entries.add(new CpuInfoItem(this.context.getResources().getString(R.string.cores), String.valueOf(this.coreCount), "cores"));
        this.entries.add(new CpuInfoItem(this.context.getResources().getString(R.string.governor), this.governor, "governor"));
        this.osArch = System.getProperty("os.arch");
        // Treated as 64-bit when any supported ABI name contains "64", such as "arm64-v8a".
        boolean is64 = Arrays.toString(Build.SUPPORTED_ABIS).contains("64");
        this.bitness = is64 ? "64 Bit" : "32 Bit";
        this.entries.add(new CpuInfoItem(this.context.getResources().getString(R.string.cpu_type), bitness + " (" + osArch + ")", "type"));

        this.entries.add(new CpuInfoItem(this.context.getResources().getString(R.string.cpu_driver), this.driver, "driver"));
        this.entries.add(new CpuInfoItem(this.context.getResources().getString(R.string.cpu_freq), this.frequency, "frequency"));
        this.entries.add(new CpuInfoItem(this.context.getResources().getString(R.string.cpu_running), this.running, "running"));
        this.entries.add(new CpuInfoItem(this.context.getResources().getString(R.string.cpu_usage), this.usage, "usage"));
        try {
            // Reads the whole asset into a buffer sized by available() and decodes it with the
            // platform default charset.
            InputStream is = this.context.getAssets().open("socList.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            this.socJson = new String(buffer);
        } catch (IOException e13) {
            e13.printStackTrace();
        }
        if (this.socJson != null) {
            try {
                // The machine name read from soc0 is the lookup key; a value of "error" or a name
                // not listed in the JSON throws JSONException, which is caught below, so no family
                // or process rows are added.
                JSONObject jsonSoc = new JSONObject(this.socJson).getJSONObject(this.machine);
                // Family and process rows are added only when the "CPU" and "FAB" strings are
                // non-empty.
                boolean cpuEmpty = jsonSoc.getString("CPU").equals("");
                if (!cpuEmpty) {
                    jsonSoc.getString("CPU");
                    this.entries.add(new CpuInfoItem(this.context.getResources().getString(R.string.cpufamily), jsonSoc.getString("CPU"), "cpuFamily"));
                }
                boolean fabEmpty = jsonSoc.getString("FAB").equals("");
                if (!fabEmpty) {
                    jsonSoc.getString("FAB");
                    this.entries.add(new CpuInfoItem(this.context.getResources().getString(R.string.cpuprocess), jsonSoc.getString("FAB"), "cpuProcess"));
                }
                // These values are read but not stored; if one is absent, the resulting
                // JSONException arrives after the rows above were already added.
                jsonSoc.getString("MEMORY");
                jsonSoc.getString("BANDWIDTH");
                jsonSoc.getString("CHANNELS");
            } catch (JSONException e15) {
                e15.printStackTrace();
            }
        }
        if (this.bogomips != null) {
            this.entries.add(new CpuInfoItem(this.context.getResources().getString(R.string.bogomips), this.bogomips, "bogomips"));
        }
        if (this.features != null) {
            this.entries.add(new CpuInfoItem(this.context.getResources().getString(R.string.features), this.features, "features"));
        }
        // The Vulkan row is chosen from the SDK level alone: 1.0 below Android P, 1.1 from P on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            this.vulkan = (this.context.getResources().getString(R.string.supported)) + " (1.0)";
        } else {
            this.vulkan = (this.context.getResources().getString(R.string.supported)) + " (1.1)";
        }
        this.entries.add(new CpuInfoItem(this.context.getResources().getString(R.string.vulkan), this.vulkan, "vulkan"));
    }

}
