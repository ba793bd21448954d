package bindings;

import android.view.View;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;

/** Views of layout fragment_info: one card per info screen. */
public final class FragmentInfoBinding {
    public final ScrollView rootView;
    public final CardView infoListCard;
    public final CardView contentMenuCard;
    public final CardView displayCard;
    public final CardView sensorCard;
    public final CardView systemAppsCard;
    public final CardView downloadCard;
    public final CardView codecsCard;

    public FragmentInfoBinding(ScrollView rootView, CardView cpuinfo, CardView deviceinfo, CardView system, CardView battery,
            CardView codecsinfo, View codecsview01, View codecsview02, View deviceinfoview01, View deviceinfoview02,
            CardView displayinfo, View displayview01, View displayview02, View downloadview01, View downloadview02,
            CardView inputdevice, View phoneupdateview01, View phoneupdateview02, View rateusview01, View rateusview02,
            CardView sensorinfo, View sensorview01, View sensorview02, View systemAppsview01, View systemAppsview02) {
        this.rootView = rootView;
        this.infoListCard = cpuinfo;
        this.contentMenuCard = battery;
        this.displayCard = displayinfo;
        this.sensorCard = sensorinfo;
        this.systemAppsCard = system;
        this.downloadCard = inputdevice;
        this.codecsCard = codecsinfo;
    }
}
