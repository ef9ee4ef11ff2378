/*
 * Declares no members, so every KeyValueAccess method comes from the interface itself.
 */
package unnamed;

public final class EmptyImplementation implements KeyValueAccess {
}
