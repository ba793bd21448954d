/*
 * Lists every sensor the device reports, each with its name, vendor, a readable type label and its
 * power draw. It shows the sensor count tinted in the app's accent color and fills a RecyclerView
 * through SensorAdapter. All the work happens synchronously inside onCreateView, so the progress
 * bar is hidden as soon as the list is built. onSaveInstanceState stores the list and the count in
 * the outgoing bundle.
 */
package com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Fragments;

import android.content.Context;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.PorterDuff;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Activities.SplashActivity;
import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.R;

import java.util.ArrayList;

import androidx.viewbinding.ViewBindings;

import app.info.adapter.SensorAdapter;

import app.ads2.AdManager;

import app.cpuinfo.BatteryStatusReader;
import app.cpuinfo.PrefsStore;

import models.SensorItem;

import bindings.FragmentSensorInfoBinding;

public class SensorInfoFragment extends Fragment {

    public FragmentSensorInfoBinding binding;
    public SensorAdapter sensorAdapter;
    public ArrayList<SensorItem> sensorList;
    public int sensorCount;
    /**
     * Copied from SplashActivity.primaryColor when the fragment is constructed; later changes to
     * that static value do not reach this instance.
     */
    public int accentColor;
    /**
     * Used here only for its context, to query the sensor count.
     */
    public BatteryStatusReader sensorHelper;

