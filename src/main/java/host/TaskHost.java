package host;

/** The payload type of ScanResultRunnable's kind 1, which nothing in the app posts. */
public final class TaskHost {
}
