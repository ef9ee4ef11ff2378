/*
 * Marker interface that adds nothing to ScopeBase beyond a distinct type.
 */
package unnamed;

public interface DensityScope extends ScopeBase {}
