package app.ads;

/** Stand-in for the ad SDK's internal request contributor: writes its values into a bundle. */
public interface BundleContributor {
    void writeTo(Object bundleObj);
}
