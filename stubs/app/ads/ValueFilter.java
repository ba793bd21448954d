package app.ads;

/** Stand-in for the ad SDK's internal filter of state codes. */
public interface ValueFilter {
    boolean accepts(int state);
}
