package factory;

import config.ServiceConfig;
import provider.ServiceProvider;

/** Stand-in for the in-app update client's factory: provider gives the client. */
public class ServiceFactory {
    public final ServiceProvider provider;

    public ServiceFactory(ServiceConfig config) {
        this.provider = new ServiceProvider();
    }
}
