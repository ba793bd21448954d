/*
 * Holds the scanning screen's views: the app name and the two count texts, two lists for scanned
 * apps and found updates, the scan card, a bottom progress bar, the no-update text and the ad
 * container. Every field is final and set once, so a caller that inflates the layout again needs a
 * new binding.
 */
package bindings;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** Views of layout fragment_scanning that the scan uses. */
public final class FragmentScanningBinding {
    public final ConstraintLayout rootView;
    public final TextView appname;
    public final LinearLayout nativeAdSplash;
    public final TextView noUpdateFound;
    public final ProgressBar progressBarBottom;
    public final RecyclerView recyclerViewScanner;
    public final RecyclerView recyclerViewUpdater;
    public final CardView scanCard;
    public final TextView scanningAppsTv;
    public final TextView totalAppsTv;
    public final TextView waitText;

    /**
     * Eleven arguments of mixed types; the two RecyclerView and five TextView parameters each
     * share a type, so the compiler cannot catch them when passed in the wrong order.
     */
    public FragmentScanningBinding(ConstraintLayout rootView, TextView appname, LinearLayout nativeAdSplash,
            TextView noUpdateFound, ProgressBar progressBarBottom, RecyclerView recyclerViewScanner,
            RecyclerView recyclerViewUpdater, CardView scanCard, TextView scanningAppsTv, TextView totalAppsTv,
            TextView waitText) {
        this.rootView = rootView;
        this.appname = appname;
        this.nativeAdSplash = nativeAdSplash;
        this.noUpdateFound = noUpdateFound;
        this.progressBarBottom = progressBarBottom;
        this.recyclerViewScanner = recyclerViewScanner;
        this.recyclerViewUpdater = recyclerViewUpdater;
        this.scanCard = scanCard;
        this.scanningAppsTv = scanningAppsTv;
        this.totalAppsTv = totalAppsTv;
        this.waitText = waitText;
    }
}
