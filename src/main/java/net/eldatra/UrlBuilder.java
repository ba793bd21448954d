package net.eldatra;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

import request.HtmlRequestBuilder;

import text.StringUtils;

import util.ViewFinder;

public final class UrlBuilder {
    public static HtmlRequestBuilder createRequest(String spec) {
        HtmlRequestBuilder htmlRequestBuilder = new HtmlRequestBuilder();
        ViewFinder.requireNotEmpty(spec, "Must supply a valid URL");
        HtmlRequestBuilder.UrlTarget urlTarget = htmlRequestBuilder.target;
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
            urlTarget.url = new URL(normalized);
            return htmlRequestBuilder;
        } catch (MalformedURLException e) {
            // The message names the spec as passed in, not the normalized form.
            throw new IllegalArgumentException(StringUtils.concat("Malformed URL: ", spec), e);
        }
    }
}
