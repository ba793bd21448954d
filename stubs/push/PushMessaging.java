package push;

/** Stand-in for the push-messaging SDK's entry point: sdk holds the SDK instance. */
public class PushMessaging {
    public static final Instance sdk = new Instance();

    public static class Instance {
        private final PushSdk sdk = new PushSdk();

        public PushSdk getValue() {
            return sdk;
        }
    }
}
