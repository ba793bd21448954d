/*
 * Holds the info screen's root scroll view and the seven cards, one per info screen, that callers
 * read as final fields.
 */
package bindings;

import android.view.View;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;

/** Views of layout fragment_info: one card per info screen. */
public final class FragmentInfoBinding {
    public final ScrollView rootView;
    public final CardView cpuCard;
    public final CardView batteryCard;
    public final CardView displayCard;
    public final CardView sensorCard;
    public final CardView systemCard;
    public final CardView inputDeviceCard;
    public final CardView codecsCard;

    /**
     * Parameter order follows the layout ids, not the field order, and the names differ from the
     * fields they fill: for example cpuinfo goes to cpuCard and system to systemCard. All cards
     * share one type, so swapping two CardView arguments compiles and binds the wrong card.
     */
    public FragmentInfoBinding(ScrollView rootView, CardView cpuinfo, CardView deviceinfo, CardView system, CardView battery,
            CardView codecsinfo, View codecsview01, View codecsview02, View deviceinfoview01, View deviceinfoview02,
            CardView displayinfo, View displayview01, View displayview02, View downloadview01, View downloadview02,
            CardView inputdevice, View phoneupdateview01, View phoneupdateview02, View rateusview01, View rateusview02,
            CardView sensorinfo, View sensorview01, View sensorview02, View systemAppsview01, View systemAppsview02) {
        this.rootView = rootView;
        this.cpuCard = cpuinfo;
        this.batteryCard = battery;
        this.displayCard = displayinfo;
        this.sensorCard = sensorinfo;
        this.systemCard = system;
        this.inputDeviceCard = inputdevice;
        this.codecsCard = codecsinfo;
    }
}
