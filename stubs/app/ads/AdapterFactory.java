package app.ads;

/** Stand-in for the ad SDK's mediation adapter factory handed to the setting manager and the app-open loader task. */
public class AdapterFactory {
}
