/*
 * Holds the main screen's views inside a scroll view: five action cards (scan, downloaded apps,
 * system apps, phone update, rate) and the native ad container.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;

/** Views of layout fragment_main. */
public final class FragmentMainBinding {
    public final ScrollView rootView;
    public final CardView downloadedApps;
    public final LinearLayout nativeAdSplash;
    public final CardView phoneupdate;
    public final CardView rateus;
    public final CardView startscanning;
    public final CardView systemApps;

    /**
     * Each card has two divider views in the argument list. After the root, the parameters follow
     * the layout ids in alphabetical order, so a caller passes them in that order, not grouped by
     * card.
     */
    public FragmentMainBinding(ScrollView rootView, CardView downloadedApps, View downloadview01, View downloadview02,
            LinearLayout nativeAdSplash, CardView phoneupdate, View phoneupdateview01, View phoneupdateview02, CardView rateus,
            View rateusview01, View rateusview02, View scanningview01, View scanningview02, CardView startscanning,
            CardView systemApps, View systemAppsview01, View systemAppsview02) {
        this.rootView = rootView;
        this.downloadedApps = downloadedApps;
        this.nativeAdSplash = nativeAdSplash;
        this.phoneupdate = phoneupdate;
        this.rateus = rateus;
        this.startscanning = startscanning;
        this.systemApps = systemApps;
    }
}
