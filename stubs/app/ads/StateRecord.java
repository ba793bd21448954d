package app.ads;

/** Stand-in for the ad SDK's internal record holding a state. */
public final class StateRecord {
    public Object state;
}
