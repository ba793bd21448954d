package app.ads;

/** Stand-in for the ad SDK's internal message base class; none of its members is used. */
public abstract class AbstractMessageBase {
}
