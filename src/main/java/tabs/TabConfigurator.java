/*
 * TabLayoutMediator calls this once per tab, and the tab's text is read from the activity's pager
 * adapter title list at call time, so that list needs an entry for every page position.
 */
package tabs;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Activities.testActivity;

/** Titles the test screen's tabs from its pager adapter's titles, by position. */
public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final testActivity activity;

    public TabConfigurator(testActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        tab.setText(activity.pagerAdapter.titles.get(position));
    }
}
