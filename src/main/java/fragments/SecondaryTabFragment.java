package fragments;

import androidx.fragment.app.Fragment;

/** The second page of the test screen's pager. */
public class SecondaryTabFragment extends Fragment {
}
