/*
 * Lists every codec that the device's MediaCodecList reports, each with its supported MIME types,
 * in a RecyclerView. onCreateView inflates the layout and looks up five required child views in
 * turn. Only when all five are found does it build the binding, start a banner ad, gather the
 * codec entries, tint the progress bar and attach an InfoAdapter. The codecs field holds the list
 * the adapter shows and is written to saved state under "codecList". If a required view is
 * missing, an exception names the first one not found.
 */
package com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Fragments;

import android.content.Context;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.PorterDuff;
import android.hardware.camera2.CameraManager;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Activities.SplashActivity;
import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.R;

import bindings.CodecsInfoBinding;
import app.ads2.AdManager;
import models.CodecInfo;
import app.cpuinfo.PrefsStore;
import app.info.adapter.InfoAdapter;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.Arrays;

public class CodecsInfoFragment extends Fragment {


    /**
     * Assigned only in onCreateView after all five child views are found, so it stays null until
     * then.
     */
    public CodecsInfoBinding binding;
    /**
     * Starts as an empty list so onSaveInstanceState has a list to store even before onCreateView
     * has filled it.
     */
    public ArrayList<CodecInfo> codecs=new ArrayList<>();
    public InfoAdapter adapter;

    public CodecsInfoFragment() {
        // Required empty public constructor
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.fragment_codecsinfo, null, false);

        // Bind the layout's views, failing if a required one is missing
        int id = R.id.ads;
        // Each lookup first records its id, so the exception at the end names the view that
        // failed; if ads is found but progressBar is not, id is R.id.progressBar.
        LinearLayout ads = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ads);
        if (ads != null) {
            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
            if (progressBar != null) {
                id = R.id.recycler_codecs;
                RecyclerView recyclerCodecs = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_codecs);
                if (recyclerCodecs != null) {
                    id = R.id.shimmer_view_container1;
                    ShimmerFrameLayout shimmerViewContainer = (ShimmerFrameLayout) ViewBindings.findChildViewById(view, R.id.shimmer_view_container1);
                    if (shimmerViewContainer != null) {
                        id = R.id.txt_nocodec;
                        TextView txtNoCodec = (TextView) ViewBindings.findChildViewById(view, R.id.txt_nocodec);
                        if (txtNoCodec != null) {
                            binding = new CodecsInfoBinding((ConstraintLayout) view, ads, progressBar, recyclerCodecs, shimmerViewContainer, txtNoCodec);
                            AdManager.loadBannerAd(binding.ads, requireActivity());

                            Context context = getContext();
                            new ArrayList<>();
                            new PrefsStore(context).prefs.getBoolean("temp", false);
                            CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
                            ArrayList<CodecInfo> codecList = new ArrayList<>();

                            // ALL_CODECS also includes codecs that only work in some
                            // configurations, not just the regular ones.
                            MediaCodecList mediaCodecList = new MediaCodecList(MediaCodecList.ALL_CODECS);
                            MediaCodecInfo[] mediaCodecInfos = mediaCodecList.getCodecInfos();
                            for (MediaCodecInfo mediaCodecInfo : mediaCodecInfos) {
                                // Arrays.toString yields a form like "[video/avc, video/hevc]",
                                // and removing the brackets leaves "video/avc, video/hevc"; a
                                // codec with no types gives an empty string.
                                String types = Arrays.toString(mediaCodecInfo.getSupportedTypes()).trim().replace("[", "").replace("]", "");
                                String name = mediaCodecInfo.getName();
                                codecList.add(new CodecInfo(types, name));
                            }

                            // The field now points at the freshly built list, which the adapter
                            // below receives directly.
                            codecs = codecList;
                            // Tint the progress bar with the app's primary color
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                // BlendModeColorFilter needs API 29 (Q); older devices take the
                                // PorterDuff overload instead.
                                binding.progressBar.getIndeterminateDrawable().setColorFilter(new BlendModeColorFilter(SplashActivity.primaryColor, BlendMode.SRC_ATOP));
                            } else {
                                binding.progressBar.getIndeterminateDrawable().setColorFilter(SplashActivity.primaryColor, PorterDuff.Mode.SRC_IN);
                            }
                            adapter = new InfoAdapter(getContext(), codecs);
                            binding.recyclerCodecs.setLayoutManager(new LinearLayoutManager(getContext()));
                            binding.recyclerCodecs.setAdapter(adapter);
                            binding.recyclerCodecs.setVisibility(View.VISIBLE);

                            // The root is the inflated view itself, cast to ConstraintLayout when
                            // the binding was built.
                            return binding.root;
                        }
                    }
                }
            }
        }
        // Reached as soon as any lookup above returns null; getResourceName turns the recorded id
        // into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The list's element type must be Parcelable for putParcelableArrayList to accept it.
        outState.putParcelableArrayList("codecList", codecs);
    }
}
