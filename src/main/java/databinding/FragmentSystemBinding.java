/*
 * Inflates the system apps layout and finds its list and loading view, or wraps views a caller
 * already holds.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.R;

/** Views of layout fragment_system. */
public final class FragmentSystemBinding {
    public final View root;
    public final RecyclerView recyclerView;
    public final View loadingView;

    public FragmentSystemBinding(View root, RecyclerView recyclerView, View loadingView) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.loadingView = loadingView;
    }

    public static FragmentSystemBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the caller adds root to its container itself.
        View root = inflater.inflate(R.layout.fragment_system, null, false);
        // The ids recyclerView and loading_view must exist in fragment_system; if either is
        // missing, findViewById gives null and that field is null.
        return new FragmentSystemBinding(root, root.findViewById(R.id.recyclerView), root.findViewById(R.id.loading_view));
    }
}
