/*
 * Lists each input device with a non-negative ID in a RecyclerView, and builds the whole list
 * synchronously on the main thread inside onCreateView. The layout is inflated, and its required
 * views are looked up by ID to build the binding by hand. A banner ad is then loaded into the ads
 * container. For each ID from InputDevice.getDeviceIds(), the loop turns the device's name, IDs,
 * vibrator, keyboard type, source bitmask and motion ranges into strings and packs them into an
 * InputDeviceItem. The collected list becomes devices, goes to an InputDeviceAdapter and is
 * written out in onSaveInstanceState.
 */
package com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Fragments;

import android.content.Context;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.PorterDuff;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Bundle;
import android.view.InputDevice;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Activities.SplashActivity;
import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.info.adapter.InputDeviceAdapter;
import app.ads2.AdManager;
import databinding.FragmentInputDeviceInfoBinding;
import models.InputDeviceItem;
import app.cpuinfo.PrefsStore;
import androidx.viewbinding.ViewBindings;

public class InputDeviceInfoFragment extends Fragment {

    public FragmentInputDeviceInfoBinding binding;
    public InputDeviceAdapter adapter;
    /**
     * Filled from InputDevice.getDeviceIds() at the end of onCreateView; nothing in this class
     * reads it afterwards.
     */
    public int[] deviceIds;

    /**
     * Read once when the fragment object is constructed, so a later change to
     * SplashActivity.primaryColor does not recolor an existing instance.
     */
    public int color = SplashActivity.primaryColor;
    /**
     * Starts empty and is replaced by the built list in onCreateView, so a state save that happens
     * before the view exists stores an empty list.
     */
    public ArrayList<InputDeviceItem> devices = new ArrayList<>();


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        LinearLayout ads;
        ProgressBar progressBar;
        RecyclerView recycler;
        ShimmerFrameLayout shimmer;
        TextView noInput;
        // Inflated without a parent, so the root's XML layout params are not resolved against a
        // container here.
        View root = getLayoutInflater().inflate(R.layout.fragment_inputdeviceinfo,null,false);
        // Each of the five lookups throws NullPointerException with the missing view's resource
        // name, so a layout without any of these IDs fails at once instead of later on first use.
        int ID = R.id.ads;ads = (LinearLayout) ViewBindings.findChildViewById(root,ID);if(ads==null){String name=root.getResources().getResourceName(ID);throw new NullPointerException(new StringBuilder("Missing required view with ID: ").append(name).toString());}
        ID = R.id.progressBar;progressBar=(ProgressBar)ViewBindings.findChildViewById(root,ID);if(progressBar==null){String name=root.getResources().getResourceName(ID);throw new NullPointerException(new StringBuilder("Missing required view with ID: ").append(name).toString());}
        ID = R.id.recycler_input;recycler=(RecyclerView)ViewBindings.findChildViewById(root,ID);if(recycler==null){String name=root.getResources().getResourceName(ID);throw new NullPointerException(new StringBuilder("Missing required view with ID: ").append(name).toString());}
        ID = R.id.shimmer_view_container1;shimmer=(ShimmerFrameLayout)ViewBindings.findChildViewById(root,ID);if(shimmer==null){String name=root.getResources().getResourceName(ID);throw new NullPointerException(new StringBuilder("Missing required view with ID: ").append(name).toString());}
        ID = R.id.txtNoInput;noInput=(TextView)ViewBindings.findChildViewById(root,ID);if(noInput==null){String name=root.getResources().getResourceName(ID);throw new NullPointerException(new StringBuilder("Missing required view with ID: ").append(name).toString());}

        // The cast throws ClassCastException unless the layout's root view is a ConstraintLayout.
        this.binding = new FragmentInputDeviceInfoBinding((ConstraintLayout) root, ads, progressBar, recycler, noInput);


        // requireActivity() throws IllegalStateException if the fragment is not attached, which
        // cannot happen during onCreateView.
        AdManager.loadBannerAd(ads,requireActivity());
        Context context = getContext();
        ArrayList<HashMap<String, String>> items = new ArrayList<>();
        boolean enabled = new PrefsStore(context).prefs.getBoolean("temp", false);

        CameraManager cm = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        Context ctx = requireActivity();
        ArrayList<InputDeviceItem> horizontalItems = new ArrayList<>();

