/*
 * Inflates the downloaded apps layout and finds its list and progress bar, or wraps views a caller
 * already holds.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrirel.softwareupdate.appsupdate.app.update.software.checkupdates.systeminfo.R;

/** Views of layout fragment_download. */
public final class FragmentDownloadBinding {
    public final View root;
    public final RecyclerView recycler;
    public final ProgressBar progressBar;

    public FragmentDownloadBinding(View root, RecyclerView recycler, ProgressBar progressBar) {
        this.root = root;
        this.recycler = recycler;
        this.progressBar = progressBar;
    }

    public static FragmentDownloadBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes cannot be turned into layout params, and
        // the caller must add root to its container itself.
        View root = inflater.inflate(R.layout.fragment_download, null, false);
        // findViewById returns null for a missing id, and that null is stored without a check.
        return new FragmentDownloadBinding(root, root.findViewById(R.id.recycler), root.findViewById(R.id.progress_bar));
    }
}
