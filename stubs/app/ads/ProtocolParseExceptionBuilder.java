package app.ads;

/** Stand-in for the ad SDK's internal builder of protocol parse errors; none of its members is used. */
public final class ProtocolParseExceptionBuilder {
}
