/*
 * Shows InputDeviceItem entries as cards of labeled fields and turns position 1 into an ad slot.
 * getItemViewType returns 0 for item rows and adViewType for position 1. onCreateViewHolder
 * inflates the card layout for type 0 and the ad layout otherwise. onBindViewHolder hides the main
 * input layout for the ad type and fills the text fields for the rest. The ad slot takes up an
 * index of items, so the item at index 1 is not shown.
 */
package app.info.adapter;

import app.utils.StringHelper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.cpuinfo.PrefsStore;
import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.R;

import java.util.ArrayList;
import java.util.List;

import models.InputDeviceItem;

public final class InputDeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type of the ad slot. It must differ from 0, because onCreateViewHolder inflates the item
     * layout only for type 0.
     */
    public int adViewType = 1;
    /**
     * Used both to inflate rows and to resolve every label string.
     */
    public final Context context;
    /**
     * Indexed directly by adapter position, including the position the ad slot takes.
     */
    public final List<InputDeviceItem> items;

    /**
     * Serves both the card and the ad layout. findViewById leaves any field null whose id the
     * inflated layout lacks.
     */
    public final class InputDeviceViewHolder extends RecyclerView.ViewHolder {
        public TextView axisView;
        public TextView descView;
        public TextView descriptorView;
        public TextView flatView;
        public TextView fuzzView;
        public TextView hasVibratorView;
        public TextView inputDeviceView;
        public TextView keyboardTypeView;
        public RelativeLayout mainInputLayout;
        public TextView nameView;
        public RelativeLayout motionRangeLayout;
        public TextView productIdView;
        public TextView rangeView;
        public TextView resolutionView;
        public TextView sourceLabelView;
        public TextView sourceView;
        public TextView sourcesView;
        public TextView vendorIdView;

        public InputDeviceViewHolder(View view) {
            super(view);
            this.axisView = (TextView) view.findViewById(R.id.txtAxis);
            this.descView = (TextView) view.findViewById(R.id.txtDesc);
            this.descriptorView = (TextView) view.findViewById(R.id.txtDescriptor);
            this.flatView = (TextView) view.findViewById(R.id.txtFlat);
            this.fuzzView = (TextView) view.findViewById(R.id.txtFuzz);
            this.hasVibratorView = (TextView) view.findViewById(R.id.txtHasVib);
            this.inputDeviceView = (TextView) view.findViewById(R.id.txtInputDevice);
            this.keyboardTypeView = (TextView) view.findViewById(R.id.txtKeyboardType);
            this.nameView = (TextView) view.findViewById(R.id.txtName);
            this.productIdView = (TextView) view.findViewById(R.id.txtProId);
            this.rangeView = (TextView) view.findViewById(R.id.txtRange);
            this.resolutionView = (TextView) view.findViewById(R.id.txtResolution);
            this.sourceLabelView = (TextView) view.findViewById(R.id.txtSour);
            this.sourceView = (TextView) view.findViewById(R.id.txtSource);
            this.sourcesView = (TextView) view.findViewById(R.id.txtSources);
            this.vendorIdView = (TextView) view.findViewById(R.id.txtVendorId);
            this.motionRangeLayout = (RelativeLayout) view.findViewById(R.id.relMotionRange);
            RelativeLayout inputLayout = (RelativeLayout) view.findViewById(R.id.relInput);
            this.mainInputLayout = (RelativeLayout) view.findViewById(R.id.relMainInput);
        }
    }

    @SuppressLint({"SetTextI18n"})
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        InputDeviceViewHolder inputDeviceViewHolder = (InputDeviceViewHolder) viewHolder;
        // Ad rows only hide mainInputLayout; no item fields are read for them.
        if (this.getItemViewType(i) == this.adViewType) {
            // 8 is View.GONE, so the hidden layout takes no space in the list.
            inputDeviceViewHolder.mainInputLayout.setVisibility(8);
        } else {
            TextView textView;
            StringBuilder builder;
            // The motion range block is made visible here (0 is View.VISIBLE) and set to gone in
            // the else branch, so a recycled holder never keeps a previous row's axis values.
            if (this.items.get(i).hasMotionRange) {
                inputDeviceViewHolder.motionRangeLayout.setVisibility(0);
                textView = inputDeviceViewHolder.axisView;
                // Each labeled field gets a fresh StringBuilder, so no text carries over from one
                // field to the next.
                builder = new StringBuilder();
                // The label comes from StringHelper.appendResString with ": " as the separator,
                // and the item's value is appended after it.
                StringHelper.appendResString(this.context,R.string.axis, builder, ": ");
                textView.setText(builder.append(this.items.get(i).axis).toString());
                textView = inputDeviceViewHolder.rangeView;
                builder = new StringBuilder();
                StringHelper.appendResString(this.context,R.string.range, builder, ": ");
                textView.setText(builder.append(this.items.get(i).range).toString());
                textView = inputDeviceViewHolder.resolutionView;
                builder = new StringBuilder();
                StringHelper.appendResString(this.context,R.string.resol, builder, ": ");
                textView.setText(builder.append(this.items.get(i).resolution).toString());
                textView = inputDeviceViewHolder.flatView;
                builder = new StringBuilder();
                StringHelper.appendResString(this.context,R.string.flat, builder, ": ");
                textView.setText(builder.append(this.items.get(i).flat).toString());
                textView = inputDeviceViewHolder.fuzzView;
                builder = new StringBuilder();
                StringHelper.appendResString(this.context,R.string.fuzz, builder, ": ");
                textView.setText(builder.append(this.items.get(i).fuzz).toString());
                textView = inputDeviceViewHolder.sourceView;
                builder = new StringBuilder();
                StringHelper.appendResString(this.context,R.string.source, builder, ": ");
                textView.setText(builder.append(this.items.get(i).source).toString());
            } else {
                inputDeviceViewHolder.motionRangeLayout.setVisibility(8);
            }
            // The fields from here on are set for every item row, whatever its motion range state.
            textView = inputDeviceViewHolder.vendorIdView;
            builder = new StringBuilder();
            StringHelper.appendResString(this.context,R.string.vendorid, builder, ": ");
            textView.setText(builder.append(this.items.get(i).vendorId).toString());
            textView = inputDeviceViewHolder.hasVibratorView;
            builder = new StringBuilder();
            StringHelper.appendResString(this.context,R.string.hasvibrator, builder, ": ");
            textView.setText(builder.append(this.items.get(i).hasVibrator).toString());
            textView = inputDeviceViewHolder.productIdView;
            builder = new StringBuilder();
            StringHelper.appendResString(this.context,R.string.productid, builder, ": ");
            textView.setText(builder.append(this.items.get(i).productId).toString());
            // Name and descriptor are shown as plain values with no label.
            inputDeviceViewHolder.nameView.setText(this.items.get(i).name);
            inputDeviceViewHolder.descriptorView.setText(this.items.get(i).descriptor);
            textView = inputDeviceViewHolder.keyboardTypeView;
            builder = new StringBuilder();
            StringHelper.appendResString(this.context,R.string.keyboardtype, builder, ": ");
            textView.setText(builder.append(this.items.get(i).keyboardType).toString());
            // descView gets only the descriptor label followed by ": " and no value. The
            // descriptor value itself is in descriptorView, set above.
            textView = inputDeviceViewHolder.descView;
            builder = new StringBuilder();
            builder.append(this.context.getResources().getString(R.string.descriptor));
            builder.append(": ");
            textView.setText(builder.toString());
            textView = inputDeviceViewHolder.inputDeviceView;
            builder = new StringBuilder();
            StringHelper.appendResString(this.context,R.string.inputdevice, builder, ": ");
            textView.setText(builder.append(this.items.get(i).inputDevice).toString());
            // A null sources value hides both the label and the value; others show them again.
            if (this.items.get(i).sources != null) {
                inputDeviceViewHolder.sourceLabelView.setVisibility(0);
                inputDeviceViewHolder.sourcesView.setVisibility(0);
                inputDeviceViewHolder.sourceLabelView.setText(this.context.getResources().getString(R.string.sources) + ": ");
                inputDeviceViewHolder.sourcesView.setText(this.items.get(i).sources);
                // Returning here skips the two hiding calls below, which run only for a null
                // sources value.
                return;
            }

            inputDeviceViewHolder.sourceLabelView.setVisibility(8);
            inputDeviceViewHolder.sourcesView.setVisibility(8);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder viewHolder;
        // Type 0 gets the input device card. Every other type gets the ad layout, and
        // getItemViewType gives another type only at position 1.
        if (i == 0) {
            viewHolder = new InputDeviceViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_input_layout, viewGroup, false));
        } else {
            // The ad layout is still wrapped in InputDeviceViewHolder, so the single cast in
            // onBindViewHolder holds for every row.
            viewHolder = new InputDeviceViewHolder(LayoutInflater.from(this.context).inflate(R.layout.layout_ad_recyclerview, viewGroup, false));
        }

        return viewHolder;
    }

    /**
     * The list is stored as passed, not copied.
     */
    public InputDeviceAdapter(Context context, ArrayList<InputDeviceItem> arrayList) {
        this.context = context;
        this.items = arrayList;
        // The purchase flag is read but not used.
        PrefsStore ptc = new PrefsStore(context);
        ptc.prefs.getBoolean("purchase_state", false);
    }

    @Override
    public final int getItemCount() {
        // The count includes the ad slot's position, because that slot uses one of the items'
        // indexes.
        return this.items.size();
    }

    // Position 1 is reserved for the ad layout.
    @Override
    public final int getItemViewType(int i) {
        // With fewer than two items there is no position 1, so no ad row appears.
        return (i == 1) ? this.adViewType : 0;
    }

}
