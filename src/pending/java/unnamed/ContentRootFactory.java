/*
 * Declares one method that builds a ContentRoot for a given ContentOwner.
 */
package unnamed;

public interface ContentRootFactory {
    ContentRoot createRoot(final ContentOwner owner);
}
