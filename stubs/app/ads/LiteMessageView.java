package app.ads;

/** Stand-in for the ad SDK's internal read-only message view; none of its members is used. */
public interface LiteMessageView {
}
