package consentinfo;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Stand-in for the consent SDK's requester: requests run later on the main looper. */
public class ConsentRequester {
    public final ConsentInfo info;
    public final Executor executor = new Handler(Looper.getMainLooper())::post;

    public ConsentRequester(ConsentInfo info) {
        this.info = info;
    }
}
