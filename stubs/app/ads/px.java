package app.ads;

/** Stand-in for the ad SDK's mediation adapter factory. */
public class px {
}
