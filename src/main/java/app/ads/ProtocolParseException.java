/*
 * Defines the IOException thrown when protocol message input cannot be parsed. Static factories
 * build it for each failure: truncated input, a negative embedded size, a general parse failure,
 * and invalid UTF-8.
 */
package app.ads;

import java.io.IOException;

public class ProtocolParseException extends IOException {
    public static final int DEFAULT_FLAGS = 0;
    public boolean unfinished;

    public ProtocolParseException(String message) {
        super(message);
    }

    /**
     * Keeps the wrapped exception's message and sets it as the cause.
     */
    public ProtocolParseException(IOException e) {
        super(e.getMessage(), e);
    }

    public static ProtocolParseException truncatedMessage() {
        return new ProtocolParseException(
                "While parsing a protocol message, the input ended unexpectedly in the middle of a field."
                        + "  This could mean either that the input has been truncated or that an embedded "
                        + "message misreported its own length.");
    }

    public static ProtocolParseException negativeEmbeddedSize() {
        return new ProtocolParseException(
                "CodedInputStream encountered an embedded string or message which claimed to have negative size.");
    }

    public static ProtocolParseException parseFailure() {
        return new ProtocolParseException("Failed to parse the message.");
    }

    public static ProtocolParseException invalidUtf8() {
        return new ProtocolParseException("Protocol message had invalid UTF-8.");
    }

    public static ProtocolParseExceptionBuilder createBuilder() {
        return new ProtocolParseExceptionBuilder();
    }
}
