/*
 * Builds the CPU screen in a single pass in onCreateView: it inflates the layout, starts a banner
 * ad in its ads container, and fills a vertical list with the rows CpuInfo provides.
 */
package com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Activities.SplashActivity;
import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.R;

import app.ads2.AdManager;
import app.cpuinfo.CpuInfo;
import app.info.adapter.TextInfoAdapter;

/** Shows the CPU rows that CpuInfo collects when the view is created, with a banner above them. */
public class CpuInfoFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_cpuinfo, container, false);
        // requireActivity() throws if the fragment is not attached; during onCreateView it is
        // attached.
        AdManager.loadBannerAd(view.findViewById(R.id.ads), requireActivity());
        RecyclerView recyclerCpu = view.findViewById(R.id.recycler_cpu);
        recyclerCpu.setLayoutManager(new LinearLayoutManager(getContext()));
        // A new CpuInfo is built every time the view is created, and its entries become the rows.
        // The row color is read from the static SplashActivity.primaryColor at that moment.
        recyclerCpu.setAdapter(new TextInfoAdapter(SplashActivity.primaryColor, getContext(), new CpuInfo(requireActivity()).entries));
        return view;
    }
}
