package net.eldatra;

/**
 * Carries the HTTP status code and URL; the message itself never varies.
 */
public final class HttpStatusException extends org.jsoup.HttpStatusException {
    public int statusCode;
    public String url;

    public HttpStatusException(int statusCode, String url) {
        super("HTTP error fetching URL", statusCode, url);
        this.statusCode = statusCode;
        this.url = url;
    }

    @Override
    public final String toString() {
        return super.toString() + ". Status=" + this.statusCode + ", URL=" + this.url;
    }
}
