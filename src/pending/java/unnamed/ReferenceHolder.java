/*
 * Holds a single ReferenceTarget as a ReferenceNode, fixed at construction.
 */
package unnamed;

public final class ReferenceHolder
implements ReferenceNode {
    public final ReferenceTarget source;

    public ReferenceHolder(ReferenceTarget soucre) {
        this.source = soucre;
    }
}
