/*
 * Subclasses still implement the ServiceConnection callbacks. This base only stores a context,
 * which setApplicationContext sets and may replace.
 */
package app.customtabs;

import android.content.Context;
import android.content.ServiceConnection;

/** A connection to the custom-tabs service that keeps the application context it was bound with. */
public abstract class TabsConnection implements ServiceConnection {
    public Context applicationContext;

    public void setApplicationContext(Context context) {
        applicationContext = context;
    }
}
