/*
 * Holds three version numbers and prints them as major.minor.micro, such as 1.2.3.
 */
package adversion;

/** Stand-in for the ad SDK's version triple. */
public class SdkVersion {
    public final int major;
    public final int minor;
    public final int micro;

    public SdkVersion(int major, int minor, int micro) {
        this.major = major;
        this.minor = minor;
        this.micro = micro;
    }

    @Override
    public String toString() {
        return major + "." + minor + "." + micro;
    }
}