        // The IDs are read once, so devices connected after this point are not listed until the
        // view is created again.
        int[] ids = InputDevice.getDeviceIds();

        ArrayList<HashMap<String, String>> targetInfo = new ArrayList<>();
        boolean enabled2 = new PrefsStore(ctx).prefs.getBoolean("temp", false);

        CameraManager cm2 = (CameraManager) ctx.getSystemService(Context.CAMERA_SERVICE);

        int counter=0;
        for(int deviceId:ids)
        {
            String name = null;
            StringBuilder keysT=new StringBuilder();
            InputDevice device = InputDevice.getDevice(deviceId);
            name = device.getName();
            // Product and vendor IDs are shown as decimal strings.
            String productId = String.valueOf(device.getProductId());
            String vendorId = String.valueOf(device.getVendorId());
            // Becomes the text "true" or "false".
            String vibration = String.valueOf(device.getVibrator().hasVibrator());
            String keyboardType = null;


            // Only keyboard types 0, 1 and 2 get a label; any other value leaves keyboardType null
            // for this device.
            if(device.getKeyboardType()==1)
            {
                keyboardType="Non-Alphabetic";
            }else if(device.getKeyboardType()==2)
            {
                keyboardType="Alphabetic";
            }else if(device.getKeyboardType()==0)
            {
                keyboardType="None";
            }

            // Holds the device ID as text; it is parsed back to an int further down to skip
            // negative IDs.
            String deviceType = String.valueOf(device.getId());
            String descriptor = device.getDescriptor();
            // Integer.toHexString gives lowercase hex without padding, so a source value of 769
            // becomes "0x301".
            String sources = "0x"+Integer.toHexString(device.getSources());

            // A mask counts only when all of its bits are set in getSources(). For sources 0x301,
            // the keyboard mask 257 (0x101) and the dpad mask 513 (0x201) both match and none of
            // the others do, so keysT becomes "Keyboard, Dpad, ".
            int sourceKeyboard = 257;
            int sourceJoystick = 16777232;
            int sourceDpad = 513;
            int sourceMouse = 8194;
            int sourceGamepad = 1025;
            int sourceTouchpad = 1048584;
            int sourceTrackball = 65540;
            int sourceStylus = 16386;
            int sourceTouchscreen = 4098;
            if ((device.getSources() & sourceKeyboard) == sourceKeyboard) {
                keysT.append("Keyboard, ");
            }

            if ((device.getSources() & sourceJoystick) == sourceJoystick) {
                keysT.append("JoyStick, ");
            }

            if ((device.getSources() & sourceDpad) == sourceDpad) {
                keysT.append("Dpad, ");
            }

            if ((device.getSources() & sourceMouse) == sourceMouse) {
                keysT.append("Mouse, ");
            }

            if ((device.getSources() & sourceGamepad) == sourceGamepad) {
                keysT.append("GamePad, ");
            }

            if ((device.getSources() & sourceTouchpad) == sourceTouchpad) {
                keysT.append("TouchPad, ");
            }

            if ((device.getSources() & sourceTrackball) == sourceTrackball) {
                keysT.append("TrackBall, ");
            }

            if ((device.getSources() & sourceStylus) == sourceStylus) {
                keysT.append("Stylus, ");
            }

            if ((device.getSources() & sourceTouchscreen ) == sourceTouchscreen ) {
                keysT.append("TouchScreen, ");
            }

            // These stay null when the device reports no motion ranges.
            String axis=null;
            String axisRange=null;
            String axisRangeResolution=null;
            String axisRangeFlat=null;
            String axisRangeFuzz=null;
            String axisRangeSources=null;

            boolean hasAxisSupport=false;
            // Each device gets fresh values here, so nothing carries over from the previous
            // device.
            List<InputDevice.MotionRange> list = device.getMotionRanges();
            if(list.size()!=0)
            {
                // the values of the last motion range are kept
                for(int c=0;c<list.size();c++)
                {
                    // Axis codes 0 to 28 and 32 to 47 get a name. Codes 29 to 31 or above 47 set
                    // axis to null, but the range values below are still filled.
                    if(list.get(c).getAxis()==0)
                    {
                        axis="AXIS_X";
                    }else if(list.get(c).getAxis()==1)
                    {
                        axis="AXIS_Y";
                    }else if(list.get(c).getAxis()==2)
                    {
                        axis="AXIS_PRESSURE";
                    }else if(list.get(c).getAxis()==3)
                    {
                        axis="AXIS_SIZE";
                    }else if(list.get(c).getAxis()==4)
                    {
                        axis="AXIS_TOUCH_MAJOR";
                    }else if(list.get(c).getAxis()==5)
                    {
                        axis="AXIS_TOUCH_MINOR";
                    }else if(list.get(c).getAxis()==6)
                    {
                        axis="AXIS_TOOL_MAJOR";
                    }else if(list.get(c).getAxis()==7)
                    {
                        axis="AXIS_TOOL_MINOR";
                    }else if(list.get(c).getAxis()==8)
                    {
                        axis="AXIS_ORIENTATION";
                    }else if(list.get(c).getAxis()==9)
                    {
                        axis="AXIS_VSCROLL";
                    }else if(list.get(c).getAxis()==10)
                    {
                        axis="AXIS_HSCROLL";
                    }else if(list.get(c).getAxis()==11)
                    {
                        axis="AXIS_Z";
                    }else if(list.get(c).getAxis()==12)
                    {
                        axis="AXIS_RX";
                    }else if(list.get(c).getAxis()==13)
                    {
                        axis="AXIS_RY";
                    }else if(list.get(c).getAxis()==14)
                    {
                        axis="AXIS_RZ";
                    }else if(list.get(c).getAxis()==15)
                    {
                        axis="AXIS_HAT_X";
                    }else if(list.get(c).getAxis()==16)
                    {
                        axis="AXIS_HAT_Y";
                    }else if(list.get(c).getAxis()==17)
                    {
                        axis="AXIS_LTRIGGER";
                    }else if(list.get(c).getAxis()==18)
                    {
                        axis="AXIS_RTRIGGER";
                    }else if(list.get(c).getAxis()==19)
                    {
                        axis="AXIS_THROTTLE";
                    }else if(list.get(c).getAxis()==20)
                    {
                        axis="AXIS_RUDDER";
                    }else if(list.get(c).getAxis()==21)
                    {
                        axis="AXIS_WHEEL";
                    }else if(list.get(c).getAxis()==22)
                    {
                        axis="AXIS_GAS";
                    }else if(list.get(c).getAxis()==23)
                    {
                        axis="AXIS_BRAKE";
                    }else if(list.get(c).getAxis()==24)
                    {
                        axis="AXIS_DISTANCE";
                    }else if(list.get(c).getAxis()==25)
                    {
                        axis="AXIS_TILT";
                    }else if(list.get(c).getAxis()==26)
                    {
                        axis="AXIS_SCROLL";
                    }else if(list.get(c).getAxis()==27)
                    {
                        axis="AXIS_RELATIVE_X";
                    }else if(list.get(c).getAxis()==28)
                    {
                        axis="AXIS_RELATIVE_Y";
                    }else if(list.get(c).getAxis()==32)
                    {
                        axis="AXIS_GENERIC_1";
                    }else if(list.get(c).getAxis()==33)
                    {
                        axis="AXIS_GENERIC_2";
                    }else if(list.get(c).getAxis()==34)
                    {
                        axis="AXIS_GENERIC_3";
                    }else if(list.get(c).getAxis()==35)
                    {
                        axis="AXIS_GENERIC_4";
                    }else if(list.get(c).getAxis()==36)
                    {
                        axis="AXIS_GENERIC_5";
                    }else if(list.get(c).getAxis()==37)
                    {
                        axis="AXIS_GENERIC_6";
                    }else if(list.get(c).getAxis()==38)
                    {
                        axis="AXIS_GENERIC_7";
                    }else if(list.get(c).getAxis()==39)
                    {
                        axis="AXIS_GENERIC_8";
                    }else if(list.get(c).getAxis()==40)
                    {
                        axis="AXIS_GENERIC_9";
                    }else if(list.get(c).getAxis()==41)
                    {
                        axis="AXIS_GENERIC_10";
                    }else if(list.get(c).getAxis()==42)
                    {
                        axis="AXIS_GENERIC_11";
                    }else if(list.get(c).getAxis()==43)
                    {
                        axis="AXIS_GENERIC_12";
                    }else if(list.get(c).getAxis()==44)
                    {
                        axis="AXIS_GENERIC_13";
                    }else if(list.get(c).getAxis()==45)
                    {
                        axis="AXIS_GENERIC_14";
                    }else if(list.get(c).getAxis()==46)
                    {
                        axis="AXIS_GENERIC_15";
                    }else if(list.get(c).getAxis()==47)
                    {
                        axis="AXIS_GENERIC_16";
                    }else
                    {
                        axis=null;
                    }
                    // Set for any non-empty range list, even when the last axis has no name.
                    hasAxisSupport = true;
                    // MotionRange.getRange() is the span from minimum to maximum; flat, fuzz and
                    // resolution are also stored as float text.
                    axisRange = String.valueOf(list.get(c).getRange());
                    axisRangeFlat = String.valueOf(list.get(c).getFlat());
                    axisRangeFuzz = String.valueOf(list.get(c).getFuzz());
                    axisRangeResolution = String.valueOf(list.get(c).getResolution());
                    // The source of this range, in the same lowercase hex form as the device
                    // sources.
                    axisRangeSources = "0x"+Integer.toHexString(list.get(c).getSource());
                }

            }else{
                hasAxisSupport=false;
                axis=null;
                axisRange=null;
                axisRangeFlat=null;
                axisRangeFuzz=null;
                axisRangeResolution=null;
                axisRangeSources=null;
            }

            // Devices with a negative ID are left out of the list.
            if(Integer.parseInt(deviceType)>=0 )
            {
                if(counter==1)
                {
                    horizontalItems.add(new InputDeviceItem(name,descriptor,vendorId,productId,vibration,keyboardType,deviceType,keysT.toString().length()>0?sources+" ("+keysT.toString().substring(0,keysT.toString().length()-2)+")":null,axis,axisRange,axisRangeFlat,axisRangeFuzz,axisRangeResolution,axisRangeSources,hasAxisSupport));
                }
                // When at least one source matched, substring drops the trailing ", ", so
                // "Keyboard, Dpad, " with sources 0x301 becomes "0x301 (Keyboard, Dpad)". With no
                // match, the sources field is null.
                horizontalItems.add(new InputDeviceItem(name,descriptor,vendorId,productId,vibration,keyboardType,deviceType,keysT.toString().length()>0?sources+" ("+keysT.toString().substring(0,keysT.toString().length()-2)+")":null,axis,axisRange,axisRangeFlat,axisRangeFuzz,axisRangeResolution,axisRangeSources,hasAxisSupport));
                counter++;
            }

        }
        // The device IDs are read a second time. The empty-list message below depends on the list,
        // since devices with negative IDs are skipped.
        deviceIds = InputDevice.getDeviceIds();
        // devices now points to the built list, which the adapter and onSaveInstanceState both
        // use.
        this.devices = horizontalItems;

