package adutil;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Stand-in for the ad SDK's executors. */
public class AdExecutors {
    public static final Executor background = Executors.newSingleThreadExecutor();
    public static final Executor pool = Executors.newCachedThreadPool();
}
