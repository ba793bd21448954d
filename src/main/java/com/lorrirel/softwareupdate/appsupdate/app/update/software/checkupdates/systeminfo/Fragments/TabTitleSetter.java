/*
 * Names the pager's tabs: position 0 gets "Updates Finder" and position 1 gets "Device Info". Any
 * other position returns early and keeps its current text.
 */
package com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Fragments;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class TabTitleSetter implements TabLayoutMediator.TabConfigurationStrategy {
    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        String str;
        if (i == 0) {
            str = "Updates Finder";
        } else if (i == 1) {
            str = "Device Info";
        } else {
            return;
        }
        tab.setText(str);
    }
}
