/*
 * Exposes a current Change and records new ones; default merge returns null.
 */
package unnamed;

public interface ChangeTracker {
    Change current();

    default Change merge(Change change, Change change2, Change change3) {
        return null;
    }

    void record(Change change);
}
