package app.ads;

import tasks.PendingResult;

/** Stand-in for the ad SDK's internal signal source: a signal type and a load of its value. */
public interface SignalSource {
    int type();

    PendingResult load();
}
