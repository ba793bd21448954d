package net.eldatra;

import java.io.IOException;

/**
 * Lets an IOException cross code that cannot throw checked exceptions.
 */
public final class WrappedIoException extends java.io.UncheckedIOException {
    public WrappedIoException(IOException cause) {
        super(cause);
    }
}
