package da;

/** Stand-in for the push-messaging SDK's entry point: a_5 holds the SDK instance. */
public class b_2 {
    public static final Instance a_5 = new Instance();

    public static class Instance {
        private final a_2 sdk = new a_2();

        public Object getValue() {
            return sdk;
        }
    }
}
