/*
 * Builds a device-information screen. onCreateView inflates the layout and checks each required
 * child view, then wraps the root and five of those views in a DeviceInfoBinding. It then reads
 * build constants, secure settings, system services and active subscriptions into an ordered list
 * of InfoItem rows, which an InfoListAdapter shows. The list is built synchronously while the view
 * is created; only the advertising ID is handed to a background DeviceInfoLoader. The first two
 * rows also feed the header text, so row order matters, and the row list goes into the saved-state
 * bundle.
 */
package com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Fragments;

import android.content.Context;
import android.content.Intent;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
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
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Activities.SplashActivity;
import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.R;

import app.info.adapter.InfoListAdapter;
import app.ads2.AdManager;
import bindings.DeviceInfoBinding;
import app.cpuinfo.BatteryStatusReader;
import app.cpuinfo.DeviceInfoLoader;
import app.cpuinfo.PrefsStore;
import items.InfoItem;
import androidx.viewbinding.ViewBindings;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Passes itself to InfoListAdapter as the adapter's ItemActionListener, so row actions come back
 * to this fragment.
 */
public class DeviceInfoFragment extends Fragment implements InfoListAdapter.ItemActionListener {

    public FeatureInfo[] featureInfos;
    public ArrayList<String> featureList;
    public DeviceInfoBinding binding;
    /**
     * Rows in display order. onCreateView replaces this list, and rows 0 (model) and 1
     * (manufacturer) also feed the header text.
     */
    public ArrayList<InfoItem> deviceList;
    public InfoListAdapter adapter;


