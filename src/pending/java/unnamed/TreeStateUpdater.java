/*
 * Traversal callback that, depending on type, either pushes the owner's filter to visited nodes or
 * pulls a visited node's filter into the owner.
 */
package unnamed;

public final class TreeStateUpdater implements UnitCallback {
    public final byte type;
    public final TreeStateNode owner;

    public TreeStateUpdater(TreeStateNode pointerInputFilter, byte b) {
        this.type = b;
        this.owner = pointerInputFilter;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.type) {
        case 0: {
                TraversalNode traversalNode = (TraversalNode) object;
                traversalNode.getClass();
                TreeStateNode node = (TreeStateNode) traversalNode;
                TreeFilter filter = this.owner.filter;
                // Only nodes whose filter differs are updated and reapplied, and each visited
                // node's subtree is skipped.
                if (!ObjectChecks.areEqual(node.currentFilter, filter)) {
                    node.currentFilter = filter;
                    node.applyFilter();
                }
                return TraversalResult.SkipSubtreeAndContinueTraversal;
            }
        default: {
                TraversalNode traversalNode2 = (TraversalNode) object;
                traversalNode2.getClass();
                // Any nonzero type copies the visited node's filter into the owner and returns
                // false.
                this.owner.currentFilter = ((TreeStateNode) traversalNode2).filter;
                return false;
            }
        }
    }
}
