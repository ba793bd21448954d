package adinit;

/** Stand-in for the ad SDK's initialization-complete listener. */
public interface InitializationListener {
    void onInitialized();
}
