/*
 * Refers to a node in a NodeTree by a key and answers whether it is visible. Resolution takes two
 * lookups: the key finds a ComposeFactories entry in the tree's factories map, which in turn finds
 * the NodeEntry in its nodes map. With kind 0 the reference always reports visible without any
 * lookup.
 */
package unnamed;

public final class NodeRef {

    public final byte kind;
    public final NodeTree owner;
    public final Object key;

    public NodeRef(NodeTree owner, Object id, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.key = id;
    }

    private final void reset() {
    }

    /**
     * Returns null when the key has no factories entry or that entry has no node.
     */
    public NodeEntry resolveNode() {
        NodeTree tree = this.owner;
        ComposeFactories resolvedId =
                (ComposeFactories) tree.factories.get(this.key);

        if (resolvedId != null) {
            return (NodeEntry) tree.nodes.get(resolvedId);
        }
        return null;
    }

    /**
     * A node that cannot be resolved, or that has no visibility, counts as visible; only a
     * visibility object can return false.
     */
    public final boolean isVisible() {
        NodeEntry node;
        boolean visible;
        switch (this.kind) {
            case 0:
                visible = true;
                break;
            default:
                node = this.resolveNode();
                visible = true;
                if (node != null) {
                    Visibility visibility = node.visibility;
                    if (visibility != null) {
                        visible = visibility.isVisible();
                    }
                }
        }

        return visible;
    }

}
