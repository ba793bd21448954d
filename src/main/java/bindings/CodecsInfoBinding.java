/*
 * Groups the codecs screen's views. The root, an ads container, a progress bar and the codecs list
 * are kept as fields, so the screen's code can reach them directly without looking them up.
 */
package bindings;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

/** Views of layout fragment_codecsinfo. */
public final class CodecsInfoBinding {
    public final ConstraintLayout root;
    public final LinearLayout ads;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerCodecs;

    public CodecsInfoBinding(ConstraintLayout root, LinearLayout ads, ProgressBar progressBar, RecyclerView recyclerCodecs,
            ShimmerFrameLayout shimmerViewContainer1, TextView txtNocodec) {
        this.root = root;
        this.ads = ads;
        this.progressBar = progressBar;
        this.recyclerCodecs = recyclerCodecs;
    }
}
