package updatestate;

/** Stand-in for the store's in-app update state: whether an update is available, and its install status. */
public class UpdateState {
    public static final int UPDATE_NOT_AVAILABLE = 1;
    public static final int UPDATE_AVAILABLE = 2;
    public static final int INSTALLED = 4;
    public static final int DOWNLOADED = 11;
    public final int availability;
    public final int status;

    public UpdateState(int availability, int status) {
        this.availability = availability;
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
