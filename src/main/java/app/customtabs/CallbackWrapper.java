package app.customtabs;

import android.os.Handler;
import android.os.Looper;

import app.ads.so;

public final class CallbackWrapper extends b.a_2.a_3 {

    public final TabsCallback callback;
    public Handler handler;

    public CallbackWrapper(so callback) {
        // The handler is tied to the main looper, so anything posted to it runs on the main thread
        // whichever thread built the wrapper.
        this.handler = new Handler(Looper.getMainLooper());
        this.callback = callback;
    }
}
