package net.eldatra;

/**
 * The message is fixed; toString appends the rejected MIME type and URL.
 */
public final class UnsupportedContentTypeException extends org.jsoup.UnsupportedMimeTypeException {
    public String mimeType;
    public String url;

    public UnsupportedContentTypeException(String mimeType, String url) {
        super("Unhandled content type. Must be text/*, application/xml, or application/*+xml", mimeType, url);
        this.mimeType = mimeType;
        this.url = url;
    }

    @Override
    public final String toString() {
        return super.toString() + ". Mimetype=" + this.mimeType + ", URL=" + this.url;
    }
}
