/*
 * Pools released byte arrays of at most 4096 bytes for reuse, keeping each one in two lists:
 * allBuffers in release order and sizeSortedBuffers in COMPARATOR order. getBuffer takes the first
 * sorted array that is long enough or allocates a new one, and releaseBuffer adds to both lists
 * and then trims. All three methods are synchronized on the pool.
 */
package app.ads;

import java.util.ArrayList;
import java.util.Collections;

public final class ByteArrayPool {
    public static final ByteArrayComparator COMPARATOR = new ByteArrayComparator(0);
    public final ArrayList<byte[]> allBuffers = new ArrayList();
    public int currentSize = 0;
    public final ArrayList<byte[]> sizeSortedBuffers = new ArrayList(64);

    public final synchronized void releaseBuffer(byte[] bArr) {
        if (bArr != null) {
            if (bArr.length <= 4096) {
                this.allBuffers.add(bArr);
                // binarySearch returns -(insertion point) - 1 when absent, so -3 becomes index 2,
                // which keeps the list in comparator order.
                int binarySearch = Collections.binarySearch(this.sizeSortedBuffers, bArr, COMPARATOR);
                if (binarySearch < 0) {
                    binarySearch = (-binarySearch) - 1;
                }
                this.sizeSortedBuffers.add(binarySearch, bArr);
                this.currentSize += bArr.length;
                trim();
            }
        }
    }

    public final synchronized byte[] getBuffer(int i) {
        byte[] bArr;
        for (int i2 = 0; i2 < this.sizeSortedBuffers.size(); i2++) {
            bArr = (byte[]) this.sizeSortedBuffers.get(i2);
            if (bArr.length >= i) {
                this.currentSize -= bArr.length;
                this.sizeSortedBuffers.remove(i2);
                this.allBuffers.remove(bArr);
                return bArr;
            }
        }
        bArr = new byte[i];
        return bArr;
    }

    public final synchronized void trim() {
        // Evicts the oldest arrays first. For example, holding 3000 bytes and releasing 2000 gives
        // 5000, so the 3000-byte array is dropped and 2000 bytes remain.
        while (this.currentSize > 4096) {
            byte[] bArr = (byte[]) this.allBuffers.remove(0);
            this.sizeSortedBuffers.remove(bArr);
            this.currentSize -= bArr.length;
        }
    }
}
