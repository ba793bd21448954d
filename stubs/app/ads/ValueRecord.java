package app.ads;

/** Stand-in for the ad SDK's internal record holding a value. */
public final class ValueRecord {
    public Object value;
}
