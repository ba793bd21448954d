/*
 * Inflates the fragment_info layout, then checks 56 child views through a chain of nested lookups.
 * Only when every one is found does it wrap the ScrollView root and 24 of those views in a
 * FragmentInfoBinding. The variable i2 is set to each id just before its lookup, so the first
 * missing view drops control out of the nesting to a NullPointerException that names it. After the
 * binding is stored, eight click listeners are attached. Each one gets the host activity at click
 * time, constructs an AdManager with a card-specific listener and then calls the static
 * showInterstitial.
 */
package com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Activities.DashBoardActivity;
import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.R;

import app.dashboard.actions.CodecsDismissListener;
import actions.BatteryInfoDismissListener;
import actions.DeviceInfoDismissListener;
import actions.DisplayInfoDismissListener;
import actions.InputDevicesDismissListener;
import actions.CpuInfoDismissListener;
import actions.SensorInfoDismissListener;
import actions.SystemInfoDismissListener;
import app.ads2.AdManager;
import bindings.FragmentInfoBinding;
import androidx.viewbinding.ViewBindings;

    /**
     * This fragment shows one clickable card per info screen. Each card's click handler creates an
     * AdManager for a specific action and then calls AdManager.showInterstitial on the host
     * DashBoardActivity.
     */
    public class InFoFragment extends Fragment {
        /**
         * Replaced on every onCreateView call that gets through all its lookups, so it points at
         * the views of the most recently built layout. Seven of the eight click listeners are
         * attached through its card fields right after it is assigned. It stays null until the
         * first complete lookup chain. A chain that throws leaves any earlier value untouched,
         * because the assignment comes after every lookup and after the ScrollView cast.
         */
        public FragmentInfoBinding binding;

        /**
         * The inflater, container and savedInstanceState arguments take no part in the result. The
         * layout is inflated through the fragment's own getLayoutInflater and rebuilt from scratch
         * on every call. The method either returns the new binding's root with all eight listeners
         * attached or throws before any listener is set.
         */
        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // With a null parent and attachToRoot false, inflate returns the layout's root without
            // attaching it anywhere; the fragment manager adds the returned view to the container
            // afterwards. The cast in the binding construction requires this root to be a
            // ScrollView. Any other root type passes all 56 lookups and then fails with
            // ClassCastException at that cast.
            View inflate = getLayoutInflater().inflate(R.layout.fragment_info, null, false);
            // i2 starts at the first id looked up, so a missing Cpu view already has its id
            // recorded when the first null check fails. Each later step updates i2 before its
            // lookup. This keeps i2 equal to the id of the lookup that ran most recently, which is
            // always the one whose null check decides whether the chain goes on.
            int i2 = R.id.Cpu;
            // findChildViewById searches beneath the inflated root's children, so the root itself
            // is never matched by id. The result is cast to CardView. A view with this id but a
            // different type throws ClassCastException here instead of falling through to the
            // missing-view error at the end.
            CardView cpuinfo = (CardView) ViewBindings.findChildViewById(inflate, R.id.Cpu);
            // Each null check guards everything nested inside it. A failure here skips all 55
            // remaining lookups, the binding construction and every listener. Control lands
            // directly on the throw after the nesting, with i2 still equal to R.id.Cpu.
            if (cpuinfo != null) {
                i2 = R.id.Devices;
                // Second card lookup. This local, not a binding field, later receives its click
                // listener directly. Worked trace: if this returns null, i2 was just set to
                // R.id.Devices, the check below fails, and the thrown message ends with that id's
                // resource name rather than Cpu's.
                CardView deviceinfo = (CardView) ViewBindings.findChildViewById(inflate, R.id.Devices);
                if (deviceinfo != null) {
                    i2 = R.id.System;
                    // Third card, kept as a local and passed to the binding as the third view
                    // argument, after cpuinfo and deviceinfo. A missing view here stops the chain
                    // after three lookups, with the first two already found.
                    CardView system = (CardView) ViewBindings.findChildViewById(inflate, R.id.System);
                    if (system != null) {
                        i2 = R.id.battery;
                        // Fourth and last of the cards checked before the codecs section. It is
                        // the fourth view argument to the binding constructor. Once this check
                        // passes, four of the 56 lookups have succeeded.
                        CardView battery = (CardView) ViewBindings.findChildViewById(inflate, R.id.battery);
                        if (battery != null) {
                            // From here, each section checks a second text, a plain text, two
                            // icons, in some sections a card, and two plain views. All must be
                            // present, even where the result goes no further than its null test.
                            // The order here fixes which id is reported when several are absent,
                            // since only the first missing one is ever named in the exception.
                            i2 = R.id.codecs1Txt;
                            // Cast to TextView. Worked count: with the four cards found, this is
                            // the fifth lookup, so a null result here leaves 51 of the 56 lookups
                            // unrun and names codecs1Txt in the message.
                            TextView codecs1Txt = (TextView) ViewBindings.findChildViewById(inflate, R.id.codecs1Txt);
                            if (codecs1Txt != null) {
                                i2 = R.id.codecsTxt;
                                // The i2 assignment just before this records R.id.codecsTxt, so a
                                // null result here reports codecsTxt, not codecs1Txt. Every step
                                // keeps this pairing of assignment and lookup, and a new step
                                // added to the chain needs both lines for its id to be reported.
                                TextView codecsTxt = (TextView) ViewBindings.findChildViewById(inflate, R.id.codecsTxt);
                                if (codecsTxt != null) {
                                    i2 = R.id.codecsicon;
                                    // Cast to ImageView, so this id must belong to an ImageView or
                                    // a subclass in the layout. The null check cannot catch a
                                    // wrong type; that case fails with ClassCastException at this
                                    // cast, before the null check is reached.
                                    ImageView codecsicon = (ImageView) ViewBindings.findChildViewById(inflate, R.id.codecsicon);
                                    if (codecsicon != null) {
                                        i2 = R.id.codecsicon1;
                                        // Second icon of the codecs section. The two ImageView
                                        // lookups are independent, so either one missing stops the
                                        // chain, and the one reported is whichever comes first in
                                        // this order.
                                        ImageView codecsicon1 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.codecsicon1);
                                        if (codecsicon1 != null) {
                                            i2 = R.id.codecsinfo;
                                            // The codecs card, the fifth CardView found and the
                                            // ninth lookup overall. It goes into the binding as
                                            // the fifth view argument, directly after battery.
                                            CardView codecsinfo = (CardView) ViewBindings.findChildViewById(inflate, R.id.codecsinfo);
                                            if (codecsinfo != null) {
                                                i2 = R.id.codecsview01;
                                                // Plain View lookups have no cast, so any view type
                                                // carrying this id satisfies the check; only absence
                                                // stops the chain. codecsview01 and codecsview02 are
                                                // passed to the binding right after codecsinfo.
                                                View codecsview01 = ViewBindings.findChildViewById(inflate, R.id.codecsview01);
                                                if (codecsview01 != null) {
                                                    i2 = R.id.codecsview02;
                                                    // Last lookup of the codecs section and the eleventh
                                                    // overall. Passing this check means every codecs id
                                                    // checked here is present with the expected type.
                                                    View codecsview02 = ViewBindings.findChildViewById(inflate, R.id.codecsview02);
                                                    if (codecsview02 != null) {
                                                        i2 = R.id.deviceinfo1Txt;
                                                        // The device info section runs as lookups 12 through
                                                        // 17, and its six lookups include no CardView. A
                                                        // null here names deviceinfo1Txt, because i2 was set
                                                        // to that id just above.
                                                        TextView deviceinfo1Txt = (TextView) ViewBindings.findChildViewById(inflate, R.id.deviceinfo1Txt);
                                                        if (deviceinfo1Txt != null) {
                                                            i2 = R.id.deviceinfoTxt;
                                                            TextView deviceinfoTxt = (TextView) ViewBindings.findChildViewById(inflate, R.id.deviceinfoTxt);
                                                            if (deviceinfoTxt != null) {
                                                                i2 = R.id.deviceinfoicon;
                                                                // ImageView cast again. A view with this id of
                                                                // another type throws here even though the text
                                                                // lookups before it succeeded, and the thrown
                                                                // exception is then a ClassCastException rather than
                                                                // the missing-view NullPointerException.
                                                                ImageView deviceinfoicon = (ImageView) ViewBindings.findChildViewById(inflate, R.id.deviceinfoicon);
                                                                if (deviceinfoicon != null) {
                                                                    i2 = R.id.deviceinfoicon1;
                                                                    ImageView deviceinfoicon1 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.deviceinfoicon1);
                                                                    if (deviceinfoicon1 != null) {
                                                                        i2 = R.id.deviceinfoview01;
                                                                        // This view and deviceinfoview02 follow codecsview02
                                                                        // in the binding's argument list. Each is still
                                                                        // checked for null individually, so a missing one is
                                                                        // named on its own.
                                                                        View deviceinfoview01 = ViewBindings.findChildViewById(inflate, R.id.deviceinfoview01);
                                                                        if (deviceinfoview01 != null) {
                                                                            i2 = R.id.deviceinfoview02;
                                                                            View deviceinfoview02 = ViewBindings.findChildViewById(inflate, R.id.deviceinfoview02);
                                                                            if (deviceinfoview02 != null) {
                                                                                i2 = R.id.display1Txt;
                                                                                // The display section begins here. Like the codecs
                                                                                // section it has a card of its own, so it spans
                                                                                // seven lookups, numbers 18 through 24.
                                                                                TextView display1Txt = (TextView) ViewBindings.findChildViewById(inflate, R.id.display1Txt);
                                                                                if (display1Txt != null) {
                                                                                    i2 = R.id.displayTxt;
                                                                                    TextView displayTxt = (TextView) ViewBindings.findChildViewById(inflate, R.id.displayTxt);
                                                                                    if (displayTxt != null) {
                                                                                        i2 = R.id.displayicon;
                                                                                        ImageView displayicon = (ImageView) ViewBindings.findChildViewById(inflate, R.id.displayicon);
                                                                                        if (displayicon != null) {
                                                                                            i2 = R.id.displayicon1;
                                                                                            ImageView displayicon1 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.displayicon1);
                                                                                            if (displayicon1 != null) {
                                                                                                i2 = R.id.displayinfo;
                                                                                                // The display card, the sixth CardView in lookup
                                                                                                // order. It follows deviceinfoview02 in the
                                                                                                // binding's argument list and comes before its own
                                                                                                // two section views.
                                                                                                CardView displayinfo = (CardView) ViewBindings.findChildViewById(inflate, R.id.displayinfo);
                                                                                                if (displayinfo != null) {
                                                                                                    i2 = R.id.displayview01;
                                                                                                    // displayview01 and displayview02 follow displayinfo
                                                                                                    // as the next two binding arguments. A missing one
                                                                                                    // reports its own id in the usual way.
                                                                                                    View displayview01 = ViewBindings.findChildViewById(inflate, R.id.displayview01);
                                                                                                    if (displayview01 != null) {
                                                                                                        i2 = R.id.displayview02;
                                                                                                        View displayview02 = ViewBindings.findChildViewById(inflate, R.id.displayview02);
                                                                                                        if (displayview02 != null) {
                                                                                                            i2 = R.id.downloaded1Txt;
                                                                                                            // The downloaded section, lookups 25 through 30, has
                                                                                                            // no CardView among its ids. Its text ids use the
                                                                                                            // prefix downloaded, while its icon and view ids use
                                                                                                            // download. Each spelling must match the layout
                                                                                                            // exactly, or the lookup returns null and the chain
                                                                                                            // throws with that id.
                                                                                                            TextView downloaded1Txt = (TextView) ViewBindings.findChildViewById(inflate, R.id.downloaded1Txt);
                                                                                                            if (downloaded1Txt != null) {
                                                                                                                i2 = R.id.downloadedTxt;
                                                                                                                TextView downloadedTxt = (TextView) ViewBindings.findChildViewById(inflate, R.id.downloadedTxt);
                                                                                                                if (downloadedTxt != null) {
                                                                                                                    i2 = R.id.downloadicon;
                                                                                                                    // The id prefix here is downloadicon, not
                                                                                                                    // downloadedicon. If the layout's id is spelled
                                                                                                                    // differently, this lookup returns null, and the
                                                                                                                    // exception names this id even though the view
                                                                                                                    // exists under another name.
                                                                                                                    ImageView downloadicon = (ImageView) ViewBindings.findChildViewById(inflate, R.id.downloadicon);
                                                                                                                    if (downloadicon != null) {
                                                                                                                        i2 = R.id.downloadicon1;
                                                                                                                        ImageView downloadicon1 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.downloadicon1);
                                                                                                                        if (downloadicon1 != null) {
                                                                                                                            i2 = R.id.downloadview01;
                                                                                                                            // downloadview01 and downloadview02 are passed to
                                                                                                                            // the binding right after displayview02, keeping the
                                                                                                                            // arguments in the same section order as the
                                                                                                                            // lookups.
                                                                                                                            View downloadview01 = ViewBindings.findChildViewById(inflate, R.id.downloadview01);
                                                                                                                            if (downloadview01 != null) {
                                                                                                                                i2 = R.id.downloadview02;
                                                                                                                                View downloadview02 = ViewBindings.findChildViewById(inflate, R.id.downloadview02);
                                                                                                                                if (downloadview02 != null) {
                                                                                                                                    i2 = R.id.inputdevice;
                                                                                                                                    // The input device card stands alone between two
                                                                                                                                    // sections as the 31st lookup. It is the seventh
                                                                                                                                    // CardView found and goes into the binding between
                                                                                                                                    // downloadview02 and phoneupdateview01.
                                                                                                                                    CardView inputdevice = (CardView) ViewBindings.findChildViewById(inflate, R.id.inputdevice);
                                                                                                                                    if (inputdevice != null) {
                                                                                                                                        i2 = R.id.phoneupdate1Txt;
                                                                                                                                        // The phone update section runs as lookups 32
                                                                                                                                        // through 37, again without a CardView of its own.
                                                                                                                                        TextView phoneupdate1Txt = (TextView) ViewBindings.findChildViewById(inflate, R.id.phoneupdate1Txt);
                                                                                                                                        if (phoneupdate1Txt != null) {
                                                                                                                                            i2 = R.id.phoneupdateTxt;
                                                                                                                                            TextView phoneupdateTxt = (TextView) ViewBindings.findChildViewById(inflate, R.id.phoneupdateTxt);
                                                                                                                                            if (phoneupdateTxt != null) {
                                                                                                                                                i2 = R.id.phoneupdateicon;
                                                                                                                                                // ImageView cast. As with every cast in this chain,
                                                                                                                                                // a wrong type surfaces as ClassCastException, not
                                                                                                                                                // as the missing-view message built from i2.
                                                                                                                                                ImageView phoneupdateicon = (ImageView) ViewBindings.findChildViewById(inflate, R.id.phoneupdateicon);
                                                                                                                                                if (phoneupdateicon != null) {
                                                                                                                                                    i2 = R.id.phoneupdateicon1;
                                                                                                                                                    ImageView phoneupdateicon1 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.phoneupdateicon1);
                                                                                                                                                    if (phoneupdateicon1 != null) {
                                                                                                                                                        i2 = R.id.phoneupdateview01;
                                                                                                                                                        // phoneupdateview01 and phoneupdateview02 follow
                                                                                                                                                        // inputdevice in the binding's argument list.
                                                                                                                                                        View phoneupdateview01 = ViewBindings.findChildViewById(inflate, R.id.phoneupdateview01);
                                                                                                                                                        if (phoneupdateview01 != null) {
                                                                                                                                                            i2 = R.id.phoneupdateview02;
                                                                                                                                                            View phoneupdateview02 = ViewBindings.findChildViewById(inflate, R.id.phoneupdateview02);
                                                                                                                                                            if (phoneupdateview02 != null) {
                                                                                                                                                                i2 = R.id.rateus1Txt;
                                                                                                                                                                // Rate us section, lookups 38 through 43. Worked
                                                                                                                                                                // trace: if rateusicon, lookup 40, were absent, 39
                                                                                                                                                                // views would already have been found. i2 would hold
                                                                                                                                                                // R.id.rateusicon, and the remaining 16 lookups
                                                                                                                                                                // would never run.
                                                                                                                                                                TextView rateus1Txt = (TextView) ViewBindings.findChildViewById(inflate, R.id.rateus1Txt);
                                                                                                                                                                if (rateus1Txt != null) {
                                                                                                                                                                    i2 = R.id.rateusTxt;
                                                                                                                                                                    TextView rateusTxt = (TextView) ViewBindings.findChildViewById(inflate, R.id.rateusTxt);
                                                                                                                                                                    if (rateusTxt != null) {
                                                                                                                                                                        i2 = R.id.rateusicon;
                                                                                                                                                                        ImageView rateusicon = (ImageView) ViewBindings.findChildViewById(inflate, R.id.rateusicon);
                                                                                                                                                                        if (rateusicon != null) {
                                                                                                                                                                            i2 = R.id.rateusicon1;
                                                                                                                                                                            ImageView rateusicon1 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.rateusicon1);
                                                                                                                                                                            if (rateusicon1 != null) {
                                                                                                                                                                                i2 = R.id.rateusview01;
                                                                                                                                                                                // rateusview01 and rateusview02 follow
                                                                                                                                                                                // phoneupdateview02 as binding arguments.
                                                                                                                                                                                View rateusview01 = ViewBindings.findChildViewById(inflate, R.id.rateusview01);
                                                                                                                                                                                if (rateusview01 != null) {
                                                                                                                                                                                    i2 = R.id.rateusview02;
                                                                                                                                                                                    View rateusview02 = ViewBindings.findChildViewById(inflate, R.id.rateusview02);
                                                                                                                                                                                    if (rateusview02 != null) {
                                                                                                                                                                                        i2 = R.id.sensor1Txt;
                                                                                                                                                                                        // The sensor section runs as lookups 44 through 50
                                                                                                                                                                                        // and includes the eighth and final CardView checked
                                                                                                                                                                                        // by the chain.
                                                                                                                                                                                        TextView sensor1Txt = (TextView) ViewBindings.findChildViewById(inflate, R.id.sensor1Txt);
                                                                                                                                                                                        if (sensor1Txt != null) {
                                                                                                                                                                                            i2 = R.id.sensorTxt;
                                                                                                                                                                                            TextView sensorTxt = (TextView) ViewBindings.findChildViewById(inflate, R.id.sensorTxt);
                                                                                                                                                                                            if (sensorTxt != null) {
                                                                                                                                                                                                i2 = R.id.sensoricon;
                                                                                                                                                                                                ImageView sensoricon = (ImageView) ViewBindings.findChildViewById(inflate, R.id.sensoricon);
                                                                                                                                                                                                if (sensoricon != null) {
                                                                                                                                                                                                    i2 = R.id.sensoricon1;
                                                                                                                                                                                                    ImageView sensoricon1 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.sensoricon1);
                                                                                                                                                                                                    if (sensoricon1 != null) {
                                                                                                                                                                                                        i2 = R.id.sensorinfo;
                                                                                                                                                                                                        // Eighth CardView, passed to the binding after
                                                                                                                                                                                                        // rateusview02 and before the two sensor views.
                                                                                                                                                                                                        CardView sensorinfo = (CardView) ViewBindings.findChildViewById(inflate, R.id.sensorinfo);
                                                                                                                                                                                                        if (sensorinfo != null) {
                                                                                                                                                                                                            i2 = R.id.sensorview01;
                                                                                                                                                                                                            // sensorview01 and sensorview02 come just before the
                                                                                                                                                                                                            // two system apps views at the end of the binding's
                                                                                                                                                                                                            // argument list.
                                                                                                                                                                                                            View sensorview01 = ViewBindings.findChildViewById(inflate, R.id.sensorview01);
                                                                                                                                                                                                            if (sensorview01 != null) {
                                                                                                                                                                                                                i2 = R.id.sensorview02;
                                                                                                                                                                                                                View sensorview02 = ViewBindings.findChildViewById(inflate, R.id.sensorview02);
                                                                                                                                                                                                                if (sensorview02 != null) {
                                                                                                                                                                                                                    i2 = R.id.system1AppsTxt;
                                                                                                                                                                                                                    // The system apps section runs as lookups 51 through
                                                                                                                                                                                                                    // 56, the last in the chain, and has no CardView of
                                                                                                                                                                                                                    // its own.
                                                                                                                                                                                                                    TextView system1AppsTxt = (TextView) ViewBindings.findChildViewById(inflate, R.id.system1AppsTxt);
                                                                                                                                                                                                                    if (system1AppsTxt != null) {
                                                                                                                                                                                                                        i2 = R.id.systemAppsTxt;
                                                                                                                                                                                                                        TextView systemAppsTxt = (TextView) ViewBindings.findChildViewById(inflate, R.id.systemAppsTxt);
                                                                                                                                                                                                                        if (systemAppsTxt != null) {
                                                                                                                                                                                                                            i2 = R.id.systemAppsicon;
                                                                                                                                                                                                                            // ImageView cast for the system apps icon; the same
                                                                                                                                                                                                                            // ClassCastException rule holds as for the earlier
                                                                                                                                                                                                                            // icons.
                                                                                                                                                                                                                            ImageView systemAppsicon = (ImageView) ViewBindings.findChildViewById(inflate, R.id.systemAppsicon);
                                                                                                                                                                                                                            if (systemAppsicon != null) {
                                                                                                                                                                                                                                i2 = R.id.systemAppsicon1;
                                                                                                                                                                                                                                ImageView systemAppsicon1 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.systemAppsicon1);
                                                                                                                                                                                                                                if (systemAppsicon1 != null) {
                                                                                                                                                                                                                                    i2 = R.id.systemAppsview01;
                                                                                                                                                                                                                                    // systemAppsview01 becomes the second-to-last
                                                                                                                                                                                                                                    // binding argument.
                                                                                                                                                                                                                                    View systemAppsview01 = ViewBindings.findChildViewById(inflate, R.id.systemAppsview01);
                                                                                                                                                                                                                                    if (systemAppsview01 != null) {
                                                                                                                                                                                                                                        i2 = R.id.systemAppsview02;
                                                                                                                                                                                                                                        // The 56th and final lookup. This view is the last
                                                                                                                                                                                                                                        // argument to the binding constructor.
                                                                                                                                                                                                                                        View systemAppsview02 = ViewBindings.findChildViewById(inflate, R.id.systemAppsview02);
                                                                                                                                                                                                                                        // Entering this block means all 56 ids were found
                                                                                                                                                                                                                                        // with the expected types. That is the precondition
                                                                                                                                                                                                                                        // for building the binding and wiring any listener,
                                                                                                                                                                                                                                        // so none of the eight listeners is attached on a
                                                                                                                                                                                                                                        // partial layout.
                                                                                                                                                                                                                                        if (systemAppsview02 != null) {
                                                                                                                                                                                                                                            // The constructor receives 25 arguments: the root
                                                                                                                                                                                                                                            // cast to ScrollView, followed by 24 views in
                                                                                                                                                                                                                                            // section order, with each section's card, where it
                                                                                                                                                                                                                                            // has one, ahead of its two plain views. Several
                                                                                                                                                                                                                                            // arguments share a type, so swapping two of them
                                                                                                                                                                                                                                            // still compiles. The ScrollView cast runs before
                                                                                                                                                                                                                                            // the constructor, so a failed cast leaves the
                                                                                                                                                                                                                                            // previous binding in this field.
                                                                                                                                                                                                                                            this.binding = new FragmentInfoBinding((ScrollView) inflate, cpuinfo, deviceinfo, system, battery, codecsinfo, codecsview01, codecsview02, deviceinfoview01, deviceinfoview02, displayinfo, displayview01, displayview02, downloadview01, downloadview02, inputdevice, phoneupdateview01, phoneupdateview02, rateusview01, rateusview02, sensorinfo, sensorview01, sensorview02, systemAppsview01, systemAppsview02);
                                                                                                                                                                                                                                            // This listener goes directly on the local found at
                                                                                                                                                                                                                                            // R.id.Devices, while the other seven go through
                                                                                                                                                                                                                                            // binding fields. All eight refer to views inside
                                                                                                                                                                                                                                            // the layout just inflated, so no listener is
                                                                                                                                                                                                                                            // attached to a view from an earlier call.
                                                                                                                                                                                                                                            deviceinfo.setOnClickListener(new View.OnClickListener() {
                                                                                                                                                                                                                                                // Each click builds a new listener object and a new
                                                                                                                                                                                                                                                // AdManager. Repeated taps construct new instances
                                                                                                                                                                                                                                                // every time, and nothing in this handler limits how
                                                                                                                                                                                                                                                // often that happens.
                                                                                                                                                                                                                                                @Override
                                                                                                                                                                                                                                                public final void onClick(View view) {
                                                                                                                                                                                                                                                    // requireActivity throws IllegalStateException if
                                                                                                                                                                                                                                                    // the fragment is not attached when the click
                                                                                                                                                                                                                                                    // arrives. The cast throws ClassCastException unless
                                                                                                                                                                                                                                                    // the host is a DashBoardActivity. The activity is
                                                                                                                                                                                                                                                    // read at click time, not captured when the view was
                                                                                                                                                                                                                                                    // built, so a click acts on the current host.
                                                                                                                                                                                                                                                    DashBoardActivity dashBoardActivity = (DashBoardActivity) InFoFragment.this.requireActivity();
                                                                                                                                                                                                                                                    // Nothing keeps a reference to this AdManager, so
                                                                                                                                                                                                                                                    // any link it makes to the DeviceInfoDismissListener has to come
                                                                                                                                                                                                                                                    // from its constructor. Every handler below calls
                                                                                                                                                                                                                                                    // the constructor first and showInterstitial second, and keeps
                                                                                                                                                                                                                                                    // that order.
                                                                                                                                                                                                                                                    new AdManager(dashBoardActivity, new DeviceInfoDismissListener(dashBoardActivity));
                                                                                                                                                                                                                                                    // showInterstitial is static and takes only the activity. The
                                                                                                                                                                                                                                                    // action it pairs with is the one handed to the
                                                                                                                                                                                                                                                    // AdManager constructed on the line above.
                                                                                                                                                                                                                                                    AdManager.showInterstitial(dashBoardActivity);
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                            });
                                                                                                                                                                                                                                            // cpuCard and the other card fields used below
                                                                                                                                                                                                                                            // are filled by FragmentInfoBinding's constructor
                                                                                                                                                                                                                                            // from the positional arguments above. Which layout
                                                                                                                                                                                                                                            // card each field refers to is decided by that
                                                                                                                                                                                                                                            // argument order, not by the field names.
                                                                                                                                                                                                                                            this.binding.cpuCard.setOnClickListener(new View.OnClickListener() {
                                                                                                                                                                                                                                                @Override
                                                                                                                                                                                                                                                public final void onClick(View view) {
                                                                                                                                                                                                                                                    // The anonymous class holds InFoFragment.this, which
                                                                                                                                                                                                                                                    // is how requireActivity is reached. The activity
                                                                                                                                                                                                                                                    // itself is not stored in the handler, so it is
                                                                                                                                                                                                                                                    // looked up again on every click.
                                                                                                                                                                                                                                                    DashBoardActivity dashBoardActivity = (DashBoardActivity) InFoFragment.this.requireActivity();
                                                                                                                                                                                                                                                    // The same activity instance is passed to both
                                                                                                                                                                                                                                                    // AdManager and CpuInfoDismissListener, so both
                                                                                                                                                                                                                                                    // objects are built against one host.
                                                                                                                                                                                                                                                    new AdManager(dashBoardActivity, new CpuInfoDismissListener(dashBoardActivity));
                                                                                                                                                                                                                                                    AdManager.showInterstitial(dashBoardActivity);
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                            });
                                                                                                                                                                                                                                            // batteryCard is read from the binding assigned a
                                                                                                                                                                                                                                            // few lines earlier. Setting these listeners before
                                                                                                                                                                                                                                            // that assignment would read a null binding on the
                                                                                                                                                                                                                                            // first call, or the previous layout's views on
                                                                                                                                                                                                                                            // later calls.
                                                                                                                                                                                                                                            this.binding.batteryCard.setOnClickListener(new View.OnClickListener() {
                                                                                                                                                                                                                                                @Override
                                                                                                                                                                                                                                                public final void onClick(View view) {
                                                                                                                                                                                                                                                    // If the fragment has detached, requireActivity
                                                                                                                                                                                                                                                    // throws here, before any AdManager or
                                                                                                                                                                                                                                                    // BatteryInfoDismissListener is constructed.
                                                                                                                                                                                                                                                    DashBoardActivity dashBoardActivity = (DashBoardActivity) InFoFragment.this.requireActivity();
                                                                                                                                                                                                                                                    // BatteryInfoDismissListener receives the same
                                                                                                                                                                                                                                                    // activity instance that the AdManager receives.
                                                                                                                                                                                                                                                    new AdManager(dashBoardActivity, new BatteryInfoDismissListener(dashBoardActivity));
                                                                                                                                                                                                                                                    AdManager.showInterstitial(dashBoardActivity);
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                            });
                                                                                                                                                                                                                                            // Like every handler here, this one ignores its view
                                                                                                                                                                                                                                            // argument. Its behaviour depends only on which
                                                                                                                                                                                                                                            // listener class it constructs, not on which view
                                                                                                                                                                                                                                            // was clicked.
                                                                                                                                                                                                                                            this.binding.displayCard.setOnClickListener(new View.OnClickListener() {
                                                                                                                                                                                                                                                @Override
                                                                                                                                                                                                                                                public final void onClick(View view) {
                                                                                                                                                                                                                                                    DashBoardActivity dashBoardActivity = (DashBoardActivity) InFoFragment.this.requireActivity();
                                                                                                                                                                                                                                                    // Only the listener class differs between the eight
                                                                                                                                                                                                                                                    // handlers. A new card follows this shape: a lookup
                                                                                                                                                                                                                                                    // in the chain, a binding argument, and a handler
                                                                                                                                                                                                                                                    // with its own listener class.
                                                                                                                                                                                                                                                    new AdManager(dashBoardActivity, new DisplayInfoDismissListener(dashBoardActivity));
                                                                                                                                                                                                                                                    AdManager.showInterstitial(dashBoardActivity);
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                            });
                                                                                                                                                                                                                                            // sensorCard gets the sixth listener attached.
                                                                                                                                                                                                                                            // Attachment order has no effect on behaviour, since
                                                                                                                                                                                                                                            // each listener belongs to a different view.
                                                                                                                                                                                                                                            this.binding.sensorCard.setOnClickListener(new View.OnClickListener() {
                                                                                                                                                                                                                                                @Override
                                                                                                                                                                                                                                                public final void onClick(View view) {
                                                                                                                                                                                                                                                    DashBoardActivity dashBoardActivity = (DashBoardActivity) InFoFragment.this.requireActivity();
                                                                                                                                                                                                                                                    new AdManager(dashBoardActivity, new SensorInfoDismissListener(dashBoardActivity));
                                                                                                                                                                                                                                                    AdManager.showInterstitial(dashBoardActivity);
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                            });
                                                                                                                                                                                                                                            // If systemCard or any other binding field used here
                                                                                                                                                                                                                                            // were null, setOnClickListener would throw
                                                                                                                                                                                                                                            // NullPointerException during onCreateView, not at
                                                                                                                                                                                                                                            // click time.
                                                                                                                                                                                                                                            this.binding.systemCard.setOnClickListener(new View.OnClickListener() {
                                                                                                                                                                                                                                                @Override
                                                                                                                                                                                                                                                public final void onClick(View view) {
                                                                                                                                                                                                                                                    DashBoardActivity dashBoardActivity = (DashBoardActivity) InFoFragment.this.requireActivity();
                                                                                                                                                                                                                                                    // SystemInfoDismissListener is constructed with the
                                                                                                                                                                                                                                                    // activity resolved on the line above, in the same
                                                                                                                                                                                                                                                    // constructor-then-show sequence as the other
                                                                                                                                                                                                                                                    // handlers.
                                                                                                                                                                                                                                                    new AdManager(dashBoardActivity, new SystemInfoDismissListener(dashBoardActivity));
                                                                                                                                                                                                                                                    AdManager.showInterstitial(dashBoardActivity);
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                            });
                                                                                                                                                                                                                                            // The inputDeviceCard handler pairs with
                                                                                                                                                                                                                                            // InputDevicesDismissListener, a plural class name
                                                                                                                                                                                                                                            // imported from the actions package.
                                                                                                                                                                                                                                            this.binding.inputDeviceCard.setOnClickListener(new View.OnClickListener() {
                                                                                                                                                                                                                                                @Override
                                                                                                                                                                                                                                                public final void onClick(View view) {
                                                                                                                                                                                                                                                    DashBoardActivity dashBoardActivity = (DashBoardActivity) InFoFragment.this.requireActivity();
                                                                                                                                                                                                                                                    // As in every handler, the AdManager is built with
                                                                                                                                                                                                                                                    // the activity first and the card's listener second.
                                                                                                                                                                                                                                                    new AdManager(dashBoardActivity, new InputDevicesDismissListener(dashBoardActivity));
                                                                                                                                                                                                                                                    AdManager.showInterstitial(dashBoardActivity);
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                            });
                                                                                                                                                                                                                                            // The codecsCard handler uses CodecsDismissListener,
                                                                                                                                                                                                                                            // which is imported from app.dashboard.actions,
                                                                                                                                                                                                                                            // while the other seven listener classes come from
                                                                                                                                                                                                                                            // the actions package.
                                                                                                                                                                                                                                            this.binding.codecsCard.setOnClickListener(new View.OnClickListener() {
                                                                                                                                                                                                                                                @Override
                                                                                                                                                                                                                                                public final void onClick(View view) {
                                                                                                                                                                                                                                                    DashBoardActivity dashBoardActivity = (DashBoardActivity) InFoFragment.this.requireActivity();
                                                                                                                                                                                                                                                    // CodecsDismissListener takes the same
                                                                                                                                                                                                                                                    // DashBoardActivity argument as the listener classes
                                                                                                                                                                                                                                                    // from the other package.
                                                                                                                                                                                                                                                    new AdManager(dashBoardActivity, new CodecsDismissListener(dashBoardActivity));
                                                                                                                                                                                                                                                    AdManager.showInterstitial(dashBoardActivity);
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                            });
                                                                                                                                                                                                                                            // Returned only after all eight listeners are set,
                                                                                                                                                                                                                                            // so the view the fragment manager attaches already
                                                                                                                                                                                                                                            // responds to clicks. rootView is read from the
                                                                                                                                                                                                                                            // binding just built, not from the earlier inflate
                                                                                                                                                                                                                                            // local.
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
                                }
                            }
                        }
                    }
                }
            }
            // i2 holds the id of the first view the layout lacks
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
        }
    }
