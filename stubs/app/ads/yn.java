package app.ads;

import android.content.Context;

/** Stand-in for the ad SDK's flags: a(context) loads them, ia is the background-load flag (off). */
public class yn {
    public static final Flag ia = new Flag(Boolean.FALSE);

    public static void a(Context context) {
    }

    public static class Flag {
        public final Object value;

        public Flag(Object value) {
            this.value = value;
        }

        public Object d() {
            return value;
        }
    }
}
