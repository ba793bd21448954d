package app.ads;

/** Stand-in for the ad SDK's flag defaults: initialization runs on the calling thread, an app-open load on the main thread. */
public class FlagDefaults {
    public static final Flag initOnBackground = new Flag(Boolean.FALSE);
    public static final Flag initOnExecutor = new Flag(Boolean.FALSE);
    public static final Flag loadOnBackground = new Flag(Boolean.FALSE);

    /** A flag with its value. */
    public static class Flag {
        public final Object value;

        public Flag(Object value) {
            this.value = value;
        }

        public Object get() {
            return value;
        }
    }
}
