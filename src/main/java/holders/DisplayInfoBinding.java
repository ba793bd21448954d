/*
 * Holds the display screen's views: the display list inside its card, a progress bar and a
 * floating button.
 */
package holders;

import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** Views of layout fragment_displayinfo: the display list in its card and the settings button. */
public final class DisplayInfoBinding {
    public final ConstraintLayout root;
    public final CardView cardDisplay;
    public final FloatingActionButton fab;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerDisplay;

    /**
     * Arguments come in layout order, with the ads layout second and the shimmer container last.
     * Each stored view is kept as given, with no null check, so a wrong id shows up only when that
     * field is used.
     */
    public DisplayInfoBinding(ConstraintLayout root, LinearLayout ads, CardView cardDisplay, FloatingActionButton fab,
            ProgressBar progressBar, RecyclerView recyclerDisplay, ShimmerFrameLayout shimmerViewContainer1) {
        this.root = root;
        this.cardDisplay = cardDisplay;
        this.fab = fab;
        this.progressBar = progressBar;
        this.recyclerDisplay = recyclerDisplay;
    }
}
