package app.ads;

/** Stand-in for the ad SDK's internal value provider. */
public interface ValueProvider {
    Object get();
}
