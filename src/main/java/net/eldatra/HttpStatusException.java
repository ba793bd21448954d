package net.eldatra;

import java.io.IOException;

/**
 * Carries the HTTP status code and URL; the message itself never varies.
 */
public final class HttpStatusException extends IOException {
    public int statusCode;
    public String url;

    public HttpStatusException(int statusCode, String url) {
        super("HTTP error fetching URL");
        this.statusCode = statusCode;
        this.url = url;
    }

    @Override
    public final String toString() {
        return super.toString() + ". Status=" + this.statusCode + ", URL=" + this.url;
    }
}
