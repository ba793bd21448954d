package consentrequest;

/** Stand-in for the consent SDK's request parameters. */
public class RequestParameters {
    public RequestParameters(Builder builder) {
    }

    public static class Builder {
    }
}
