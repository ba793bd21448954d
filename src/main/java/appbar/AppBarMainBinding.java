/*
 * Holds direct references to the app bar's views. The dismiss listeners reach title, backpress and
 * imageViewNav through these fields to change the header without looking views up.
 */
package appbar;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of layout app_bar_main. */
public final class AppBarMainBinding {
    public final ConstraintLayout rootView;
    public final ImageView backpress;
    public final ImageView imageViewNav;
    public final TextView title;

    public AppBarMainBinding(ConstraintLayout rootView, ImageView backpress, ImageView imageViewNav, LinearLayout ma, TextView title) {
        this.rootView = rootView;
        this.backpress = backpress;
        this.imageViewNav = imageViewNav;
        this.title = title;
    }
}
