/*
 * Holds the app detail screen's views: the logo, name, version and size of the app, the info card,
 * the update card with its label, and the native ad container.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of layout fragment_apps_detail. */
public final class FragmentAppsDetailBinding {
    public final ConstraintLayout rootView;
    public final TextView appName;
    public final CardView appInfo;
    public final ImageView logo;
    public final LinearLayout nativeAdSplash;
    public final TextView sizeTv;
    public final CardView updateCardView;
    public final TextView updateText;
    public final TextView versionTv;

    /**
     * Nine references stored in argument order. The four TextView parameters share one type, so
     * passing appName, sizeTv, updateText or versionTv out of order compiles and shows text in the
     * wrong place.
     */
    public FragmentAppsDetailBinding(ConstraintLayout rootView, TextView appName, CardView appInfo, ImageView logo,
            LinearLayout nativeAdSplash, TextView sizeTv, CardView updateCardView, TextView updateText, TextView versionTv) {
        this.rootView = rootView;
        this.appName = appName;
        this.appInfo = appInfo;
        this.logo = logo;
        this.nativeAdSplash = nativeAdSplash;
        this.sizeTv = sizeTv;
        this.updateCardView = updateCardView;
        this.updateText = updateText;
        this.versionTv = versionTv;
    }
}
