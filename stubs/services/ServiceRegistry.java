package services;

import util.AppSettings;

/** Stand-in for the ad SDK's internal service registry: INSTANCE holds the settings store. */
public final class ServiceRegistry {
    public static final ServiceRegistry INSTANCE = new ServiceRegistry();
    public final SettingsStore settingsStore = new SettingsStore();

    public static final class SettingsStore {
        private final AppSettings settings = new AppSettings();

        public AppSettings getSettings() {
            return settings;
        }
    }
}
