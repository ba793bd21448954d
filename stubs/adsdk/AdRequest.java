package adsdk;

/** Stand-in for the ad SDK's ad request; requestData holds its request data. */
public class AdRequest {
    public final AdRequestData requestData = new AdRequestData();

    public AdRequest(Builder builder) {
    }

    public static class Builder {
    }
}
