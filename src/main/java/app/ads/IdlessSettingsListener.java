/*
 * Reads the "gad_idless" entry of a parameter map and stores it as a boolean in the app settings
 * fetched from ServiceRegistry at construction. When the flag is true, it also applies IdlessMode
 * to the stored context.
 */
package app.ads;

import android.content.Context;

import java.util.HashMap;

import services.ServiceRegistry;
import util.AppSettings;
import util.IdlessMode;

public final class IdlessSettingsListener implements ParamsHandler {

    public final AppSettings settings;
    public final Context context;

    public IdlessSettingsListener(Context ctx) {
        this.settings = ServiceRegistry.INSTANCE.settingsStore.getSettings();
        this.context = ctx;
    }

    @Override
    public final void apply(HashMap map) {
        // An empty map or a missing key leaves the settings untouched.
        if (!map.isEmpty()) {
            String idless = (String) map.get("gad_idless");
            if (idless != null) {
                AppSettings settings = this.settings;
                // parseBoolean yields true only for "true" in any letter case, so "1" or "yes"
                // stores false and skips IdlessMode.
                boolean parsed = Boolean.parseBoolean(idless);
                settings.setIdless(parsed);
                if (parsed) {
                    IdlessMode.apply(this.context);
                }
            }
        }
    }
}
