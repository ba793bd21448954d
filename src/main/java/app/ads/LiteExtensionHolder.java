/*
 * Declares a final subclass of AbstractMessageBase that adds no members of its own.
 */
package app.ads;

public final class LiteExtensionHolder extends AbstractMessageBase {
}
