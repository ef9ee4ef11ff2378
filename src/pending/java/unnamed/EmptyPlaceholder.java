/*
 * Declares a final PlaceholderBase subclass that adds no members.
 */
package unnamed;

public final class EmptyPlaceholder extends PlaceholderBase {}