    public SensorInfoFragment() {
        this.accentColor = SplashActivity.primaryColor;
        // Starts as an empty list, so onSaveInstanceState has a non-null list even if onCreateView
        // never ran.
        this.sensorList = new ArrayList<>();
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {

        View rootView = getLayoutInflater().inflate(R.layout.fragment_sensorinfo, null, false);

        // As in the other screens, id tracks the view being looked up so the exception at the end
        // names the first one that is missing.
        int id = R.id.ads;
        LinearLayout ads = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (ads != null) {
            id = R.id.card;
            CardView card = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (card != null) {
                id = R.id.progressBar;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                if (progressBar != null) {
                    id = R.id.recycler_sensor;
                    RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                    if (recycler != null) {
                        id = R.id.relSensors;
                        RelativeLayout relSensors = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                        if (relSensors != null) {
                            id = R.id.shimmer_view_container1;
                            ShimmerFrameLayout shimmerViewContainer1 = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
                            if (shimmerViewContainer1 != null) {
                                id = R.id.txt_sensorcount;
                                TextView txtSensorCount = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (txtSensorCount != null) {
                                    // The layout root must be a ConstraintLayout, or this cast
                                    // throws ClassCastException.
                                    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                                    this.binding = new FragmentSensorInfoBinding(rootLayout, ads, progressBar, recycler, relSensors, txtSensorCount);
                                    FragmentActivity activity = this.requireActivity();
                                    this.sensorHelper = new BatteryStatusReader(activity);
                                    AdManager.loadBannerAd(binding.ads, requireActivity());

                                    Context context = requireActivity();
                                    ArrayList<SensorItem> sensorList = new ArrayList<>();
                                    SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
                                    new ArrayList<>();
                                    PrefsStore prefs = new PrefsStore(context);
                                    boolean tempSensorExists = prefs.prefs.getBoolean("temp", false);
                                    CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);

                                    // Declared outside the loop, so a sensor matching no branch
                                    // keeps the previous sensor's icon. Every branch assigns
                                    // R.drawable.sensor_img, so every item gets that drawable.
                                    int iconRes = R.drawable.sensor_img;
                                    for (Sensor sensor : sensorManager.getSensorList(Sensor.TYPE_ALL)) {
                                        String sensorName = sensor.getName();
                                        String vendor = sensor.getVendor();
                                        String type;
                                        // Types the platform does not define lack the "android"
                                        // prefix and are all labelled "PRIVATE SENSOR". For
                                        // example, "android.sensor.linear_acceleration" becomes
                                        // "LINEAR ACCELERATION".
                                        if (!sensor.getStringType().contains("android")) {
                                            type = "PRIVATE SENSOR";
                                        } else {
                                            type = sensor.getStringType()
                                                    .replace("android.sensor.", "")
                                                    .toUpperCase();
                                            if (type.contains("_")) {
                                                type = type.replace("_", " ");
                                            }
                                        }

                                        // getPower is the sensor's current draw in mA, shown as
                                        // float text, for example 0.25 becomes "0.25mA".
                                        float number = sensor.getPower();
                                        String formattedString = number + "mA";

                                        // Matching uses the type label, not the sensor name. Order
                                        // matters: the first substring that matches wins, so
                                        // "LINEAR ACCELERATION" takes the accelerometer branch and
                                        // "GAME ROTATION VECTOR" the rotation branch.
                                        String sensorNameLower = type.toLowerCase().trim();
                                        if (sensorNameLower.contains("accelerometer") || sensorNameLower.contains("acceleration")) {
                                            iconRes = R.drawable.sensor_img;
                                        } else if (sensorNameLower.contains("magnetic")) {
                                            iconRes = R.drawable.sensor_img;
                                        } else if (sensorNameLower.contains("gyroscope")) {
                                            iconRes = R.drawable.sensor_img;
                                        } else if (sensorNameLower.contains("proximity")) {
                                            iconRes = R.drawable.sensor_img;
                                        } else if (sensorNameLower.contains("light")) {
                                            iconRes = R.drawable.sensor_img;
                                        }  else if (sensorNameLower.contains("motion")) {
                                            iconRes = R.drawable.sensor_img;
                                        } else if (sensorNameLower.contains("rotation")) {
                                            iconRes = R.drawable.sensor_img;
                                        } else if (sensorNameLower.contains("orientation")) {
                                            iconRes = R.drawable.sensor_img;
                                        } else if (sensorNameLower.contains("step")) {
                                            iconRes = R.drawable.sensor_img;
                                        } else if (sensorNameLower.contains("tilt")) {
                                            iconRes = R.drawable.sensor_img;
                                        }
                                        else if (sensorNameLower.contains("pick")) {
                                            iconRes = R.drawable.sensor_img;
                                        } else if (sensorNameLower.contains("stationary")) {
                                            iconRes = R.drawable.sensor_img;
                                        } else if (sensorNameLower.contains("private")) {
                                            iconRes = R.drawable.sensor_img;
                                        } else if (sensorNameLower.contains("heart")) {
                                            iconRes = R.drawable.sensor_img;
                                        } else if (sensorNameLower.contains("humidity")) {
                                            iconRes = R.drawable.sensor_img;
                                        } else if (sensorNameLower.contains("temperature")) {
                                            iconRes = R.drawable.sensor_img;
                                        } else if (sensorNameLower.contains("gravity")) {
                                            iconRes = R.drawable.sensor_img;
                                        }
                                        // The icon, name, vendor, type label and power string are
                                        // stored in that order; the adapter reads the items from
                                        // sensorList.
                                        sensorList.add(new SensorItem(iconRes, sensorName, vendor, type, formattedString));
                                    }
                                    // Replaces the empty list made in the constructor.
                                    this.sensorList = sensorList;
                                    // Counted with a second getSensorList call through the
                                    // helper's context, not with sensorList.size().
                                    this.sensorCount = ((SensorManager) this.sensorHelper.context.getSystemService(Context.SENSOR_SERVICE)).getSensorList(Sensor.TYPE_ALL).size();

                                    // BlendModeColorFilter exists only from API 29 (Q), so older
                                    // releases use the PorterDuff overload with SRC_IN.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                        binding.progressBar.getIndeterminateDrawable().setColorFilter(new BlendModeColorFilter(accentColor, BlendMode.SRC_ATOP));
                                    } else {
                                        binding.progressBar.getIndeterminateDrawable().setColorFilter(accentColor, PorterDuff.Mode.SRC_IN);
                                    }

                                    // The list is already complete at this point, so the progress
                                    // bar is hidden immediately and the sensor section is shown.
                                    binding.progressBar.setVisibility(View.GONE);
                                    binding.relSensors.setVisibility(View.VISIBLE);
                                    // The count comes before the localized suffix with a space,
                                    // for example "24 " followed by the sensor_avai string.
                                    binding.txtSensorcount.setText(this.sensorCount + " "
                                            + getResources().getString(R.string.sensor_avai));
                                    binding.txtSensorcount.setTextColor(accentColor);

                                    FragmentActivity activity1 = this.requireActivity();
                                    ArrayList<SensorItem> sensorItems = this.sensorList;
                                    this.sensorAdapter = new SensorAdapter(activity1, sensorItems);

                                    RecyclerView sensorRecycler = binding.recyclerSensor;
                                    sensorRecycler.setLayoutManager(new LinearLayoutManager(this.getContext()));
                                    // With nested scrolling off, an enclosing scrolling parent
                                    // handles the scroll instead of the RecyclerView.
                                    binding.recyclerSensor.setNestedScrollingEnabled(false);
                                    binding.recyclerSensor.setAdapter(this.sensorAdapter);

                                    return binding.rootView;
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // putParcelableArrayList requires SensorItem to be Parcelable. onCreateView rebuilds the
        // list from the system every time and does not read these keys.
        outState.putParcelableArrayList("sensorList", this.sensorList);
        outState.putInt("sensorCount", this.sensorCount);
    }
}
