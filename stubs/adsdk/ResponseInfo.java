package adsdk;

import adclient.ResponseInfoSource;

/** Stand-in for the ad SDK's response info; a blank ad has no source. */
public class ResponseInfo {
    public ResponseInfoSource source;
}
