/*
 * Builds a two-tab screen by inflating the layout, finding the tab strip and pager by hand, and
 * throwing if either view is missing. The pager gets its pages from a state adapter that holds a
 * main page and an info page. It opens at the page held in AppState.startPage. A mediator links it
 * to the tabs and takes their titles from TabTitleSetter. Reflection enlarges the pager's inner
 * touch slop, so a drag must travel farther before it counts as a page swipe.
 */
package com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.activity.AppState;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.R;

import java.lang.reflect.Field;

import viewbinding.FragmentStartingBinding;

public class StartingFragment extends Fragment {


    public FragmentStartingBinding binding;

    @Override

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = getLayoutInflater().inflate(R.layout.fragment_starting, null, false);
        // missingId always names the view looked up last, so the exception below reports whichever
        // required child was not found.
        int missingId = R.id.tabLayout;
        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(inflate, R.id.tabLayout);

        if (tabLayout != null) {
            missingId = R.id.viewPager2;
            ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(inflate, R.id.viewPager2);
            if (viewPager2 != null) {
                this.binding = new FragmentStartingBinding((LinearLayout) inflate, tabLayout, viewPager2);
                // Keeps up to two pages on each side of the current one alive, so with only two
                // pages both stay created.
                this.binding.viewPager.setOffscreenPageLimit(2);
                // Uses the child fragment manager and getLifecycle(), so the
                // pages follow this fragment's lifecycle.
                TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager(), getLifecycle());

                this.binding.viewPager.setAdapter(tabPagerAdapter);
                this.binding.viewPager.setUserInputEnabled(true);
                // The pager clamps the start page to 0..1, so an out-of-range AppState value lands
                // on the first or last tab.
                this.binding.viewPager.setCurrentItem(AppState.startPage);
                this.binding.tabLayout.addTab(this.binding.tabLayout.newTab().setText("Updates Finder"));
                this.binding.tabLayout.addTab(this.binding.tabLayout.newTab().setText("Device Info"));

                // Scale the pager's inner RecyclerView touch slop by 8 via reflection
                try {
                    // If either private field name is absent, the exception is only printed and
                    // the pager keeps its default slop.
                    Field recyclerViewField = ViewPager2.class.getDeclaredField("mRecyclerView");
                    recyclerViewField.setAccessible(true);
                    RecyclerView recyclerView = (RecyclerView) recyclerViewField.get(this.binding.viewPager);
                    Field declaredField = RecyclerView.class.getDeclaredField("mTouchSlop");
                    declaredField.setAccessible(true);
                    // Reads the slop, multiplies it and writes it back on the same RecyclerView;
                    // for example, a slop of 16 px becomes 128 px.
                    declaredField.set(recyclerView, ((Integer) declaredField.get(recyclerView)).intValue()*8);
                } catch (NoSuchFieldException | IllegalAccessException e) {
                    e.printStackTrace();
                }

                // Keeps tab selection and pager position in step, in both directions.
                new TabLayoutMediator(binding.tabLayout, binding.viewPager, new TabTitleSetter()).attach();


                return this.binding.root;
            }
        }
        // Reached only when a lookup returned null; getResourceName turns missingId into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }


    /**
     * The pages are created through this fragment's child manager and lifecycle, one fragment per
     * position, when the pager asks for them.
     */
    public final class TabPagerAdapter extends FragmentStateAdapter {
        public TabPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @Override
        public int getItemCount() {
            // Fixed at two, matching the two positions TabTitleSetter gives titles to.
            return 2;
        }

        @Override
        public Fragment createFragment(int i) {
            Log.d("", "createFragment: position  " + i);
            // Position 0 yields MainFragment and 1 yields InFoFragment; any other position falls
            // back to MainFragment.
            if (i == 0) {
                return new MainFragment();
            }
            if (i == 1) {
                return new InFoFragment();
            }
            return new MainFragment();
        }

    }

}
