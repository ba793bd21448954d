package app.ads;

/** Stand-in for the ad SDK's internal immutable bytes; only the empty block is used. */
public final class ByteBlock {
    public static final ByteBlock EMPTY = new ByteBlock();
}