        // BlendModeColorFilter exists only from API 29 (Q), so older versions fall back to the
        // PorterDuff overload. The branches use different modes, SRC_ATOP and SRC_IN.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q)
        {
            binding.progressBar.getIndeterminateDrawable().setColorFilter(new BlendModeColorFilter(color, BlendMode.SRC_ATOP));
        }
        else
        {
            binding.progressBar.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }

        // All the work above has already run synchronously, so the progress bar is hidden at once
        // and the list shown.
        binding.progressBar.setVisibility(View.GONE);
        binding.recycler.setVisibility(View.VISIBLE);

        // The message appears, tinted with color, only when no device with a non-negative ID was
        // found.
        if(horizontalItems.isEmpty())
        {
            binding.noInputText.setTextColor(color);
            binding.noInputText.setVisibility(View.VISIBLE);
        }else
        {
            binding.noInputText.setVisibility(View.GONE);
        }
        // The adapter gets the same list object as devices, not a copy.
        adapter = new InputDeviceAdapter(getContext(),devices);

        // A vertical LinearLayoutManager is the default, so no orientation is set here.
        binding.recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recycler.setAdapter(adapter);
        // keep at most two recycled views of type 1
        binding.recycler.getRecycledViewPool().setMaxRecycledViews(1, 2);
        // Keeps up to ten off-screen item views for direct reuse before they are handed to the
        // recycled view pool.
        binding.recycler.setItemViewCacheSize(10);

        return binding.root;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroy() {
        // Adds nothing beyond the superclass behaviour.
        super.onDestroy();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Writes the device list under the key "inputList"; putParcelableArrayList needs
        // InputDeviceItem to be Parcelable.
        outState.putParcelableArrayList("inputList",devices);
    }
}
