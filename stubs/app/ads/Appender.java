package app.ads;

/** Stand-in for the ad SDK's internal request appender: adds its part to the given request. */
public interface Appender {
    void append(Object obj);
}
