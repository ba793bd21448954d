/*
 * Constructing it opens the private "PREF" SharedPreferences into prefs and also requests the
 * "MAP_PREF" file from the given context.
 */
package app.cpuinfo;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsStore extends Activity {
    public SharedPreferences prefs;

    public PrefsStore(Context context) {
        prefs = context.getSharedPreferences("PREF", MODE_PRIVATE);
        context.getSharedPreferences("MAP_PREF", MODE_PRIVATE);
    }
}
