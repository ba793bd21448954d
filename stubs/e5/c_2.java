package e5;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Stand-in for the ad SDK's background executor. */
public class c_2 {
    public static final Executor b = Executors.newSingleThreadExecutor();
}
