/*
 * Holds the input device screen's views: the device list, a progress bar and a text shown when no
 * input device is found.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** Views of layout fragment_inputdeviceinfo. */
public final class FragmentInputDeviceInfoBinding {
    public final ConstraintLayout root;
    public final ProgressBar progressBar;
    public final RecyclerView recycler;
    public final TextView noInputText;

    /**
     * Arguments follow the layout's order, with the ads layout second; the stored references are
     * kept as given.
     */
    public FragmentInputDeviceInfoBinding(ConstraintLayout root, LinearLayout ads, ProgressBar progressBar, RecyclerView recycler,
            TextView noInputText) {
        this.root = root;
        this.progressBar = progressBar;
        this.recycler = recycler;
        this.noInputText = noInputText;
    }
}
