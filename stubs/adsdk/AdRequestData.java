package adsdk;

/** Stand-in for the ad SDK's request data; requestTime is the request time. */
public class AdRequestData {
    public long requestTime;
}
