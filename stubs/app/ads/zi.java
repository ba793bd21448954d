package app.ads;

import v4.a_2;

/** Stand-in for the ad SDK's app-open load listener: hands a blank ad to the callback. */
public class zi {
    public final a_2.a_3 callback;

    public zi(a_2.a_3 callback, String adUnitId) {
        this.callback = callback;
    }

    public void loaded() {
        callback.x(new a_2());
    }
}
