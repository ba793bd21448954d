/*
 * Appends to the builder passed in, so the caller's builder keeps the added text after the call.
 */
package app.utils;

/** Ends a label: appends the value and then the suffix, and returns the whole text. */
public final class StringAppender {
    public static String appendAndToString(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
