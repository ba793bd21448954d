package app.listeners;

import androidx.fragment.app.h0_2;

/**
 * Add and remove come as a pair, so pass remove the same listener instance given to add.
 */
public interface FragmentAttachListenerHost {
    void addFragmentListener(h0_2 listener);

    void removeFragmentListener(h0_2 listener);
}
