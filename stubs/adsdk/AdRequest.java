package adsdk;

import a5.q2_2;

/** Stand-in for the ad SDK's ad request; requestData holds its request data. */
public class AdRequest {
    public final q2_2 requestData = new q2_2();

    public AdRequest(Builder builder) {
    }

    public static class Builder {
    }
}
