package tasks;

/** Stand-in for the ad SDK's internal pending result; here it is always done and holds its value. */
public class PendingResult {
    public final Object value;

    public PendingResult(Object value) {
        this.value = value;
    }
}
