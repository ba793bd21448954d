/*
 * Builds the battery details screen by reading a snapshot of the battery state and showing it in
 * header texts and a list of rows. onCreateView does all the work in one pass. It inflates the
 * layout and resolves its views, failing with a named missing view if any is absent. It then fills
 * the string fields from the sticky ACTION_BATTERY_CHANGED broadcast, from a reflective capacity
 * lookup and from BatteryManager, and collects them into infoList. That list feeds the header
 * texts, the DetailAdapter and the saved instance state. The values are read once per view
 * creation and are not refreshed while the screen stays open.
 */
package com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Fragments;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.os.BatteryManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Activities.SplashActivity;
import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.R;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

import app.info.adapter.DetailAdapter;
import app.ads2.AdManager;
import app.cpuinfo.BatteryStatusReader;
import databinding.FragmentBatteryBinding;
import models.DisplayItem;
import androidx.viewbinding.ViewBindings;
import app.utils.StringAppender;

/**
 * A fragment whose view shows one battery snapshot; the lifecycle overrides are final, so
 * subclasses cannot hook into them.
 */
public class BatteryInfoFragment extends Fragment {

    /**
     * Created in each onCreateView; its context is used for every broadcast, resource and
     * system-service lookup, and its fahrenheit flag picks the temperature unit.
     */
    public BatteryStatusReader batteryReader;

    /**
     * Set only once every required view is found, so code after that point may use any of its
     * views without a null check.
     */
    public FragmentBatteryBinding binding;

    /**
     * Rebuilt in each onCreateView around infoList; it reads the theme colour once, when it is
     * constructed.
     */
    public DetailAdapter adapter;

    /**
     * Holds eight label and value rows in a fixed order; it is handed to the adapter and saved
     * under "batteryList", so reordering it changes both what is shown and what is saved.
     */
    public ArrayList<DisplayItem> infoList = new ArrayList<>();

    /**
     * Display strings filled in onCreateView; health, status and technology can be null when the
     * broadcast is missing or carries an unknown code.
     */
    public String capacity, health, voltage, status;
    public String level, powerSource, technology, temperature;

