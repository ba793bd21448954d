package app.info.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.FeatureInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.d0_2;
import androidx.fragment.app.l0_2;
import androidx.fragment.app.x_2;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrirel.softwareupdate.appsupdate.app.listeners.ContextHelper;
import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.Fragments.DeviceInfoFragment;
import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.R;

import java.util.ArrayList;
import java.util.List;

import model.InfoItem;

/**
 * Rows of InfoItem title and value. Events go to the listener, which must be a DeviceInfoFragment
 * or the cast in the holder throws.
 */
public final class InfoListAdapter extends RecyclerView.d_2 {
    public final Context context;
    public ItemActionListener listener;
    public List<InfoItem> items;
    public final int textColor;

    /**
     * Has no methods. It only carries the listener to the holders, which cast it to
     * DeviceInfoFragment.
     */
    public interface ItemActionListener {
    }

    public final class InfoViewHolder extends RecyclerView.a0_2 implements View.OnClickListener, View.OnLongClickListener {
        public RelativeLayout containerLayout;
        public TextView descView;
        public ItemActionListener listener;
        public TextView titleView;

        @Override
        public final void onClick(View view) {
            int position = this.H == null ? -1 : this.H.G(this);
            DeviceInfoFragment fragment = (DeviceInfoFragment) this.listener;
            if (fragment.g() != null) {
                d0_2 host = fragment.J;
                if ((host == null ? null : (x_2) host.q) != null) {
                    // Only a clickable item titled with the device features string loads features.
                    // Any other clickable item asks for phone state only while it is not granted;
                    // 0 is PERMISSION_GRANTED.
                    if (fragment.infoItems.get(position).clickable
                            && fragment.infoItems.get(position).title.equals(fragment.m().getString(R.string.devicefeatures))) {
                        // Collects the names of the features the system reports.
                        if (fragment.g() != null) {
                            // The feature array is read again from the package manager on every
                            // such click before names are collected.
                            fragment.systemFeatures = fragment.g().getPackageManager().getSystemAvailableFeatures();
                        }
                        FeatureInfo[] features = fragment.systemFeatures;
                        if (features != null) {
                            for (FeatureInfo info : features) {
                                String name = info.name;
                                // A null name marks the OpenGL ES version entry, which has no
                                // feature name, so it is skipped.
                                if (name != null) {
                                    // featureNames is not cleared here before names are added.
                                    fragment.featureNames.add(name);
                                }
                            }
                        }
                    } else if (fragment.infoItems.get(position).clickable
                            && ContextHelper.checkSelfPermission(fragment.g(), "android.permission.READ_PHONE_STATE") != 0) {
                        // Asks for the phone state permission through the fragment manager.
                        String[] permissions = {"android.permission.READ_PHONE_STATE"};
                        if (fragment.J == null) {
                            throw new IllegalStateException("Fragment " + fragment + " not attached to Activity");
                        }
                        l0_2 fragmentManager = fragment.k();
                        if (fragmentManager.D != null) {
                            l0_2.l_2 launchInfo = new l0_2.l_2(fragment.u, 1);
                            fragmentManager.E.addLast(launchInfo);
                            fragmentManager.D.a(permissions);
                        }
                    }
                }
            }
        }

        @Override
        public final boolean onLongClick(View view) {
            int position = this.H == null ? -1 : this.H.G(this);
            DeviceInfoFragment fragment = (DeviceInfoFragment) this.listener;
            // When g() is null nothing is copied, but the press is still consumed.
            if (fragment.g() != null) {
                ((ClipboardManager) fragment.g().getSystemService("clipboard"))
                        .setPrimaryClip(ClipData.newPlainText("Text Label", fragment.infoItems.get(position).value));
                Toast.makeText(fragment.g().getApplicationContext(),
                        fragment.m().getString(R.string.copied) + " " + fragment.infoItems.get(position).title, Toast.LENGTH_SHORT).show();
            }
            return true;
        }

        public InfoViewHolder(View view, ItemActionListener itemActionListener) {
            super(view);
            this.listener = itemActionListener;
            this.titleView = (TextView) view.findViewById(R.id.title);
            this.descView = (TextView) view.findViewById(R.id.desc);
            this.containerLayout = (RelativeLayout) view.findViewById(R.id.rel_main);
            // Listeners are set once per holder. The position is looked up when the event fires,
            // not stored at bind.
            this.containerLayout.setOnClickListener(this);
            this.containerLayout.setOnLongClickListener(this);
        }
    }

    @Override
    public final void h(RecyclerView.a0_2 viewHolder, int i) {
        InfoViewHolder infoViewHolder = (InfoViewHolder) viewHolder;
        infoViewHolder.titleView.setText(this.items.get(i).title);
        infoViewHolder.descView.setText(this.items.get(i).value);
        infoViewHolder.descView.setTextColor(this.textColor);
    }

    @Override
    public final RecyclerView.a0_2 j(RecyclerView viewGroup, int i) {
        // Each holder keeps the listener it was created with, so replacing this adapter's listener
        // later does not reach existing holders.
        return new InfoViewHolder(LayoutInflater.from(this.context).inflate(R.layout.layout_item, viewGroup, false), this.listener);
    }

    public InfoListAdapter(Context context, ArrayList<InfoItem> arrayList, int i2, ItemActionListener itemActionListener) {
        this.context = context;
        this.items = arrayList;
        this.textColor = i2;
        this.listener = itemActionListener;
    }

    @Override
    public final int c() {
        return this.items.size();
    }
}
