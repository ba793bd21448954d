package factory;

import config.ServiceConfig;
import provider.ServiceProvider;

/** Stand-in for the in-app update client's factory: provider gives the client. */
public class ViewModelFactory {
    public final ServiceProvider provider;

    public ViewModelFactory(ServiceConfig config) {
        this.provider = new ServiceProvider();
    }
}