    /**
     * Returns the bound root view, or throws if any view the code needs is missing from the
     * inflated layout.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with no parent, so the root takes no layout params from the container; the root
        // must be a RelativeLayout because it is cast to one when the binding is built.
        View rootView = getLayoutInflater().inflate(R.layout.fragment_batteryinfo, null, false);
        // i always holds the id being looked up, so when a lookup returns null the nesting falls
        // through to the throw at the end with that id. Example: if cardBattery is absent, i is
        // R.id.cardBattery and the message names it.
        int i = R.id.ads;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ads);
        if (linearLayout != null) {
            i = R.id.cardBattery;
            CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, R.id.cardBattery);
            if (cardView != null) {
                i = R.id.fab_battery;
                FloatingActionButton floatingActionButton = (FloatingActionButton) ViewBindings.findChildViewById(rootView, R.id.fab_battery);
                if (floatingActionButton != null) {
                    i = R.id.nestedScroll;
                    NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.nestedScroll);
                    if (nestedScrollView != null) {
                        i = R.id.progressBar;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progressBar);
                        if (progressBar != null) {
                            i = R.id.recycler_battery;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_battery);
                            if (recyclerView != null) {
                                i = R.id.rel_device;
                                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rel_device);
                                if (relativeLayout != null) {
                                    i = R.id.shimmer_view_container1;
                                    ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, R.id.shimmer_view_container1);
                                    if (shimmerFrameLayout != null) {
                                        i = R.id.text_ct;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_ct);
                                        if (textView != null) {
                                            i = R.id.txt;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt);
                                            if (textView2 != null) {
                                                i = R.id.txt_current;
                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_current);
                                                if (textView3 != null) {
                                                    i = R.id.txt_level;
                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_level);
                                                    if (textView4 != null) {
                                                        i = R.id.txt_status;
                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_status);
                                                        if (textView5 != null) {
                                                            // Only built after every lookup above has succeeded,
                                                            // including views that are checked but not passed in
                                                            // here.
                                                            this.binding = new FragmentBatteryBinding(
                                                                    (RelativeLayout) rootView,
                                                                    linearLayout,
                                                                    cardView,
                                                                    floatingActionButton,
                                                                    nestedScrollView,
                                                                    progressBar,
                                                                    recyclerView,
                                                                    textView,
                                                                    textView3,
                                                                    textView4,
                                                                    textView5);

                                                            // requireActivity throws IllegalStateException if
                                                            // the fragment is not attached to an activity at
                                                            // this point.
                                                            AdManager.loadBannerAd(linearLayout, requireActivity());

                                                            // The FAB and the header texts take their colour
                                                            // from the static SplashActivity.primaryColor, so
                                                            // that value must be set before this view is
                                                            // created.
                                                            this.binding.fabBattery.setBackgroundTintList(ColorStateList.valueOf(SplashActivity.primaryColor));
                                                            this.binding.fabBattery.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));

                                                            // Opens the system battery usage screen; if no
                                                            // activity handles the intent, the exception is
                                                            // caught and only its message is printed, so the tap
                                                            // does nothing.
                                                            this.binding.fabBattery.setOnClickListener(view -> {
                                                                try {
                                                                    Intent intent = new Intent(Intent.ACTION_POWER_USAGE_SUMMARY);
                                                                    startActivity(intent);
                                                                } catch (Exception e) {
                                                                    System.out.println(e.getMessage());
                                                                }
                                                            });

                                                            nestedScrollView = this.binding.nestedScroll;
                                                            if (nestedScrollView != null) {
                                                                nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                                                                });
                                                            }

                                                            // getContext can be null if the fragment is
                                                            // detached; the reader is created with whatever is
                                                            // returned here.
                                                            Context context = getContext();
                                                            this.batteryReader = new BatteryStatusReader(context);

                                                            // Passing a null receiver registers nothing and just
                                                            // returns the current sticky battery broadcast, or
                                                            // null if there is none. Each value below re-reads
                                                            // the broadcast this way instead of sharing one
                                                            // intent.
                                                            Intent healthIntent = this.batteryReader.context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                                                            // With no broadcast the code is 0, and with no
                                                            // health extra it is -1; both reach the default
                                                            // branch and leave health null.
                                                            int healthCode = healthIntent != null ? healthIntent.getIntExtra("health", -1) : 0;
                                                            // Codes 1 to 7 match the BatteryManager health
                                                            // constants, from unknown through good, overheat,
                                                            // dead, over-voltage and unspecified failure to
                                                            // cold. Any other value gives null.
                                                            switch (healthCode) {
                                                                case 1:
                                                                    this.health = this.batteryReader.context.getResources().getString(R.string.unknown);
                                                                    break;
                                                                case 2:
                                                                    this.health = this.batteryReader.context.getResources().getString(R.string.good);
                                                                    break;
                                                                case 3:
                                                                    this.health = this.batteryReader.context.getResources().getString(R.string.overheat);
                                                                    break;
                                                                case 4:
                                                                    this.health = this.batteryReader.context.getResources().getString(R.string.dead);
                                                                    break;
                                                                case 5:
                                                                    this.health = this.batteryReader.context.getResources().getString(R.string.overvoltage);
                                                                    break;
                                                                case 6:
                                                                    this.health = this.batteryReader.context.getResources().getString(R.string.unspec_fail);
                                                                    break;
                                                                case 7:
                                                                    this.health = this.batteryReader.context.getResources().getString(R.string.cold);
                                                                    break;
                                                                default:
                                                                    this.health = null;
                                                                    break;
                                                            }

                                                            Intent statusIntent = this.batteryReader.context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                                                            // Both a missing broadcast (0) and a missing extra
                                                            // (-1) fall to the default branch below, so status
                                                            // is null.
                                                            int statusCode = statusIntent != null ? statusIntent.getIntExtra("status", -1) : 0;
                                                            // Codes 1 to 5 match the BatteryManager status
                                                            // constants: unknown, charging, discharging, not
                                                            // charging and full. The unknown string is shared
                                                            // with the health mapping.
                                                            switch (statusCode) {
                                                                case 1:
                                                                    this.status = this.batteryReader.context.getResources().getString(R.string.unknown);
                                                                    break;
                                                                case 2:
                                                                    this.status = this.batteryReader.context.getResources().getString(R.string.charging);
                                                                    break;
                                                                case 3:
                                                                    this.status = this.batteryReader.context.getResources().getString(R.string.discharge);
                                                                    break;
                                                                case 4:
                                                                    this.status = this.batteryReader.context.getResources().getString(R.string.notcharge);
                                                                    break;
                                                                case 5:
                                                                    this.status = this.batteryReader.context.getResources().getString(R.string.full);
                                                                    break;
                                                                default:
                                                                    this.status = null;
                                                                    break;
                                                            }

                                                            Intent levelIntent = this.batteryReader.context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                                                            // Scales the raw level to a percentage using integer
                                                            // division, which truncates. Example: level 3 with
                                                            // scale 7 gives 300 / 7 = 42, shown as "42%". With
                                                            // no broadcast the value is "0%".
                                                            this.level = (levelIntent != null
                                                                    ? levelIntent.getIntExtra("level", -1) * 100 / levelIntent.getIntExtra("scale", -1)
                                                                    : 0) + "%";

                                                            Intent voltageIntent = this.batteryReader.context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                                                            // The raw extra is used as is with a " mV" suffix.
                                                            // Example: 4123 becomes "4123 mV"; a missing
                                                            // broadcast or extra gives "0 mV".
                                                            this.voltage = (voltageIntent != null ? voltageIntent.getIntExtra("voltage", 0) : 0) + " mV";

                                                            Intent pluggedIntent = this.batteryReader.context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                                                            // A missing broadcast (0), a missing extra (-1) and
                                                            // an unplugged device all fall through to the
                                                            // battery string.
                                                            int pluggedCode = pluggedIntent != null ? pluggedIntent.getIntExtra("plugged", -1) : 0;
                                                            int powerSourceRes;
                                                            // 1, 2 and 4 are the BatteryManager plug constants
                                                            // for AC, USB and wireless; unlike health and
                                                            // status, every other value still maps to a string.
                                                            if (pluggedCode == 1) {
                                                                powerSourceRes = R.string.ac;
                                                            } else if (pluggedCode == 2) {
                                                                powerSourceRes = R.string.usbport;
                                                            } else if (pluggedCode == 4) {
                                                                powerSourceRes = R.string.wireless;
                                                            } else {
                                                                powerSourceRes = R.string.battery;
                                                            }
                                                            this.powerSource = this.batteryReader.context.getResources().getString(powerSourceRes);

                                                            Intent technologyIntent = this.batteryReader.context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                                                            // getStringExtra returns null when the extra is
                                                            // absent, so technology can be null even with a
                                                            // broadcast.
                                                            this.technology = technologyIntent != null ? technologyIntent.getStringExtra("technology") : null;

                                                            // the temperature extra is given in tenths of a degree Celsius
                                                            Intent temperatureIntent = this.batteryReader.context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                                                            // The int extra is widened to float so the divisions
                                                            // below keep their fraction.
                                                            float temperatureTenths = temperatureIntent != null ? temperatureIntent.getIntExtra("temperature", 0) : 0.0F;
                                                            StringBuilder temperatureBuilder = new StringBuilder();
                                                            String temperatureUnit;
                                                            // Fahrenheit is Celsius times 9/5 plus 32, and
                                                            // dividing tenths by 50 then multiplying by 9 is the
                                                            // same as tenths / 10 * 9 / 5. Example: 312 gives
                                                            // 6.24 * 9 + 32 = 88.16, formatted as "88.2 °F".
                                                            if (this.batteryReader.fahrenheit) {
                                                                temperatureBuilder.append(String.format("%.1f", temperatureTenths / 50.0F * 9.0F + 32.0F));
                                                                temperatureBuilder.append(" ");
                                                                temperatureBuilder.append('\u00b0');
                                                                temperatureUnit = "F";
                                                            } else {
                                                                // Example: 312 tenths gives 31.2, formatted as "31.2
                                                                // °C". String.format uses the default locale, so the
                                                                // decimal separator can be a comma.
                                                                temperatureBuilder.append(String.format("%.1f", temperatureTenths / 10.0F));
                                                                temperatureBuilder.append(" ");
                                                                temperatureBuilder.append('\u00b0');
                                                                temperatureUnit = "C";
                                                            }
                                                            // The unit letter is appended last, after the degree
                                                            // sign, so the result reads like "31.2 °C".
                                                            this.temperature = temperatureBuilder.append(temperatureUnit).toString();

                                                            // PowerProfile is a hidden API, so the capacity is read through reflection
                                                            double batteryCapacity;
                                                            try {
                                                                // Builds a PowerProfile for the reader's context; if
                                                                // the class, its constructor or its method is not
                                                                // reachable, control goes to the catch below.
                                                                Object powerProfile = Class.forName("com.android.internal.os.PowerProfile")
                                                                        .getConstructor(Context.class)
                                                                        .newInstance(this.batteryReader.context);
                                                                // getBatteryCapacity is invoked on the instance just
                                                                // created, and its result is unboxed from Double.
                                                                batteryCapacity = (Double) Class.forName("com.android.internal.os.PowerProfile")
                                                                        .getMethod("getBatteryCapacity").invoke(powerProfile);
                                                            } catch (IllegalAccessException | java.lang.InstantiationException | InvocationTargetException | NoSuchMethodException | ClassNotFoundException | NullPointerException e) {
                                                                // Any listed failure is logged and the capacity
                                                                // falls back to 0.0, which is shown as "0 mAh".
                                                                e.printStackTrace();
                                                                batteryCapacity = 0.0;
                                                            }
                                                            // The capacity is truncated to an int before the "
                                                            // mAh" suffix is added. Example: 3000.7 is passed as
                                                            // 3000.
                                                            this.capacity = StringAppender.appendAndToString(new StringBuilder(), (int) batteryCapacity, " mAh");

                                                            // The order of these entries matters. Index 1
                                                            // (status) and index 2 (level) are read back below
                                                            // for the header texts, and the adapter shows the
                                                            // rows in this order. A view made again for the same
                                                            // fragment starts from an empty list.
                                                            this.infoList.clear();
                                                            // Rows with a null value (health, status,
                                                            // technology) are still added, so the list always
                                                            // has eight entries.
                                                            this.infoList.add(new DisplayItem(getResources().getString(R.string.health), health));
                                                            this.infoList.add(new DisplayItem(getResources().getString(R.string.status), status));
                                                            this.infoList.add(new DisplayItem(getResources().getString(R.string.level), level));
                                                            this.infoList.add(new DisplayItem(getResources().getString(R.string.voltage), voltage));
                                                            this.infoList.add(new DisplayItem(getResources().getString(R.string.power_source), powerSource));
                                                            this.infoList.add(new DisplayItem(getResources().getString(R.string.tech), technology));
                                                            this.infoList.add(new DisplayItem(getResources().getString(R.string.temp), temperature));
                                                            this.infoList.add(new DisplayItem(getResources().getString(R.string.capacity), capacity));

                                                            // Four header texts share the primary colour set on
                                                            // the FAB above.
                                                            this.binding.txtLevel.setTextColor(SplashActivity.primaryColor);
                                                            this.binding.txtStatus.setTextColor(SplashActivity.primaryColor);
                                                            this.binding.txtCurrent.setTextColor(SplashActivity.primaryColor);
                                                            this.binding.textCt.setTextColor(SplashActivity.primaryColor);

                                                            // Shows the card and hides the progress bar once the
                                                            // values are ready; everything runs synchronously
                                                            // here, so the spinner is replaced before the view
                                                            // is returned.
                                                            this.binding.textCt.setVisibility(View.VISIBLE);
                                                            this.binding.cardBattery.setVisibility(View.VISIBLE);
                                                            this.binding.progressBar.setVisibility(View.GONE);

                                                            // Integer division by 1000 truncates toward zero and
                                                            // the sign is then flipped. Example: a CURRENT_NOW
                                                            // reading of -1500000 becomes -1500, shown as " :
                                                            // 1500 mA". A positive reading is shown as negative.
                                                            this.binding.textCt.setText(getResources().getString(R.string.current));
                                                            // current is reported in microamperes
                                                            this.binding.txtCurrent.setText(new StringBuilder(" : ")
                                                                    .append(-(((BatteryManager) this.batteryReader.context.getSystemService(Context.BATTERY_SERVICE))
                                                                    .getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW) / 1000) + " mA").toString());

                                                            // Reads status and level back by position, so these
                                                            // two lines depend on the insertion order above.
                                                            this.binding.txtStatus.setText(this.infoList.get(1).value);
                                                            // The level string is passed to trim, so that row's
                                                            // value must be non-null here.
                                                            this.binding.txtLevel.setText(this.infoList.get(2).value.trim());

                                                            // The adapter receives the same list instance that
                                                            // is saved in onSaveInstanceState, so both refer to the same entries.
                                                            this.adapter = new DetailAdapter(SplashActivity.primaryColor, getContext(), this.infoList);
                                                            // Nested scrolling is turned off on the list so that
                                                            // scrolling happens in the enclosing
                                                            // NestedScrollView.
                                                            this.binding.recyclerBattery.setLayoutManager(new LinearLayoutManager(getContext()));
                                                            this.binding.recyclerBattery.setNestedScrollingEnabled(false);
                                                            this.binding.recyclerBattery.setAdapter(this.adapter);


                                                            // Returns the RelativeLayout root that was passed
                                                            // into the binding.
                                                            return this.binding.root;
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
        // Reached only when one of the nested lookups returned null; getResourceName turns the id
        // left in i into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    /**
     * The three lifecycle overrides only call through to Fragment and release nothing.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * Stores the current rows under "batteryList". putParcelableArrayList requires DisplayItem to
     * be Parcelable.
     */
    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        // Saves whatever infoList holds at this moment; before the first onCreateView that is an
        // empty list.
        bundle.putParcelableArrayList("batteryList", this.infoList);
    }
}
