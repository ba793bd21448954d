package util;

/** Stand-in for the ad SDK's internal settings: holds the idless flag. */
public class AppSettings {
    public boolean idless;

    public void setIdless(boolean idless) {
        this.idless = idless;
    }
}
