package a5;

/** Stand-in for the ad SDK's request data; k is the request time. */
public class q2_2 {
    public long k;
}
