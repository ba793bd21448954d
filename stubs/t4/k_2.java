package t4;

/** Stand-in for the ad SDK's load error. */
public class k_2 {
}
