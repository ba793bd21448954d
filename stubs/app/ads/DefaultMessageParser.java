package app.ads;

/** Stand-in for the ad SDK's internal default message parser; none of its members is used. */
public final class DefaultMessageParser implements MessageParser {
}
