/*
 * Builds a screen of device details: a version line, a yes/no line, a release line picked from a
 * table, a RecyclerView of detail items and two optional DRM cards. onCreateView inflates the
 * layout, looks up each required view id in a fixed order, and throws naming the first one that is
 * absent. When all are present it wraps them in SystemInfoViewBinding and loads a banner ad into
 * the ads container. It then creates a SystemInfoLoader, whose item list and two string arrays
 * feed the adapter, the header texts and the DRM cards, all coloured with an accent copied from
 * SplashActivity when the fragment is constructed. onSaveInstanceState writes the same list and
 * arrays to the bundle under fixed keys.
 */
package com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Fragments;

import android.media.MediaDrm;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Activities.SplashActivity;
import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.R;

import app.info.adapter.DetailAdapter;
import app.cpuinfo.BatteryStatusReader;
import app.cpuinfo.SystemInfoLoader;
import app.ads2.AdManager;
import androidx.viewbinding.ViewBindings;
import models.DisplayItem;
import databinding.SystemInfoViewBinding;

import java.util.ArrayList;
import java.util.UUID;

/**
 * The fragment keeps its state in public fields: onCreateView fills them from the loader, and
 * onSaveInstanceState reads them back out. There is no other setter, so what gets saved is
 * whatever the last onCreateView call assigned, or the constructor's placeholders if that method
 * never ran.
 */
public class SystemInfoFragment extends Fragment {

    /**
     * Adapter built from systemItems in onCreateView. It is given the same list object the
     * fragment holds, not a copy made here.
     */
    public DetailAdapter adapter;
    /**
     * Nine strings for the Widevine card, read by fixed position: 0 vendor, 1 version, 2
     * algorithms, 3 system id, 4 security level, 5 max HDCP, 6 max sessions, 7 usage, 8 HDCP. The
     * loader's array replaces the constructor's empty one, so it must hold at least nine entries
     * whenever that card is shown.
     */
    public String[] wideValues;
    /**
     * Accent colour applied to the android card, the adapter and every DRM text. It is an int
     * copied once from SplashActivity.primaryColor when the fragment is constructed, so a later
     * change to that static value does not reach an existing instance.
     */
    public int accentColor;
    /**
     * Set only at the end of a successful lookup chain in onCreateView. Before that, or after the
     * throw at the end of that method, it stays null or keeps an earlier instance.
     */
    public SystemInfoViewBinding binding;
    /**
     * Created in onCreateView with the fragment's context and kept only in this field in the code
     * shown.
     */
    public BatteryStatusReader deviceInfoHelper;
    /**
     * Two strings for the ClearKey card: index 0 vendor and index 1 version. The constructor's
     * two-slot array is replaced by the loader's array in onCreateView.
     */
    public String[] clearkeyValues;

    /**
     * Position in systemItems whose value decides the yes/no text. It starts at the int default 0
     * and is set to 10 only when getContext() returns non-null, so with no context the check reads
     * item 0.
     */
    public int itemIndex;
    /**
     * Detail rows shown by the adapter. The header code reads item 0 as the version text, item 1
     * as an integer API level and item 10 as a yes/no flag, so the list must have at least eleven
     * entries.
     */
    public ArrayList<DisplayItem> systemItems;

    /**
     * Public no-argument constructor. Android recreates fragments reflectively through it, so it
     * must stay argument-free. It only sets placeholders that onCreateView later replaces.
     */
    public SystemInfoFragment() {
        super();
        // Nine empty slots match the nine Widevine positions read later. If the bundle is saved
        // before onCreateView runs, these null entries are what get stored.
        this.wideValues = new String[9];
        this.clearkeyValues = new String[2];
        // Reads the static colour at construction time, so the value in use is whatever
        // SplashActivity held when this fragment was created.
        this.accentColor = SplashActivity.primaryColor;
        this.systemItems = new ArrayList<DisplayItem>();
        new ArrayList<>();
    }

