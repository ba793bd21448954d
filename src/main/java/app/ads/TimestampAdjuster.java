/*
 * Maps media timestamps onto an output timeline by adding an offset that adjustTimestamp fixes on
 * its first call after reset, so the first input lands on the start timestamp passed to reset. The
 * two ptsTo methods first convert a 33-bit, 90 kHz presentation timestamp to microseconds,
 * choosing its wraparound period from the last adjusted input. They then pass the result to
 * adjustTimestamp. All state is guarded by the instance lock.
 */
package app.ads;

public final class TimestampAdjuster {
    private static final long MAX_PTS_PLUS_ONE = 8589934592L;
    public static final long MODE_SHARED = 9223372036854775806L;
    private static final long TIME_UNSET = -9223372036854775807L;
    public long lastPts;
    public long lastSampleTimestamp;
    public final ThreadLocal<Long> nextSampleTimestampContainer = new ThreadLocal();
    public long timestampOffsetUs;

    public TimestampAdjuster() {
        reset(0);
    }

    public final synchronized void reset(long j) {
        this.lastSampleTimestamp = j;
        // Long.MAX_VALUE means pass-through with offset 0; any other start leaves the offset unset
        // until the next adjustment.
        this.timestampOffsetUs = j == Long.MAX_VALUE ? 0 : TIME_UNSET;
        this.lastPts = TIME_UNSET;
    }

    public final synchronized long getLastSampleTimestamp() {
        // Both sentinels, Long.MAX_VALUE and MODE_SHARED, report TIME_UNSET.
        if (this.lastSampleTimestamp != Long.MAX_VALUE) {
            if (this.lastSampleTimestamp != MODE_SHARED) {
                return this.lastSampleTimestamp;
            }
        }
        return TIME_UNSET;
    }

    public final synchronized long adjustTimestamp(long j) {
        boolean z;
        synchronized (this) {
            if (this.timestampOffsetUs == TIME_UNSET) {
                z = false;
            } else {
                z = true;
            }
        }
        if (!z) {
            long longValue;
            if (this.lastSampleTimestamp == MODE_SHARED) {
                // In shared mode the calling thread's value must be set, or longValue() throws
                // NullPointerException.
                longValue = this.nextSampleTimestampContainer.get().longValue();
            } else {
                longValue = this.lastSampleTimestamp;
            }
            // For example, a start of 1000 and a first input of 250 give an offset of 750, so that
            // input maps to 1000.
            this.timestampOffsetUs = longValue - j;
            notifyAll();
        }
        // lastPts keeps the microsecond input, not the raw PTS.
        this.lastPts = j;
        return this.timestampOffsetUs + j;
    }

    // 33-bit PTS at 90 kHz: pick the wraparound period not earlier than the last timestamp.
    public final synchronized long ptsToUsForward(long j) {
        if (j == TIME_UNSET) {
            return TIME_UNSET;
        } else if (this.lastPts != TIME_UNSET) {
            long j2 = (this.lastPts * 90000) / 1000000;
            long j3 = j2 / MAX_PTS_PLUS_ONE;
            long j4 = j + (MAX_PTS_PLUS_ONE * j3);
            // For example, with the last input at 2^33 + 100 ticks and j = 50, the same-period
            // candidate 2^33 + 50 is earlier, so the next period, 2·2^33 + 50, is kept.
            j += (j3 + 1) * MAX_PTS_PLUS_ONE;
            if (j4 >= j2) {
                j = j4;
            }
        }
        return adjustTimestamp((1000000 * j) / 90000);
    }

    // 33-bit PTS at 90 kHz: pick the wraparound period closest to the last timestamp.
    public final synchronized long ptsToUsNearest(long j) {
        if (j == TIME_UNSET) {
            return TIME_UNSET;
        } else if (this.lastPts != TIME_UNSET) {
            long j2 = (this.lastPts * 90000) / 1000000;
            // Adding 2^32 rounds to the nearest period. For example, with the last input at 2^33 −
            // 10 and j = 5, it picks 2^33 + 5, which is 15 ticks away, over 5; ties keep the later
            // candidate.
            long j3 = (j2 + 4294967296L) / MAX_PTS_PLUS_ONE;
            long j4 = ((j3 - 1) * MAX_PTS_PLUS_ONE) + j;
            j += j3 * MAX_PTS_PLUS_ONE;
            if (Math.abs(j4 - j2) < Math.abs(j - j2)) {
                j = j4;
            }
        }
        return adjustTimestamp((1000000 * j) / 90000);
    }
}
