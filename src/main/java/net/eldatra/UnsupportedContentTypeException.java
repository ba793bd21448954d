package net.eldatra;

import java.io.IOException;

/**
 * The message is fixed; toString appends the rejected MIME type and URL.
 */
public final class UnsupportedContentTypeException extends IOException {
    public String mimeType;
    public String url;

    public UnsupportedContentTypeException(String mimeType, String url) {
        super("Unhandled content type. Must be text/*, application/xml, or application/*+xml");
        this.mimeType = mimeType;
        this.url = url;
    }

    @Override
    public final String toString() {
        return super.toString() + ". Mimetype=" + this.mimeType + ", URL=" + this.url;
    }
}
