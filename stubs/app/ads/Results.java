package app.ads;

import tasks.PendingResult;

/** Stand-in for the ad SDK's internal results helper: immediate gives a result already done. */
public final class Results {
    public static PendingResult immediate(Object value) {
        return new PendingResult(value);
    }
}
