package adinternal;

/** Stand-in for the ad SDK's mediation adapter creator. */
public class MediationAdapterCreator {
}
