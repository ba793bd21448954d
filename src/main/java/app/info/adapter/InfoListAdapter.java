/*
 * Binds InfoItem rows, each a title and a value in the given text color, into a RecyclerView. Taps
 * and long presses on a row's container go to the item listener, which the holder casts to
 * DeviceInfoFragment. Both handlers read that fragment's deviceList rather than this adapter's
 * items, so the two lists must line up by position. A tap on the device features row fills the
 * fragment's featureList from the package manager. A tap on another clickable row requests the
 * phone state permission if it is missing, and a long press copies the row's value.
 */
package app.info.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Fragments.DeviceInfoFragment;
import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.R;

import java.util.ArrayList;
import java.util.List;

import items.InfoItem;

public final class InfoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Passed unchanged to every view holder in onCreateViewHolder. It must be a
     * DeviceInfoFragment, because both handlers cast it to one.
     */
    public ItemActionListener listener;
    public List<InfoItem> items;
    public final int textColor;

    /**
     * Declares no methods; it only types the object that holders receive.
     */
    public interface ItemActionListener {
    }

    /**
     * Listens on its own containerLayout, so one holder instance handles taps and long presses for
     * whichever row it is bound to at the moment.
     */
    public final class InfoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public RelativeLayout containerLayout;
        public TextView descView;
        public ItemActionListener listener;
        public TextView titleView;

        @Override
        public final void onClick(View view) {
            // The position is read when the event happens, so it follows the row the holder shows
            // now rather than the row it was created for.
            int position = getAbsoluteAdapterPosition();
            DeviceInfoFragment fragment = (DeviceInfoFragment) this.listener;
            // Nothing happens unless the fragment still has a context and a host activity.
            if (fragment.getContext() != null) {
                FragmentActivity host = fragment.getActivity();
                if (host != null) {
                    // Only a clickable item titled with the device features string loads features.
                    // Any other clickable item asks for phone state only while it is not granted.
                    if (fragment.deviceList.get(position).clickable
                            && fragment.deviceList.get(position).title.equals(fragment.getResources().getString(R.string.devicefeatures))) {
                        // Collects the names of the features the system reports.
                        if (fragment.getContext() != null) {
                            // The array is stored on the fragment, replacing any earlier one,
                            // before its names are read below.
                            fragment.featureInfos = fragment.getContext().getPackageManager().getSystemAvailableFeatures();
                        }
                        FeatureInfo[] features = fragment.featureInfos;
                        if (features != null) {
                            for (FeatureInfo info : features) {
                                String name = info.name;
                                if (name != null) {
                                    // featureList is not cleared here before names are added.
                                    fragment.featureList.add(name);
                                }
                            }
                        }
                    } else if (fragment.deviceList.get(position).clickable
                            && ContextCompat.checkSelfPermission(fragment.getContext(), "android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED) {
                        // Asks for the phone state permission through the fragment manager.
                        String[] permissions = {"android.permission.READ_PHONE_STATE"};
                        // Request code 1 is the code the fragment's permission result callback
                        // receives for this request.
                        fragment.requestPermissions(permissions, 1);
                    }
                }
            }
        }

        @Override
        public final boolean onLongClick(View view) {
            // Uses the same event-time position lookup as onClick; the copied value and the toast
            // title both come from deviceList at this index.
            int position = getAbsoluteAdapterPosition();
            DeviceInfoFragment fragment = (DeviceInfoFragment) this.listener;
            // When getContext() is null nothing is copied, but the press is still consumed.
            if (fragment.getContext() != null) {
                ((ClipboardManager) fragment.getContext().getSystemService("clipboard"))
                        .setPrimaryClip(ClipData.newPlainText("Text Label", fragment.deviceList.get(position).value));
                Toast.makeText(fragment.getContext().getApplicationContext(),
                        fragment.getResources().getString(R.string.copied) + " " + fragment.deviceList.get(position).title, Toast.LENGTH_SHORT).show();
            }
            return true;
        }

        /**
         * Wires both listeners once at creation. The inflated layout must contain title, desc and
         * rel_main, or the calls below fail on null.
         */
        public InfoViewHolder(View view, ItemActionListener itemActionListener) {
            super(view);
            this.listener = itemActionListener;
            this.titleView = (TextView) view.findViewById(R.id.title);
            this.descView = (TextView) view.findViewById(R.id.desc);
            this.containerLayout = (RelativeLayout) view.findViewById(R.id.rel_main);
            this.containerLayout.setOnClickListener(this);
            this.containerLayout.setOnLongClickListener(this);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder creates only InfoViewHolder instances.
        InfoViewHolder infoViewHolder = (InfoViewHolder) viewHolder;
        infoViewHolder.titleView.setText(this.items.get(i).title);
        infoViewHolder.descView.setText(this.items.get(i).value);
        infoViewHolder.descView.setTextColor(this.textColor);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every view type gets layout_item. attachToRoot is false because RecyclerView attaches
        // the row itself.
        return new InfoViewHolder(LayoutInflater.from(this.context).inflate(R.layout.layout_item, viewGroup, false), this.listener);
    }

    /**
     * i2 is the color applied to each row's value text, and the list is stored as passed rather
     * than copied.
     */
    public InfoListAdapter(Context context, ArrayList<InfoItem> arrayList, int i2, ItemActionListener itemActionListener) {
        this.context = context;
        this.items = arrayList;
        this.textColor = i2;
        this.listener = itemActionListener;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
