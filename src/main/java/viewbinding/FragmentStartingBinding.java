/*
 * Holds the fragment_starting root layout, its tab strip and its pager, each set once in the
 * constructor; this class does no inflating or view lookup itself.
 */
package viewbinding;

import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/** Views of layout fragment_starting. */
public final class FragmentStartingBinding {
    public final LinearLayout root;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public FragmentStartingBinding(LinearLayout root, TabLayout tabLayout, ViewPager2 viewPager) {
        this.root = root;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
