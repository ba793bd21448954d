package provider;

import update.AppService;

/** Stand-in for the in-app update client's provider: one client per factory. */
public class ServiceProvider {
    private final AppService service = new AppService();

    public Object get() {
        return service;
    }
}
