package v4;

import android.content.Context;

import t4.f_2;

/** Stand-in for the ad SDK's background app-open load: fills at once with a blank ad. */
public final class b_2 implements Runnable {
    public final a_2.a_3 callback;

    public b_2(Context context, f_2 request, a_2.a_3 callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.x(new a_2());
    }
}
