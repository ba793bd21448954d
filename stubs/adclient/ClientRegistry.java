package adclient;

/** Stand-in for the ad SDK's client registry. */
public class ClientRegistry {
    public static final ClientRegistry instance = new ClientRegistry();
    public final ClientFactory clientFactory = new ClientFactory();
}
