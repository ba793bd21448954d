/*
 * Holds the views of the device info screen that callers read: the root, the device card, the name
 * text, a progress bar and a list. The constructor only stores the references it is given, so the
 * caller must look them up in the inflated layout first.
 */
package bindings;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** Views of layout fragment_deviceinfo. */
public final class DeviceInfoBinding {
    public final ConstraintLayout root;
    public final CardView deviceCard;
    public final TextView nameText;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;

    /**
     * Arguments come in layout order, with the ads layout second; each reference is stored as
     * given, with no null check.
     */
    public DeviceInfoBinding(ConstraintLayout root, LinearLayout ads, CardView deviceCard, TextView nameText, ProgressBar progressBar,
            RecyclerView recyclerView) {
        this.root = root;
        this.deviceCard = deviceCard;
        this.nameText = nameText;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }
}
