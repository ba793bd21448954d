package net.eldatra;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

import org.jsoup.Connection;
import org.jsoup.helper.HttpConnection;
import org.jsoup.helper.Validate;

public final class UrlBuilder {
    public static HttpConnection createRequest(String spec) {
        HttpConnection htmlRequestBuilder = new HttpConnection();
        Validate.notEmpty(spec, "Must supply a valid URL");
        Connection.Request urlTarget = htmlRequestBuilder.request();
        // Encode spaces and non-ASCII characters; fall back to the input as given
        String normalized;
        try {
            URL url = new URL(spec);
            try {
                url = new URL(new URI(url.toExternalForm().replace(" ", "%20")).toASCIIString());
            } catch (URISyntaxException | MalformedURLException ignored) {
            }
            normalized = url.toExternalForm();
        } catch (Exception ignored) {
            normalized = spec;
        }
        try {
            urlTarget.url(new URL(normalized));
            return htmlRequestBuilder;
        } catch (MalformedURLException e) {
            // The message names the spec as passed in, not the normalized form.
            throw new IllegalArgumentException("Malformed URL: " + spec, e);
        }
    }
}
