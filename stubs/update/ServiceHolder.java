package update;

import factory.ServiceFactory;

/** Stand-in for the in-app update client's process-wide factory holder. */
public class ServiceHolder {
    public static ServiceFactory instance;
}
