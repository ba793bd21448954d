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
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.lang.reflect.Field;

import viewbinding.FragmentStartingBinding;

/**
 * Hosts a two-page pager with a tab strip. Each page index maps to the same position in
 * TabPagerAdapter and TabTitleSetter.
 */
public class StartingFragment extends Fragment {


    public FragmentStartingBinding binding;

    @Override

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Both tabLayout and viewPager2 must be children of this layout, or the method throws at
        // the end.
        View inflate = getLayoutInflater().inflate(com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.R.layout.fragment_starting, null, false);
        // Holds the id currently being looked up, so the exception below names the view that was
        // missing.
        int i = com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.R.id.tabLayout;
        TabLayout tabLayout = (TabLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.R.id.tabLayout);

        if (tabLayout != null) {
            i = com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.R.id.viewPager2;
            ViewPager2 viewPager2 = (ViewPager2) androidx.viewbinding.ViewBindings.findChildViewById(inflate, com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.R.id.viewPager2);
            if (viewPager2 != null) {
                // The binding is built only once both required children are found.
                this.binding = new FragmentStartingBinding((LinearLayout) inflate, tabLayout, viewPager2);
                ((ViewPager2) this.binding.viewPager).setOffscreenPageLimit(2);
                FragmentManager fragmentManager = getChildFragmentManager();
                // Uses the child fragment manager returned by f() with the lifecycle in e0, so the
                // pages follow this fragment's lifecycle.
                TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(fragmentManager, getLifecycle());

                ((ViewPager2) this.binding.viewPager).setAdapter(tabPagerAdapter);
                ((ViewPager2) this.binding.viewPager).setUserInputEnabled(true);
                ((ViewPager2) this.binding.viewPager).setCurrentItem(AppState.startPage);
                TabLayout tabLayout2 = (TabLayout) this.binding.tabLayout;
                tabLayout2.addTab(tabLayout2.newTab().setText("Updates Finder"));
                TabLayout tabLayout3 = (TabLayout) this.binding.tabLayout;
                tabLayout3.addTab(tabLayout3.newTab().setText("Device Info"));

                // Scale the pager's inner RecyclerView touch slop by 8 via reflection
                try {
                    // If either field is absent, the exception is logged and the pager keeps its
                    // default behaviour.
                    Field recyclerViewField = ViewPager2.class.getDeclaredField("mRecyclerView");
                    recyclerViewField.setAccessible(true);
                    RecyclerView recyclerView = (RecyclerView) recyclerViewField.get(this.binding.viewPager);
                    Field declaredField = RecyclerView.class.getDeclaredField("mTouchSlop");
                    declaredField.setAccessible(true);
                    declaredField.set(recyclerView, ((Integer) declaredField.get(recyclerView)).intValue()*8);
                } catch (NoSuchFieldException | IllegalAccessException e) {
                    e.printStackTrace();
                }

                // Titles come from TabTitleSetter, keyed by the same positions the adapter uses.
                new TabLayoutMediator((TabLayout) binding.tabLayout, (ViewPager2) binding.viewPager, new TabTitleSetter()).attach();


                return (LinearLayout) this.binding.root;
            }
        }
        // Reached only when a required child view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }


    public final class TabPagerAdapter extends FragmentStateAdapter {
        public TabPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @Override
        public int getItemCount() {
            // Must equal the number of positions handled in createFragment and in TabTitleSetter.
            return 2;
        }

        @Override
        public Fragment createFragment(int i) {
            Log.d("", "createFragment: position  " + i);
            if (i == 0) {
                return new MainFragment();
            }
            if (i == 1) {
                return new InFoFragment();
            }
            // Any position other than 0 or 1 falls back to the first page.
            return new MainFragment();
        }

    }

}
