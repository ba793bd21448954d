package fragments;

import androidx.fragment.app.Fragment;

/** The first page of the test screen's pager. */
public class PrimaryTabFragment extends Fragment {
}
