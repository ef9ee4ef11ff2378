/*
 * A three-way answer that keeps Yes and No apart from a value never set.
 */
package unnamed;

public enum ThreeState {
    Yes,
    No,
    NotInitialized
}
