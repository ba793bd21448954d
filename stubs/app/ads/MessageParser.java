package app.ads;

/** Stand-in for the ad SDK's internal message parser; none of its members is used. */
public interface MessageParser {
}
