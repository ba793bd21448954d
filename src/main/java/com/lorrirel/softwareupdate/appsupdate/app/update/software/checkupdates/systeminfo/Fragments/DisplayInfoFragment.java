/*
 * Builds a display-information screen. onCreateView checks six required child views and wraps them
 * with the root in a DisplayInfoBinding, then shows rows from DisplayInfoProvider through a
 * DetailAdapter. A floating button opens the system display settings and hides while the list
 * scrolls down. The progress bar and the button are tinted with a colour read from
 * SplashActivity.primaryColor when the fragment is constructed, and the same colour is passed to
 * the adapter. The row list is written to the saved-state bundle.
 */
package com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Fragments;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Activities.SplashActivity;
import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.R;

import app.info.adapter.DetailAdapter;
import app.ads2.AdManager;
import holders.DisplayInfoBinding;
import app.cpuinfo.DisplayInfoProvider;
import models.DisplayItem;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

public class DisplayInfoFragment extends Fragment {
    /**
     * Read once in the constructor, so a later change to SplashActivity.primaryColor does not
     * reach a fragment that already exists.
     */
    public int tintColor;
    public DetailAdapter adapter;
    public ArrayList<DisplayItem> displayList;
    public DisplayInfoBinding binding;

    public DisplayInfoFragment() {
        this.tintColor = SplashActivity.primaryColor;

        // Starts empty and non-null, so saving state before onCreateView still stores a valid
        // list.
        this.displayList = new ArrayList<DisplayItem>();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent and not attached; control reaches the throw at the end if any
        // required child is absent.
        View inflate = getLayoutInflater().inflate(R.layout.fragment_displayinfo, null, false);
        // Id of the view being looked up, reported when it is missing
        int id = R.id.ads;
        LinearLayout ads = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ads);
        if (ads != null) {
            id = R.id.cardDisplay;
            CardView cardDisplay = (CardView) ViewBindings.findChildViewById(inflate, R.id.cardDisplay);
            if (cardDisplay != null) {
                id = R.id.fab_display;
                FloatingActionButton fabDisplay = (FloatingActionButton) ViewBindings.findChildViewById(inflate, R.id.fab_display);
                if (fabDisplay != null) {
                    id = R.id.progressBar;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.progressBar);
                    if (progressBar != null) {
                        id = R.id.recycler_display;
                        RecyclerView recyclerDisplay = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recycler_display);
                        if (recyclerDisplay != null) {
                            id = R.id.shimmer_view_container1;
                            ShimmerFrameLayout shimmerViewContainer1 = (ShimmerFrameLayout) ViewBindings.findChildViewById(inflate, R.id.shimmer_view_container1);
                            if (shimmerViewContainer1 != null) {
                                // Only reached when all six lookups succeed. The layout root must
                                // be a ConstraintLayout, or this cast fails.
                                ConstraintLayout root = (ConstraintLayout) inflate;
                                binding = new DisplayInfoBinding(root, ads, cardDisplay, fabDisplay, progressBar, recyclerDisplay, shimmerViewContainer1);
                                AdManager.loadBannerAd(ads, requireActivity());
                                // The rows are computed synchronously from the provider's items
                                // field when the view is created, replacing the constructor's
                                // empty list.
                                displayList = new DisplayInfoProvider(requireActivity()).items;

                                // BlendModeColorFilter exists only from API 29 (Q). Earlier
                                // versions use the PorterDuff SRC_IN overload instead.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    binding.progressBar.getIndeterminateDrawable().setColorFilter(new BlendModeColorFilter(tintColor, BlendMode.SRC_ATOP));
                                } else {
                                    binding.progressBar.getIndeterminateDrawable().setColorFilter(tintColor, PorterDuff.Mode.SRC_IN);
                                }
                                binding.fab.setBackgroundTintList(ColorStateList.valueOf(tintColor));
                                // The icon is tinted white, while the button background uses
                                // tintColor.
                                binding.fab.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
                                binding.fab.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public final void onClick(View view) {
                                        try {
                                            // Any failure to open the display settings, such as no
                                            // activity handling the action, is printed and
                                            // ignored.
                                            DisplayInfoFragment.this.startActivity(new Intent("android.settings.DISPLAY_SETTINGS"));
                                        } catch (Exception e) {
                                            System.out.println(e.getMessage());
                                        }
                                    }
                                });
                                binding.recyclerDisplay.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                    @Override
                                    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                        FloatingActionButton fab = binding.fab;

                                        // The button hides on a downward scroll (positive dy). It
                                        // shows on an upward scroll or on a zero-dy callback, such
                                        // as the one RecyclerView sends after layout.
                                        if (dy > 0) {
                                            fab.hide();
                                        } else {
                                            fab.show();
                                        }
                                    }
                                });
                                binding.cardDisplay.setVisibility(View.VISIBLE);

                                adapter = new DetailAdapter(tintColor, getContext(), displayList);
                                binding.recyclerDisplay.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                                // With nested scrolling on, the list's scrolling is dispatched to
                                // a nested-scrolling parent, if the layout has one.
                                binding.recyclerDisplay.setNestedScrollingEnabled(true);
                                binding.recyclerDisplay.setAdapter(adapter);
                                return binding.root;
                            }
                        }
                    }
                }
            }
        }
        // id holds the first missing view's ID, because the chain stops at the first null lookup.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        // The rows are stored under "displayList"; putParcelableArrayList requires DisplayItem to
        // be Parcelable.
        bundle.putParcelableArrayList("displayList", displayList);
    }
}
