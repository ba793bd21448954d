/*
 * Wraps a Context to list the packages that own a launcher activity and to fetch one app attribute
 * chosen by a string key. Both methods go through the stored context's PackageManager, so the
 * context must be non-null before either is called.
 */
package app.dashboard.actions;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;

public final class AppPackageHelper {
    public Context context;

    public AppPackageHelper(Context context2) {
        this.context = context2;
    }

    /**
     * Queries activities that match MAIN with the LAUNCHER category and adds each owning package
     * once, in query order. The contains check keeps a package that has several launcher
     * activities from appearing twice.
     */
    public final ArrayList<String> getLauncherPackages() {
        ArrayList<String> mLauncherInfo = new ArrayList<>();
        Intent mainIntent = new Intent("android.intent.action.MAIN", null);
        mainIntent.addCategory("android.intent.category.LAUNCHER");
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        for (ResolveInfo resolveInfo : this.context.getPackageManager().queryIntentActivities(mainIntent, 0)) {
            ActivityInfo activityInfo = resolveInfo.activityInfo;
            if ((activityInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                if ((activityInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                    continue;
                }
            }
            if (!mLauncherInfo.contains(activityInfo.applicationInfo.packageName)) {
                mLauncherInfo.add(activityInfo.applicationInfo.packageName);
            }
        }
        return mLauncherInfo;
    }

    /**
     * "APP_ICON" returns the Drawable, "APP_NAME" the label CharSequence and "APP_VERSION" the
     * versionName String; any other key, or a missing package, returns null. matches is a
     * regular-expression test, but these keys hold no special characters, so they match only the
     * exact text. The cast is unchecked, so a wrong target type fails with ClassCastException at
     * the caller's assignment.
     */
    public final <T> T getAppInfo(String packageName, String key) {
        PackageManager packageManager = this.context.getPackageManager();
        try {
            ApplicationInfo appInfo = packageManager.getApplicationInfo(packageName, 0);
            if (appInfo != null) {
                if (key.matches("APP_ICON")) {
                    return (T) packageManager.getApplicationIcon(appInfo);
                }
                if (key.matches("APP_NAME")) {
                    return (T) packageManager.getApplicationLabel(appInfo);
                }
                if (key.matches("APP_VERSION")) {
                    return (T) this.context.getPackageManager().getPackageInfo(packageName, 0).versionName;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }
}
