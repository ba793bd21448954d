package app.ads;

/** Stand-in for the ad SDK's internal owner of a model; none of its members is used. */
public interface ModelOwner {
}
