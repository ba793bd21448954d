/*
 * Holds the dashboard's app bar and drawer menu bindings and its drawer view. The dashboard's
 * click listeners reach these through the activity's binding field.
 */
package dashboard;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.navigation.NavigationView;
import com.mindinventory.midrawer.MIDrawerView;

import appbar.AppBarMainBinding;
import menu.ContentMenuBinding;

/** Views of layout activity_dashboard. */
public final class ActivityDashboardBinding {
    public final AppBarMainBinding appBarMain;
    public final MIDrawerView drawer;
    public final ContentMenuBinding includeMenu;

    /**
     * Takes the nested app bar and menu bindings already built, so those must be created before
     * this one.
     */
    public ActivityDashboardBinding(ConstraintLayout rootView, AppBarMainBinding appBarMain, MIDrawerView drawer, ContentMenuBinding includeMenu, NavigationView navigation) {
        this.appBarMain = appBarMain;
        this.drawer = drawer;
        this.includeMenu = includeMenu;
    }
}
