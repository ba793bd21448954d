package update;

import factory.ViewModelFactory;

/** Stand-in for the in-app update client's process-wide factory holder. */
public class ServiceHolder {
    public static ViewModelFactory instance;
}
