/*
 * Holds the sensor screen's views: the ad container, a progress bar, the sensor list, the
 * RelativeLayout from relSensors and the text for the sensor count.
 */
package bindings;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** Views of layout fragment_sensorinfo. */
public final class FragmentSensorInfoBinding {
    public final ConstraintLayout rootView;
    public final LinearLayout ads;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerSensor;
    public final RelativeLayout relSensors;
    public final TextView txtSensorcount;

    /**
     * Nothing is checked for null, so a missing view surfaces only when its field is first used.
     */
    public FragmentSensorInfoBinding(ConstraintLayout rootView, LinearLayout ads, ProgressBar progressBar, RecyclerView recyclerSensor,
            RelativeLayout relSensors, TextView txtSensorcount) {
        this.rootView = rootView;
        this.ads = ads;
        this.progressBar = progressBar;
        this.recyclerSensor = recyclerSensor;
        this.relSensors = relSensors;
        this.txtSensorcount = txtSensorcount;
    }
}
