package a5;

/** Stand-in for the ad SDK's client factory. */
public class s_2 {
}