    /**
     * Both lists start empty and non-null, so onSaveInstanceState can store them even if it runs
     * before onCreateView has built any rows.
     */
    public DeviceInfoFragment() {
        new ArrayList<>();
        deviceList = new ArrayList<>();
        featureList = new ArrayList<>();

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent and not attached; the fragment manager attaches the returned
        // root. Each nested check below must pass, or control falls through to the throw at the
        // end.
        View inflate = getLayoutInflater().inflate(R.layout.fragment_deviceinfo, null, false);
        // Id of the view being looked up, reported when it is missing
        int id = R.id.ads;
        LinearLayout ads = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ads);
        if (ads != null) {
            id = R.id.card_device;
            CardView card_device = (CardView) ViewBindings.findChildViewById(inflate, R.id.card_device);
            if (card_device != null) {
                id = R.id.img_company;
                ImageView img_company = (ImageView) ViewBindings.findChildViewById(inflate, R.id.img_company);
                if (img_company != null) {
                    id = R.id.name;
                    TextView name = (TextView) ViewBindings.findChildViewById(inflate, R.id.name);
                    if (name != null) {
                        id = R.id.nestedScrollView;
                        NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(inflate, R.id.nestedScrollView);
                        if (nestedScrollView != null) {
                            id = R.id.progressBar;
                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.progressBar);
                            if (progressBar != null) {
                                id = R.id.recycler_device;
                                RecyclerView recycler_device = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recycler_device);
                                if (recycler_device != null) {
                                    id = R.id.rel_device;
                                    RelativeLayout rel_device = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rel_device);
                                    if (rel_device != null) {
                                        id = R.id.shimmer_view_container1;
                                        ShimmerFrameLayout shimmerViewContainer1 = (ShimmerFrameLayout) ViewBindings.findChildViewById(inflate, R.id.shimmer_view_container1);
                                        if (shimmerViewContainer1 != null) {
                                            id = R.id.txt;
                                            TextView txt = (TextView) ViewBindings.findChildViewById(inflate, R.id.txt);
                                            if (txt != null) {
                                                // Only reached when all ten lookups succeed. The
                                                // layout root must itself be a ConstraintLayout, or
                                                // this cast fails.
                                                ConstraintLayout root = (ConstraintLayout) inflate;
                                                // The root and five looked-up views go into the
                                                // binding. The other five lookups only confirm that
                                                // those views exist.
                                                binding = new DeviceInfoBinding(root, ads, card_device, name, progressBar, recycler_device);
                                                // The banner loads into the ads container, using the
                                                // host activity.
                                                AdManager.loadBannerAd(ads, requireActivity());

                                                ArrayList<InfoItem> items = new ArrayList<InfoItem>();


                                                new ArrayList();

                                                // Carrier names of active subscriptions, filled
                                                // below only when READ_PHONE_STATE is granted.
                                                ArrayList<String> netopList = new ArrayList();

                                                Context context = requireActivity();

                                                // Its context is reused for the phone-type lookup,
                                                // and the reader is passed to DeviceInfoLoader
                                                // together with the advertising-ID holder.
                                                BatteryStatusReader batteryStatusReader = new BatteryStatusReader(context);
                                                new PrefsStore(context).prefs.getBoolean("mode", false);
                                                items.clear();
                                                // Starts as the supported text and switches to the
                                                // not-supported text when the package manager
                                                // reports no USB host feature.
                                                String usbOt = context.getResources().getString(R.string.supported);
                                                boolean usb = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_USB_HOST);
                                                if (!usb) {
                                                    usbOt = context.getResources().getString(R.string.not_supported);
                                                }

                                                WifiManager wifiMgr = (WifiManager) context.getApplicationContext().getSystemService("wifi");
                                                // ANDROID_ID from secure settings, shown later as
                                                // the device ID row.
                                                String androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
                                                TelephonyManager telephoneManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                                                String model = Build.MODEL;

                                                Log.d("Print model is heree:", "" + model.toString());

                                                String manu = Build.MANUFACTURER;

                                                String brand = Build.BRAND;
                                                String Device = Build.DEVICE;

                                                String board = Build.BOARD;
                                                String hardWare = Build.HARDWARE;
                                                String phoneType = "";
                                                // Maps the TelephonyManager phone-type codes 0 to 3
                                                // (NONE, GSM, CDMA, SIP) to labels. Any other code
                                                // leaves phoneType as the empty string, and that
                                                // empty value is what the device type row shows.
                                                switch (((TelephonyManager) batteryStatusReader.context.getSystemService("phone")).getPhoneType()) {
                                                    case 0:
                                                        phoneType = "NONE";
                                                        break;
                                                    case 1:
                                                        phoneType = "GSM";
                                                        break;
                                                    case 2:
                                                        phoneType = "CDMA";
                                                        break;
                                                    case 3:
                                                        phoneType = "SIP";
                                                        break;
                                                }


                                                // Loads the advertising ID in the background when Play services is available
                                                if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {
                                                    // A one-element array gives DeviceInfoLoader a
                                                    // mutable slot that it receives together with the
                                                    // reader.
                                                    final String[] advertisingID = {""};

                                                    // AsyncTask.execute runs the loader on AsyncTask's
                                                    // shared serial background executor, so building the
                                                    // rows here does not wait for it.
                                                    AsyncTask.execute(new DeviceInfoLoader(batteryStatusReader, advertisingID));
                                                }


                                                Locale locale = Locale.getDefault();

                                                // Pattern "z" yields the short zone name in effect
                                                // at the current instant, while getDisplayName below
                                                // yields the long standard-time name. The row
                                                // therefore reads as the long name followed by the
                                                // short name in parentheses, and during daylight
                                                // time only the short name shows the daylight
                                                // variant.
                                                SimpleDateFormat format = new SimpleDateFormat("z",
                                                        locale);
                                                String dateTime = format.format(System.currentTimeMillis());
                                                TimeZone timeZone = TimeZone.getDefault();
                                                String getTimeZone = timeZone.getDisplayName()+ " (" + dateTime + ")";


                                                // Fixed rows come first: model, manufacturer, brand,
                                                // device, board, hardware, device ID and phone type.
                                                // The header below reads indexes 0 and 1, so model
                                                // and manufacturer must stay in those positions.
                                                String title = context.getResources().getString(R.string.model);
                                                items.add(new InfoItem(title, model, false));
                                                String manuTitle = context.getResources().getString(R.string.manu);
                                                items.add(new InfoItem(manuTitle, manu, false));
                                                String brandTitle = context.getResources().getString(R.string.brand);
                                                items.add(new InfoItem(brandTitle, brand, false));
                                                String deviceTitle = context.getResources().getString(R.string.device_lav);
                                                items.add(new InfoItem(deviceTitle, Device, false));
                                                String boardTitle = context.getResources().getString(R.string.board);
                                                items.add(new InfoItem(boardTitle, board, false));
                                                String hardwareTitle = context.getResources().getString(R.string.hardware);
                                                items.add(new InfoItem(hardwareTitle, hardWare, false));
                                                String deviceIdTitle = context.getResources().getString(R.string.device_id);
                                                items.add(new InfoItem(deviceIdTitle, androidId, false));

                                                String deviceTypeTitle = context.getResources().getString(R.string.devicetype);
                                                items.add(new InfoItem(deviceTypeTitle, phoneType, false));

                                                SubscriptionManager subscriptionManager = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
                                                // Reading
                                                // active subscriptions requires READ_PHONE_STATE, so
                                                // without it a prompt row is shown instead.
                                                if (ContextCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED) {
                                                    // A null list gives a single no-SIM row. An empty
                                                    // list adds no operator row at all.
                                                    List<SubscriptionInfo> activeSubscriptionInfoList = subscriptionManager.getActiveSubscriptionInfoList();
                                                    if (activeSubscriptionInfoList != null) {
                                                        // The first pass collects carrier names;
                                                        // getCarrierName returns a CharSequence, which is
                                                        // cast to String here.
                                                        for (int i = 0; i < activeSubscriptionInfoList.size(); i++) {
                                                            netopList.add((String) (activeSubscriptionInfoList.get(i)).getCarrierName());
                                                        }
                                                        // The second pass adds one operator row per
                                                        // subscription. netopList starts empty, so index i
                                                        // matches subscription i, and two active SIMs give
                                                        // two rows with the same title.
                                                        for (int i = 0; i < activeSubscriptionInfoList.size(); i++) {
                                                            String subSi = context.getResources().getString(R.string.netop);
                                                            items.add(new InfoItem(subSi, netopList.get(i), false));
                                                        }
                                                    } else {

                                                        String netopTitle = context.getResources().getString(R.string.netop);
                                                        String nosim = context.getResources().getString(R.string.nosim);
                                                        items.add(new InfoItem(netopTitle, nosim, false));
                                                    }
                                                } else {
                                                    String perm = context.getResources().getString(R.string.requires_per);
                                                    String netopTitle = context.getResources().getString(R.string.netop);
                                                    // This permission row and the features row are the
                                                    // only rows built with true as the third argument.
                                                    items.add(new InfoItem(netopTitle, perm, true));
                                                }


                                                // The build fingerprint follows the operator rows,
                                                // so its index depends on how many operator rows
                                                // were added.
                                                final String build = Build.FINGERPRINT;
                                                String buildTitle = context.getResources().getString(R.string.build_print);
                                                items.add(new InfoItem(buildTitle, build, false));
                                                String usbTitle = context.getResources().getString(R.string.usb_host);
                                                items.add(new InfoItem(usbTitle, usbOt, false));
                                                String timezoneTitle = context.getResources().getString(R.string.timezone);
                                                items.add(new InfoItem(timezoneTitle, getTimeZone, false));

                                                String featuresTitle = context.getResources().getString(R.string.devicefeatures);
                                                String tapHere = context.getResources().getString(R.string.taphere);
                                                // The value is the count of system-available
                                                // features followed by the tap hint in parentheses.
                                                // For example, 150 features give 150 and then the
                                                // hint text in brackets.
                                                items.add(new InfoItem(featuresTitle, context.getPackageManager().getSystemAvailableFeatures().length + " (" + tapHere + ")", true));
                                                // Replaces the constructor's empty list. The
                                                // adapter, the header and onSaveInstanceState all
                                                // read this list.
                                                this.deviceList = items;

                                                // Tapping the device card opens the system
                                                // device-info settings screen. Any failure, such as
                                                // no activity handling that action, is printed and
                                                // ignored.
                                                binding.deviceCard.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public final void onClick(View view) {
                                                        try {
                                                            DeviceInfoFragment.this.startActivity(new Intent("android.settings.DEVICE_INFO_SETTINGS"));
                                                        } catch (Exception e) {
                                                            System.out.println(e.getMessage());
                                                        }
                                                    }
                                                });
                                                // The progress bar can be hidden at once, because
                                                // every row is already built at this point.
                                                binding.progressBar.setVisibility(View.GONE);
                                                // The header shows the manufacturer on the first
                                                // line and the model on the second, taken from rows
                                                // 1 and 0.
                                                binding.nameText.setText(deviceList.get(1).value + "\n" + deviceList.get(0).value);
                                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.nameText.getLayoutParams();
                                                // Centres nameText horizontally. The cast
                                                // requires nameText to sit directly in a
                                                // RelativeLayout.
                                                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                                                binding.nameText.setLayoutParams(layoutParams);
                                                // The adapter receives the row list, the colour from
                                                // SplashActivity.primaryColor, and this fragment as
                                                // its action listener.
                                                adapter = new InfoListAdapter(getContext(), deviceList, SplashActivity.primaryColor,DeviceInfoFragment.this);
                                                binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                                                // With nested scrolling off, the list moves with its
                                                // enclosing scroll container instead of scrolling on
                                                // its own.
                                                binding.recyclerView.setNestedScrollingEnabled(false);
                                                binding.recyclerView.setAdapter(adapter);

                                                return binding.root;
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
        // id holds the last view looked up. Because the chain stops at the first null, that is the
        // first missing view.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }


    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty grantResults array means the request was interrupted, so only a non-empty
        // result for request code 1 gets past this check.
        if (requestCode == 1 && grantResults.length > 0) {
            int grantResult = grantResults[0];
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        // The rows are stored under "deviceList"; putParcelableArrayList requires InfoItem to be
        // Parcelable.
        bundle.putParcelableArrayList("deviceList", deviceList);
        bundle.putStringArrayList("featureList", featureList);
    }
}
