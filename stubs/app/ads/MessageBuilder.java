package app.ads;

/** Stand-in for the ad SDK's internal message builder; only its constructor is used. */
public final class MessageBuilder {
    public MessageBuilder(Object unused) {
    }
}
