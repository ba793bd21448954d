/*
 * Declares a host through which listeners told of fragment attach events are added and removed.
 */
package app.listeners;

import androidx.fragment.app.FragmentOnAttachListener;

public interface FragmentAttachListenerHost {
    void addFragmentListener(FragmentOnAttachListener listener);

    void removeFragmentListener(FragmentOnAttachListener listener);
}
