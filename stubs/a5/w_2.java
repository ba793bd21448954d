package a5;

import app.ads.yn;

/** Stand-in for the ad SDK's flag store: d.c.a(flag) reads a flag. */
public class w_2 {
    public static final w_2 d = new w_2();
    public final Flags c = new Flags();

    public static class Flags {
        public Object a(yn.Flag flag) {
            return flag.value;
        }
    }
}
