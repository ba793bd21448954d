package push;

import android.content.Context;

/** Stand-in for the push-messaging SDK: initWithContext records the app id; nothing is sent or received. */
public class PushSdk {
    public Context context;
    public String appId;

    public void initWithContext(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }
}