    /**
     * Builds and returns the fragment's view. It first runs a chain of lookups that confirm every
     * required id exists below the inflated root. Then it builds the binding, fills the screen
     * from a freshly created SystemInfoLoader and returns the root. The supplied inflater,
     * container and bundle are not used; a saved bundle is not read back here, so data is always
     * reloaded from the loader.
     */
    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        // Inflates with the fragment's own inflater and a null parent, so attachToRoot is false
        // and the framework attaches the returned view itself. With a null parent, the root's
        // layout_ attributes are not turned into layout params at inflate time.
        final View inflate = this.getLayoutInflater().inflate(R.layout.fragment_systeminfo, (ViewGroup)null, false);
        // Holds the id of the view being looked up, so a missing one can be reported
        int missingId = R.id.ads;
        // findChildViewById searches the views below the inflated root, not the root itself. It
        // returns null when the id is absent, which is what each step of this chain tests.
        final LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(inflate, missingId);

        // Each level of nesting is one required id. missingId is reassigned before every lookup,
        // so if any lookup returns null, control skips every remaining level and reaches the throw
        // with the id of that first absent view. Reordering lookups changes which id is reported,
        // not whether the method succeeds.
        if (linearLayout != null) {
            missingId = R.id.card1;
            // card1 is only checked for presence. Its reference is not kept and not passed to the
            // binding.
            if ((CardView)ViewBindings.findChildViewById(inflate, missingId) != null) {
                missingId = R.id.card2;
                // card2 is kept and becomes one of the CardView arguments of the binding
                // constructor below.
                final CardView cardView = (CardView)ViewBindings.findChildViewById(inflate, missingId);
                if (cardView != null) {
                    missingId = R.id.card3;
                    final CardView cardView2 = (CardView)ViewBindings.findChildViewById(inflate, missingId);
                    if (cardView2 != null) {
                        missingId = R.id.cardAd;
                        // cardAd is required to exist but is not otherwise used in this method.
                        if ((CardView)ViewBindings.findChildViewById(inflate, missingId) != null) {
                            missingId = R.id.card_android;
                            // card_android is kept; it is the third CardView passed to the binding
                            // and is later given the accent background.
                            final CardView cardView3 = (CardView)ViewBindings.findChildViewById(inflate, missingId);
                            if (cardView3 != null) {
                                missingId = R.id.clearkey_txt_version;
                                // The ClearKey version label is only presence-checked. The values
                                // themselves go into clearkey_vendor_name and
                                // clearkey_version_name, which are kept.
                                if ((TextView)ViewBindings.findChildViewById(inflate, missingId) != null) {
                                    missingId = R.id.clearkey_vendor_name;
                                    final TextView textView = (TextView)ViewBindings.findChildViewById(inflate, missingId);
                                    if (textView != null) {
                                        missingId = R.id.clearkey_version_name;
                                        final TextView textView2 = (TextView)ViewBindings.findChildViewById(inflate, missingId);
                                        if (textView2 != null) {
                                            missingId = R.id.img_android;
                                            // From here through linear9, the image and layout ids
                                            // are presence checks only. Removing any of them from
                                            // the layout makes this method throw even though
                                            // nothing below reads them.
                                            if ((ImageView)ViewBindings.findChildViewById(inflate, missingId) != null) {
                                                missingId = R.id.linear1;
                                                if ((LinearLayout)ViewBindings.findChildViewById(inflate, missingId) != null) {
                                                    missingId = R.id.linear10;
                                                    if ((LinearLayout)ViewBindings.findChildViewById(inflate, missingId) != null) {
                                                        missingId = R.id.linear11;
                                                        if ((LinearLayout)ViewBindings.findChildViewById(inflate, missingId) != null) {
                                                            missingId = R.id.linear2;
                                                            if ((LinearLayout)ViewBindings.findChildViewById(inflate, missingId) != null) {
                                                                missingId = R.id.linear3;
                                                                if ((LinearLayout)ViewBindings.findChildViewById(inflate, missingId) != null) {
                                                                    missingId = R.id.linear4;
                                                                    if ((LinearLayout)ViewBindings.findChildViewById(inflate, missingId) != null) {
                                                                        missingId = R.id.linear5;
                                                                        if ((LinearLayout)ViewBindings.findChildViewById(inflate, missingId) != null) {
                                                                            missingId = R.id.linear6;
                                                                            if ((LinearLayout)ViewBindings.findChildViewById(inflate, missingId) != null) {
                                                                                missingId = R.id.linear7;
                                                                                if ((LinearLayout)ViewBindings.findChildViewById(inflate, missingId) != null) {
                                                                                    missingId = R.id.linear8;
                                                                                    if ((LinearLayout)ViewBindings.findChildViewById(inflate, missingId) != null) {
                                                                                        missingId = R.id.linear9;
                                                                                        if ((LinearLayout)ViewBindings.findChildViewById(inflate, missingId) != null) {
                                                                                            missingId = R.id.progressBar;
                                                                                            // The progress bar is kept so it can be hidden once
                                                                                            // the loader has been created.
                                                                                            final ProgressBar systemProgressBar = (ProgressBar)ViewBindings.findChildViewById(inflate, missingId);
                                                                                            if (systemProgressBar != null) {
                                                                                                missingId = R.id.recycler_system;
                                                                                                // The RecyclerView for the detail list; it receives
                                                                                                // a layout manager and the adapter after the binding
                                                                                                // is built.
                                                                                                final RecyclerView systemRecyclerView = (RecyclerView)ViewBindings.findChildViewById(inflate, missingId);
                                                                                                if (systemRecyclerView != null) {
                                                                                                    missingId = R.id.rel_device;
                                                                                                    if ((RelativeLayout)ViewBindings.findChildViewById(inflate, missingId) != null) {
                                                                                                        missingId = R.id.relSystem;
                                                                                                        // relSystem is kept as the content layout, which is
                                                                                                        // made visible at the same moment the progress bar
                                                                                                        // is hidden.
                                                                                                        final RelativeLayout contentLayout = (RelativeLayout)ViewBindings.findChildViewById(inflate, missingId);
                                                                                                        if (contentLayout != null) {
                                                                                                            missingId = R.id.shimmer_view_container1;
                                                                                                            // The shimmer container is required to exist but is
                                                                                                            // not started, stopped or otherwise touched here.
                                                                                                            if ((ShimmerFrameLayout)ViewBindings.findChildViewById(inflate, missingId) != null) {
                                                                                                                missingId = R.id.tv_releasedate;
                                                                                                                // The three header texts (release, root, version)
                                                                                                                // are kept and become releaseDateText, rootText and
                                                                                                                // versionText on the binding.
                                                                                                                final TextView tvReleasedate = (TextView)ViewBindings.findChildViewById(inflate, missingId);
                                                                                                                if (tvReleasedate != null) {
                                                                                                                    missingId = R.id.tv_root;
                                                                                                                    final TextView tvRoot = (TextView)ViewBindings.findChildViewById(inflate, missingId);
                                                                                                                    if (tvRoot != null) {
                                                                                                                        missingId = R.id.tv_version;
                                                                                                                        final TextView tvVersion = (TextView)ViewBindings.findChildViewById(inflate, missingId);
                                                                                                                        if (tvVersion != null) {
                                                                                                                            missingId = R.id.txt_algo;
                                                                                                                            // The txt_* label ids are presence checks, except
                                                                                                                            // txt_clearkey and txt_widevine, which are kept as
                                                                                                                            // card titles and recoloured.
                                                                                                                            if ((TextView)ViewBindings.findChildViewById(inflate, missingId) != null) {
                                                                                                                                missingId = R.id.txt_clearkey;
                                                                                                                                final TextView clearkeyTitleText = (TextView) ViewBindings.findChildViewById(inflate, missingId);
                                                                                                                                if (clearkeyTitleText != null) {
                                                                                                                                    missingId = R.id.txt_hdcp;
                                                                                                                                    if ((TextView)ViewBindings.findChildViewById(inflate, missingId) != null) {
                                                                                                                                        missingId = R.id.txt_maxhdcp;
                                                                                                                                        if ((TextView)ViewBindings.findChildViewById(inflate, missingId) != null) {
                                                                                                                                            missingId = R.id.txt_maxsession;
                                                                                                                                            if ((TextView)ViewBindings.findChildViewById(inflate, missingId) != null) {
                                                                                                                                                missingId = R.id.txt_security;
                                                                                                                                                if ((TextView)ViewBindings.findChildViewById(inflate, missingId) != null) {
                                                                                                                                                    missingId = R.id.txt_sysid;
                                                                                                                                                    if ((TextView)ViewBindings.findChildViewById(inflate, missingId) != null) {
                                                                                                                                                        missingId = R.id.txt_usage;
                                                                                                                                                        if ((TextView)ViewBindings.findChildViewById(inflate, missingId) != null) {
                                                                                                                                                            missingId = R.id.txt_vendor_clearkey;
                                                                                                                                                            if ((TextView)ViewBindings.findChildViewById(inflate, missingId) != null) {
                                                                                                                                                                missingId = R.id.txt_widevine;
                                                                                                                                                                final TextView widevineTitleText = (TextView)ViewBindings.findChildViewById(inflate, missingId);
                                                                                                                                                                if (widevineTitleText != null) {
                                                                                                                                                                    missingId = R.id.widevine_algo;
                                                                                                                                                                    // The nine widevine_* value views found from here on
                                                                                                                                                                    // are the targets of the nine wideValues entries set
                                                                                                                                                                    // further down.
                                                                                                                                                                    final TextView wideAlgoText = (TextView)ViewBindings.findChildViewById(inflate, missingId);
                                                                                                                                                                    if (wideAlgoText != null) {
                                                                                                                                                                        missingId = R.id.widevine_hdcp;
                                                                                                                                                                        final TextView wideHdcpText = (TextView)ViewBindings.findChildViewById(inflate, missingId);
                                                                                                                                                                        if (wideHdcpText != null) {
                                                                                                                                                                            missingId = R.id.widevine_maxhdcp;
                                                                                                                                                                            final TextView wideMaxhdcpText = (TextView)ViewBindings.findChildViewById(inflate, missingId);
                                                                                                                                                                            if (wideMaxhdcpText != null) {
                                                                                                                                                                                missingId = R.id.widevine_maxsess;
                                                                                                                                                                                final TextView wideMaxsessText = (TextView)ViewBindings.findChildViewById(inflate, missingId);
                                                                                                                                                                                if (wideMaxsessText != null) {
                                                                                                                                                                                    missingId = R.id.widevine_seclevel;
                                                                                                                                                                                    final TextView wideSeclevelText = (TextView)ViewBindings.findChildViewById(inflate, missingId);
                                                                                                                                                                                    if (wideSeclevelText != null) {
                                                                                                                                                                                        missingId = R.id.widevine_sysid;
                                                                                                                                                                                        final TextView wideSysidText = (TextView)ViewBindings.findChildViewById(inflate, missingId);
                                                                                                                                                                                        if (wideSysidText != null) {
                                                                                                                                                                                            missingId = R.id.widevine_txt_vendor;
                                                                                                                                                                                            // The Widevine vendor and version label ids are only
                                                                                                                                                                                            // checked. The vendor and version values are written
                                                                                                                                                                                            // to widevine_vendor_name and widevine_version_name.
                                                                                                                                                                                            if ((TextView)ViewBindings.findChildViewById(inflate, missingId) != null) {
                                                                                                                                                                                                missingId = R.id.widevine_txt_version;
                                                                                                                                                                                                if ((TextView)ViewBindings.findChildViewById(inflate, missingId) != null) {
                                                                                                                                                                                                    missingId = R.id.widevine_usage;
                                                                                                                                                                                                    final TextView wideUsageText = (TextView)ViewBindings.findChildViewById(inflate, missingId);
                                                                                                                                                                                                    if (wideUsageText != null) {
                                                                                                                                                                                                        missingId = R.id.widevine_vendor_name;
                                                                                                                                                                                                        final TextView wideVendorText = (TextView)ViewBindings.findChildViewById(inflate, missingId);
                                                                                                                                                                                                        if (wideVendorText != null) {
                                                                                                                                                                                                            missingId = R.id.widevine_version_name;
                                                                                                                                                                                                            final TextView wideVersionText = (TextView)ViewBindings.findChildViewById(inflate, missingId);
                                                                                                                                                                                                            if (wideVersionText != null) {
                                                                                                                                                                                                                // Arguments are passed positionally, so their order
                                                                                                                                                                                                                // must match the SystemInfoViewBinding constructor
                                                                                                                                                                                                                // exactly. Swapping two views of the same type would
                                                                                                                                                                                                                // compile and put text in the wrong place. The cast
                                                                                                                                                                                                                // to ConstraintLayout requires the layout's root
                                                                                                                                                                                                                // element to be of that type, or a
                                                                                                                                                                                                                // ClassCastException is thrown here.
                                                                                                                                                                                                                this.binding = new SystemInfoViewBinding((ConstraintLayout)inflate, linearLayout, cardView, cardView2, cardView3, textView, textView2, systemProgressBar, systemRecyclerView, contentLayout, tvReleasedate, tvRoot, tvVersion, clearkeyTitleText, widevineTitleText, wideAlgoText, wideHdcpText, wideMaxhdcpText, wideMaxsessText, wideSeclevelText, wideSysidText, wideUsageText, wideVendorText, wideVersionText);
                                                                                                                                                                                                                // The banner goes into the ads LinearLayout found
                                                                                                                                                                                                                // first in the chain. requireActivity throws
                                                                                                                                                                                                                // IllegalStateException if the fragment is not
                                                                                                                                                                                                                // attached to an activity.
                                                                                                                                                                                                                AdManager.loadBannerAd(linearLayout, requireActivity());
                                                                                                                                                                                                                // The loader is built on the calling thread. Its
                                                                                                                                                                                                                // fields are read immediately after construction, so
                                                                                                                                                                                                                // whatever it holds when the constructor returns is
                                                                                                                                                                                                                // what this screen shows.
                                                                                                                                                                                                                final SystemInfoLoader systemInfoLoad = new SystemInfoLoader(this.requireActivity());
                                                                                                                                                                                                                // The fragment now shares the loader's list object;
                                                                                                                                                                                                                // the adapter and onSaveInstanceState both use this
                                                                                                                                                                                                                // same reference.
                                                                                                                                                                                                                this.systemItems = systemInfoLoad.systemItems;
                                                                                                                                                                                                                this.deviceInfoHelper = new BatteryStatusReader(this.getContext());
                                                                                                                                                                                                                // These two arrays replace the nine-slot and
                                                                                                                                                                                                                // two-slot placeholders from the constructor. Their
                                                                                                                                                                                                                // lengths now come from the loader, not from this
                                                                                                                                                                                                                // class.
                                                                                                                                                                                                                this.wideValues = systemInfoLoad.widevineValues;
                                                                                                                                                                                                                this.clearkeyValues = systemInfoLoad.clearkeyValues;
                                                                                                                                                                                                                // The spinner is hidden and the content shown as
                                                                                                                                                                                                                // soon as the loader's constructor has returned,
                                                                                                                                                                                                                // with no callback in between.
                                                                                                                                                                                                                this.binding.progressBar.setVisibility(View.GONE);
                                                                                                                                                                                                                this.binding.contentLayout.setVisibility(View.VISIBLE);
                                                                                                                                                                                                                // The accent background is applied to card_android
                                                                                                                                                                                                                // through the binding field cardAndroid.
                                                                                                                                                                                                                this.binding.cardAndroid.setCardBackgroundColor(accentColor);
                                                                                                                                                                                                                // The adapter gets the accent colour, the context
                                                                                                                                                                                                                // and the shared item list. It is built after
                                                                                                                                                                                                                // systemItems was reassigned, so it sees the
                                                                                                                                                                                                                // loader's list rather than the constructor's empty
                                                                                                                                                                                                                // one.
                                                                                                                                                                                                                this.adapter = new DetailAdapter(accentColor, this.getContext(), this.systemItems);
                                                                                                                                                                                                                // A vertical LinearLayoutManager is the default for
                                                                                                                                                                                                                // this constructor, so the items stack one per row.
                                                                                                                                                                                                                this.binding.recyclerSystem.setLayoutManager(new LinearLayoutManager(this.getContext()));
                                                                                                                                                                                                                // With nested scrolling off, the RecyclerView does
                                                                                                                                                                                                                // not dispatch nested scroll events to a scrolling
                                                                                                                                                                                                                // ancestor; its rows move with the surrounding
                                                                                                                                                                                                                // container instead.
                                                                                                                                                                                                                this.binding.recyclerSystem.setNestedScrollingEnabled(false);
                                                                                                                                                                                                                this.binding.recyclerSystem.setAdapter(this.adapter);

                                                                                                                                                                                                                // Item 10 is the flag row read below. The index is
                                                                                                                                                                                                                // set only when a context is present, which is also
                                                                                                                                                                                                                // what the adapter and the battery reader were given
                                                                                                                                                                                                                // above.
                                                                                                                                                                                                                if (this.getContext() != null) {
                                                                                                                                                                                                                    itemIndex = 10;
                                                                                                                                                                                                                }
                                                                                                                                                                                                                // The comparison ignores case, so "yes", "Yes" and
                                                                                                                                                                                                                // "YES" all pick root_yes. Any other text, including
                                                                                                                                                                                                                // "no" or an empty string, picks root_no.
                                                                                                                                                                                                                if (this.systemItems.get(itemIndex).value.equalsIgnoreCase("yes")) {
                                                                                                                                                                                                                    this.binding.rootText.setText(this.getResources().getString(R.string.root_yes));
                                                                                                                                                                                                                }
                                                                                                                                                                                                                else {
                                                                                                                                                                                                                    this.binding.rootText.setText(this.getResources().getString(R.string.root_no));
                                                                                                                                                                                                                }
                                                                                                                                                                                                                // Item 0 is shown verbatim as the version text.
                                                                                                                                                                                                                this.binding.versionText.setText(this.systemItems.get(0).value);
                                                                                                                                                                                                                final TextView releaseDateText = this.binding.releaseDateText;
                                                                                                                                                                                                                // The localised label is fetched once and later
                                                                                                                                                                                                                // prefixed to the chosen table entry as "label:
                                                                                                                                                                                                                // entry".
                                                                                                                                                                                                                final String releasedLabel = this.getResources().getString(R.string.released);
                                                                                                                                                                                                                // Item 1 must be a plain decimal integer. For
                                                                                                                                                                                                                // example, "30" parses to 30. A value such as "30.0"
                                                                                                                                                                                                                // or "" makes parseInt throw NumberFormatException,
                                                                                                                                                                                                                // which leaves onCreateView without returning a
                                                                                                                                                                                                                // view.
                                                                                                                                                                                                                final int apiLevel = Integer.parseInt(this.systemItems.get(1).value);
                                                                                                                                                                                                                Log.d("ReleaseDate:", "" + apiLevel);
                                                                                                                                                                                                                // Release dates of Android versions
                                                                                                                                                                                                                final String[] releaseDates = { "July 9, 2012",
                                                                                                                                                                                                                        "November 13, 2012",
                                                                                                                                                                                                                        "July 24, 2013",
                                                                                                                                                                                                                        "October 31, 2013",
                                                                                                                                                                                                                        "June 25, 2014",
                                                                                                                                                                                                                        "November 12, 2014",
                                                                                                                                                                                                                        "March 9, 2015",
                                                                                                                                                                                                                        "October 5, 2015",
                                                                                                                                                                                                                        "August 22, 2016",
                                                                                                                                                                                                                        "October 4, 2016",
                                                                                                                                                                                                                        "August 21, 2017",
                                                                                                                                                                                                                        "December 5, 2017",
                                                                                                                                                                                                                        "August 6, 2018",
                                                                                                                                                                                                                        "September 3, 2019",
                                                                                                                                                                                                                        "September 8, 2020",
                                                                                                                                                                                                                        "October 4, 2021",
                                                                                                                                                                                                                "March 7, 2022",
                                                                                                                                                                                                                        "August 15, 2022",
                                                                                                                                                                                                                        "October 4, 2023",
                                                                                                                                                                                                                "September 3, 2024"
                                                                                                                                                                                                                     };

                                                                                                                                                                                                                // Debug output only; neither log call here changes
                                                                                                                                                                                                                // any state.
                                                                                                                                                                                                                Log.d("Veresion name1sd21212:", "" + 18);
                                                                                                                                                                                                                // This logs the table index used below, for example
                                                                                                                                                                                                                // 14 when the parsed value is 30.
                                                                                                                                                                                                                Log.d("Veresion name1sd2:", "" + (apiLevel - 16));
                                                                                                                                                                                                                // A release newer than the table (API level past 35)
                                                                                                                                                                                                                // has no date here, and the text stays empty.
                                                                                                                                                                                                                if (apiLevel - 16 < releaseDates.length) {
                                                                                                                                                                                                                    // This log computes the same index as the setText
                                                                                                                                                                                                                    // below.
                                                                                                                                                                                                                    Log.d("Veresion name122:", "" + releaseDates[apiLevel - 16]);

                                                                                                                                                                                                                    // The entry is chosen by subtracting 16 from the
                                                                                                                                                                                                                    // API level parsed from item 1. A value of 16 gives
                                                                                                                                                                                                                    // index 0, the first entry, and 35 gives index 19,
                                                                                                                                                                                                                    // the last of the 20 entries.
                                                                                                                                                                                                                    releaseDateText.setText(releasedLabel + ": " + releaseDates[apiLevel - 16]);
                                                                                                                                                                                                                }

                                                                                                                                                                                                                // MediaDrm.isCryptoSchemeSupported asks the platform
                                                                                                                                                                                                                // whether a DRM plugin for this scheme UUID is
                                                                                                                                                                                                                // present. Only when it is does the Widevine card
                                                                                                                                                                                                                // become visible, get the accent colour on all ten
                                                                                                                                                                                                                // of its texts and receive the nine wideValues
                                                                                                                                                                                                                // strings. Otherwise the card keeps the visibility
                                                                                                                                                                                                                // set in the layout, and its texts are neither
                                                                                                                                                                                                                // recoloured nor filled.
                                                                                                                                                                                                                if (MediaDrm.isCryptoSchemeSupported(UUID.fromString("edef8ba9-79d6-4ace-a3c8-27dcd51d21ed"))) {
                                                                                                                                                                                                                    this.binding.widevineCard.setVisibility(View.VISIBLE);
                                                                                                                                                                                                                    this.binding.widevineTitleText.setTextColor(accentColor);
                                                                                                                                                                                                                    this.binding.wideVendorText.setTextColor(accentColor);
                                                                                                                                                                                                                    this.binding.wideVersionText.setTextColor(accentColor);
                                                                                                                                                                                                                    this.binding.wideAlgoText.setTextColor(accentColor);
                                                                                                                                                                                                                    this.binding.wideHdcpText.setTextColor(accentColor);
                                                                                                                                                                                                                    this.binding.wideMaxhdcpText.setTextColor(accentColor);
                                                                                                                                                                                                                    this.binding.wideMaxsessText.setTextColor(accentColor);
                                                                                                                                                                                                                    this.binding.wideSysidText.setTextColor(accentColor);
                                                                                                                                                                                                                    this.binding.wideUsageText.setTextColor(accentColor);
                                                                                                                                                                                                                    this.binding.wideSeclevelText.setTextColor(accentColor);
                                                                                                                                                                                                                    // Each view takes the entry at a fixed position, so
                                                                                                                                                                                                                    // the loader must fill widevineValues in exactly
                                                                                                                                                                                                                    // this order. The order of the setText calls does
                                                                                                                                                                                                                    // not follow the order in which the views were
                                                                                                                                                                                                                    // colored above, so match by index, not by position
                                                                                                                                                                                                                    // in this list.
                                                                                                                                                                                                                    this.binding.wideVendorText.setText(this.wideValues[0]);
                                                                                                                                                                                                                    this.binding.wideVersionText.setText(this.wideValues[1]);
                                                                                                                                                                                                                    this.binding.wideAlgoText.setText(this.wideValues[2]);
                                                                                                                                                                                                                    this.binding.wideSysidText.setText(this.wideValues[3]);
                                                                                                                                                                                                                    this.binding.wideSeclevelText.setText(this.wideValues[4]);
                                                                                                                                                                                                                    this.binding.wideMaxhdcpText.setText(this.wideValues[5]);
                                                                                                                                                                                                                    this.binding.wideMaxsessText.setText(this.wideValues[6]);
                                                                                                                                                                                                                    this.binding.wideUsageText.setText(this.wideValues[7]);
                                                                                                                                                                                                                    this.binding.wideHdcpText.setText(this.wideValues[8]);
                                                                                                                                                                                                                }

                                                                                                                                                                                                                // The ClearKey card follows the same rule for its
                                                                                                                                                                                                                // own scheme UUID: it is shown and filled only when
                                                                                                                                                                                                                // the platform reports support. The two checks are
                                                                                                                                                                                                                // independent, so either card, both or neither may
                                                                                                                                                                                                                // appear.
                                                                                                                                                                                                                if (MediaDrm.isCryptoSchemeSupported(UUID.fromString("e2719d58-a985-b3c9-781a-b030af78d30e"))) {
                                                                                                                                                                                                                    this.binding.clearkeyCard.setVisibility(View.VISIBLE);
                                                                                                                                                                                                                    this.binding.clearkeyTitleText.setTextColor(accentColor);
                                                                                                                                                                                                                    this.binding.clearkeyVendorText.setTextColor(accentColor);
                                                                                                                                                                                                                    this.binding.clearkeyVersionText.setTextColor(accentColor);
                                                                                                                                                                                                                    // Index 0 goes to the vendor view and index 1 to the
                                                                                                                                                                                                                    // version view; clearkeyValues must have at least
                                                                                                                                                                                                                    // two entries when this branch runs.
                                                                                                                                                                                                                    this.binding.clearkeyVendorText.setText(this.clearkeyValues[0]);
                                                                                                                                                                                                                    this.binding.clearkeyVersionText.setText(this.clearkeyValues[1]);
                                                                                                                                                                                                                }

                                                                                                                                                                                                                // rootView is the inflated ConstraintLayout, which
                                                                                                                                                                                                                // the framework attaches to the fragment's
                                                                                                                                                                                                                // container.
                                                                                                                                                                                                                return this.binding.rootView;
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup above returned null. Resources.getResourceName turns the
        // numeric id into its full "package:type/name" form, so the message names the exact
        // missing view. The method never returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    /**
     * Saves the current list and arrays under the keys "systemList", "wide" and "clearkey"; any
     * reader of this bundle must use the same keys. putParcelableArrayList requires DisplayItem to
     * be Parcelable. If onCreateView has not run, the empty list and the null-filled placeholder
     * arrays from the constructor are what gets stored.
     */
    @Override
    public final void onSaveInstanceState(final Bundle bundle) {
        // The list is stored by reference in the bundle. It is the same list the adapter was
        // given, so it holds whatever the loader produced.
        bundle.putParcelableArrayList("systemList", this.systemItems);
        bundle.putStringArray("wide", this.wideValues);
        bundle.putStringArray("clearkey", this.clearkeyValues);

    }

}
