package app.ads;

/** Stand-in for the ad SDK's internal sorted entry map: checkMutable refuses once it is made immutable. */
public class EntryMap {
    public static int capacity;
    public boolean immutable;

    public void checkMutable() {
        if (immutable) {
            throw new UnsupportedOperationException();
        }
    }
}
