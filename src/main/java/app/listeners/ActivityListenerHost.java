package app.listeners;

import android.content.res.Configuration;

import androidx.fragment.app.g0_2;

import callbacks.ValueCallback;

/**
 * Lets callers register for fragment manager events and configuration changes. There is no
 * matching removal here.
 */
public interface ActivityListenerHost {
    void addFragmentManagerListener(g0_2 listener);

    void addOnConfigurationChangedListener(ValueCallback<Configuration> listener);
}
