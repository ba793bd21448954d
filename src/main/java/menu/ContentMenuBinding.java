/*
 * Holds the drawer menu's text entries: scan, downloaded apps, system apps, OS update, rate, share
 * and more apps. The dashboard reaches them as binding.includeMenu.
 */
package menu;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of layout include_menu, the drawer's items. */
public final class ContentMenuBinding {
    public final TextView downloadedAppsTv;
    public final TextView moreapps;
    public final TextView rateUs;
    public final TextView scanTv;
    public final TextView share;
    public final TextView systemAppsTv;
    public final TextView updateOsTv;

    /**
     * After the root, parameters are in alphabetical order of layout id, with the bottom feature
     * layout between downloadedAppsTv and moreapps. All entries are TextViews, so their order is
     * not checked by the compiler.
     */
    public ContentMenuBinding(ConstraintLayout rootView, TextView downloadedAppsTv, LinearLayout featureBottomLayout, TextView moreapps, TextView rateUs, TextView scanTv, TextView share, TextView systemAppsTv, TextView updateOsTv) {
        this.downloadedAppsTv = downloadedAppsTv;
        this.moreapps = moreapps;
        this.rateUs = rateUs;
        this.scanTv = scanTv;
        this.share = share;
        this.systemAppsTv = systemAppsTv;
        this.updateOsTv = updateOsTv;
    }
}
