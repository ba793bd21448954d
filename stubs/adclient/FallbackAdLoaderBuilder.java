package adclient;

/** Stand-in for the ad SDK's fallback loader builder. */
public class FallbackAdLoaderBuilder {
}
