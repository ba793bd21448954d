/*
 * Static helpers that read facts about an installed package through PackageManager (version name,
 * last-update date, icon, label, APK size), turn byte counts into unit strings, check the active
 * network type, and probe a store listing over HTTP. Each package lookup catches
 * NameNotFoundException, prints the trace and returns null, or a zero size in getAppSize. Callers
 * must therefore handle null for a package that is not installed. storeUrl supplies the prefix
 * used by isAppOnPlayStore.
 */
package app.dashboard.actions;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class AppInfoUtils {

    /**
     * The store's listing URL prefix, to which a package name is appended. One setting, read only
     * here: the system property store.url, else the public store.
     */
    public static String storeUrl() {
        return System.getProperty("store.url", "https://play.google.com/store/apps/details?id=");
    }

    /**
     * Returns the package's versionName, or null when the package is not installed, because
     * getApplicationInfo then throws and the catch leaves version unset. The two debug logs print
     * lastUpdateTime as raw epoch milliseconds and as a date in the device's default locale;
     * neither affects the result.
     */
    public static String getVersionName(Context context, String packageName) {
        PackageInfo packageInfo;
        PackageManager pm = context.getPackageManager();
        String version = null;
        try {
            if (pm.getApplicationInfo(packageName, 0) != null) {
                packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
                version = packageInfo.versionName;
                StringBuilder append = new StringBuilder().append(packageInfo.lastUpdateTime);
                Log.d("", append.toString());
                Log.d("", "time" + new SimpleDateFormat("MMMM dd, yyyy").format(new Date(packageInfo.lastUpdateTime)));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * Returns the last update time as full month name, two-digit day and four-digit year, in
     * English, like the store page's date. Returns null when the package is not installed.
     */
    public static String getLastUpdateDate(Context context, String packageName) {
        PackageInfo packageInfo;
        PackageManager pm = context.getPackageManager();
        String version = null;
        try {
            if (pm.getApplicationInfo(packageName, 0) != null) {
                packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
                version = packageInfo.versionName;
                StringBuilder append = new StringBuilder().append(packageInfo.lastUpdateTime);
                Log.d("", append.toString());
                // This overwrites the versionName assigned above. Locale.ENGLISH keeps month names
                // in English whatever the device language, so the fifth day of March gives "March
                // 05," followed by the year.
                version = new SimpleDateFormat("MMMM dd, yyyy", Locale.ENGLISH).format(new Date(packageInfo.lastUpdateTime));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * True only when an active network exists and its type is Wi-Fi or mobile. A null active
     * network, or any other network type, gives false.
     */
    public static boolean isWifiOrMobileConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        return (ni != null && ni.getType() == ConnectivityManager.TYPE_WIFI) || (ni != null && ni.getType() == ConnectivityManager.TYPE_MOBILE);
    }

    /**
     * Returns the icon drawable, or null when the package is not installed.
     */
    public static Drawable getAppIcon(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        Drawable ai = null;
        try {
            ApplicationInfo applicationInformation = pm.getApplicationInfo(packageName, 0);
            if (applicationInformation != null) {
                ai = pm.getApplicationIcon(applicationInformation);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return ai;
    }

    /**
     * Returns the label as a String, or null when the package is not installed.
     */
    public static String getAppLabel(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        String appName = null;
        try {
            ApplicationInfo applicationInformation = pm.getApplicationInfo(packageName, 0);
            if (applicationInformation != null) {
                appName = String.valueOf(pm.getApplicationLabel(applicationInformation));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appName;
    }

    @SuppressLint("DefaultLocale")
    public static String getAppSize(Context context, String packageName) {
        float size;
        try {
            size = (float) new File(context.getPackageManager().getApplicationInfo(packageName, 0).publicSourceDir).length();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            size = 0.0f;
        }
        String unit;
        if (size >= 1024.0f) {
            size /= 1024.0f;
            if (size >= 1024.0f) {
                size /= 1024.0f;
                if (size >= 1024.0f) {
                    size /= 1024.0f;
                    unit = "GB";
                } else {
                    unit = "MB";
                }
            } else {
                unit = "KB";
            }
        } else {
            unit = "Bytes";
        }
        return String.format("%.2f", Float.valueOf(size)) + unit;
    }

    @SuppressLint("DefaultLocale")
    public static String formatSize(float totalSize) {
        String unit;
        if (totalSize >= 1024.0f) {
            totalSize /= 1024.0f;
            if (totalSize >= 1024.0f) {
                totalSize /= 1024.0f;
                if (totalSize >= 1024.0f) {
                    totalSize /= 1024.0f;
                    unit = "GB";
                } else {
                    unit = "MB";
                }
            } else {
                unit = "KB";
            }
        } else {
            unit = "Bytes";
        }
        return String.format("%.2f", Float.valueOf(totalSize)) + unit;
    }

    /**
     * The package counts as listed only when a GET of storeUrl() plus the package name answers
     * HTTP 200. Any other code, or any exception such as a bad URL or an I/O failure, yields
     * false. The request blocks the calling thread until the response code arrives.
     */
    public static boolean isAppOnPlayStore(String packageName) {
        try {
            HttpURLConnection urlc = (HttpURLConnection) new URL(storeUrl() + packageName).openConnection();
            urlc.setUseCaches(false);
            urlc.connect();
            int response = urlc.getResponseCode();
            urlc.disconnect();
            return response == HttpURLConnection.HTTP_OK;
        } catch (Exception e) {
            Log.e("isAppLiveOnPlayStore", e.toString());
            return false;
        }
    }
}
