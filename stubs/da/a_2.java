package da;

import android.content.Context;

/** Stand-in for the push-messaging SDK: initWithContext records the app id; nothing is sent or received. */
public class a_2 {
    public Context context;
    public String appId;

    public void initWithContext(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }
}
