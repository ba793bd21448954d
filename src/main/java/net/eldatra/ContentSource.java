package net.eldatra;

import java.io.InputStream;

/**
 * Fetched content, readable either as a stream or as a string.
 */
public interface ContentSource {
    String getMimeType();
    String getCharset();
    boolean isSuccessful();

    InputStream openStream();
    String value();
}
