package app.ads;

import java.util.Comparator;

/** Stand-in for the ad SDK's internal comparator group: kind 0, the one used, orders arrays by length. */
public final class ByteArrayComparator implements Comparator<byte[]> {
    public ByteArrayComparator(int kind) {
    }

    @Override
    public int compare(byte[] first, byte[] second) {
        return first.length - second.length;
    }
}
