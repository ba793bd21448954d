/*
 * Builds five title/value rows for the display screen, each title a string resource and each value
 * formatted text. Callers read items after construction, and the private add is only called from
 * the constructor.
 */
package app.cpuinfo;

import android.app.Activity;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.Display;

import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.R;

import java.util.ArrayList;

import models.DisplayItem;

/** Reads, once in the constructor, the rows of the display info list from the activity's display. */
public final class DisplayInfoProvider {
    public final ArrayList<DisplayItem> items = new ArrayList<>();

    public DisplayInfoProvider(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics gives the full panel size, including areas such as the system bars that
        // plain metrics may leave out.
        display.getRealMetrics(metrics);
        add(activity, R.string.resolution, metrics.widthPixels + " x " + metrics.heightPixels + " pixels");
        add(activity, R.string.density, metrics.densityDpi + " dpi");
        // The diagonal in inches, from the pixel counts and the physical pixels per inch.
        double inches = Math.hypot(metrics.widthPixels / metrics.xdpi, metrics.heightPixels / metrics.ydpi);
        add(activity, R.string.screen_size, String.format("%.1f inches", inches));
        add(activity, R.string.refresh_rate, String.format("%.0f Hz", display.getRefreshRate()));
        boolean landscape = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        add(activity, R.string.orientation, activity.getString(landscape ? R.string.landscape : R.string.portrait));
    }

    private void add(Activity activity, int titleRes, String value) {
        this.items.add(new DisplayItem(activity.getString(titleRes), value));
    }
}
