/*
 * Hosts two fragments in a ViewPager2 with a TabLayout above it. The pager adapter's fragment and
 * title lists are filled before the adapter is set. TabLayoutMediator then creates one tab per
 * page using TabConfigurator, and each created tab gets a custom view inflated from
 * R.layout.custom_tab.
 */
package com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.R;

import java.util.ArrayList;
import java.util.Objects;

import fragments.PrimaryTabFragment;
import fragments.SecondaryTabFragment;
import tabs.TabConfigurator;

public class testActivity extends AppCompatActivity {

    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    public TabPagerAdapter pagerAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);

        // Fragments and titles are added in matching order, so index 0 is "Tab One" and index 1 is
        // "Tab Two".
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), getLifecycle());
        pagerAdapter.fragments.add(new PrimaryTabFragment());
        pagerAdapter.titles.add("Tab One");
        pagerAdapter.fragments.add(new SecondaryTabFragment());
        pagerAdapter.titles.add("Tab Two");

        viewPager.setAdapter(pagerAdapter);
        // With only two pages, a limit of 1 keeps both fragments alive while either one is shown.
        viewPager.setOffscreenPageLimit(1);

        // attach() builds the tabs from the adapter, so it must run before the loop below, which
        // would otherwise find no tabs.
        new TabLayoutMediator(tabLayout, viewPager, new TabConfigurator(this)).attach();

// Set a custom view on each tab
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // Inflated with no parent, so the layout params on the custom_tab root are not
            // applied.
            TextView customTabView = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);


            // Get the corresponding tab from the TabLayout
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // Fails fast with a NullPointerException if no tab exists at index i.
            Objects.requireNonNull(tab);

            // Set the custom view; the tab refreshes its view
            tab.setCustomView(customTabView);
        }






    }

    public final class TabPagerAdapter extends FragmentStateAdapter {
        /**
         * Parallel lists: titles.get(i) names fragments.get(i). The adapter itself reads only
         * fragments.
         */
        public final ArrayList<Fragment> fragments = new ArrayList<>();
        public final ArrayList<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @Override
        public final int getItemCount() {
            return fragments.size();
        }

        @Override
        public final Fragment createFragment(int position) {
            // Returns the stored instance rather than creating a new one, so the fragment built in
            // onCreate is the one shown.
            return fragments.get(position);
        }


    }
}
