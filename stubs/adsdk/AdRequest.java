package adsdk;

/** Stand-in for the ad SDK's ad request. */
public class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static class Builder {
    }
}
