/*
 * Holds the battery screen's views: the card with the level, status and current texts, the battery
 * list inside a nested scroll view, a progress bar and a floating button. Callers read the fields
 * directly; the class has no logic of its own.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** Views of layout fragment_batteryinfo: the level header, the battery list and the usage button. */
public final class FragmentBatteryBinding {
    public final RelativeLayout root;
    public final CardView cardBattery;
    public final FloatingActionButton fabBattery;
    public final NestedScrollView nestedScroll;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerBattery;
    public final TextView textCt;
    public final TextView txtCurrent;
    public final TextView txtLevel;
    public final TextView txtStatus;

    /**
     * Arguments must come in this order, with the ads layout second, before the card. The four
     * TextView parameters at the end share one type, so the compiler does not check their order;
     * each reference is stored as given, with no null check.
     */
    public FragmentBatteryBinding(RelativeLayout root, LinearLayout ads, CardView cardBattery, FloatingActionButton fabBattery,
            NestedScrollView nestedScroll, ProgressBar progressBar, RecyclerView recyclerBattery, TextView textCt,
            TextView txtCurrent, TextView txtLevel, TextView txtStatus) {
        this.root = root;
        this.cardBattery = cardBattery;
        this.fabBattery = fabBattery;
        this.nestedScroll = nestedScroll;
        this.progressBar = progressBar;
        this.recyclerBattery = recyclerBattery;
        this.textCt = textCt;
        this.txtCurrent = txtCurrent;
        this.txtLevel = txtLevel;
        this.txtStatus = txtStatus;
    }
}
