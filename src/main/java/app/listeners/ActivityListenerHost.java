/*
 * Declares a host for registering listeners on fragment back stack changes and on configuration
 * changes.
 */
package app.listeners;

import android.content.res.Configuration;

import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentManager;

public interface ActivityListenerHost {
    void addFragmentManagerListener(FragmentManager.OnBackStackChangedListener listener);

    void addOnConfigurationChangedListener(Consumer<Configuration> listener);
}
