package adclient;

/** Stand-in for the ad SDK's client factory. */
public class ClientFactory {
}
