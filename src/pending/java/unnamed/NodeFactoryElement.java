/*
 * Modifier element that builds a StateAnimationNode from a state cache, a spec and a placement
 * source, and on update writes the same three values into an existing node in place. equals and
 * hashCode cover exactly these three fields.
 */
package unnamed;

final class NodeFactoryElement<S> extends ModifierNodeElement {
    public final AnimationStateCache state;
    public final MutableState spec;
    public final DelegatingDataSource placement;

    public NodeFactoryElement(AnimationStateCache animationStateCache, MutableState mutableState, DelegatingDataSource delegatingDataSource) {
        this.state = animationStateCache;
        this.spec = mutableState;
        this.placement = delegatingDataSource;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof NodeFactoryElement) {
            NodeFactoryElement nodeFactoryElement = (NodeFactoryElement) obj;
            // state may be null and goes through areEqual, while spec is dereferenced directly and
            // must not be null. placement is compared the same way as spec.
            if (ResultParser.areEqual(nodeFactoryElement.state, this.state) && nodeFactoryElement.spec.equals(this.spec) && nodeFactoryElement.placement.equals(this.placement)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final ModifierNode create() {
        MutableState spec = this.spec;
        DelegatingDataSource placement = this.placement;
        AnimationStateCache state = this.state;
        return new StateAnimationNode(state, spec, placement);
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        // The cast assumes the node was made by create; a node of another type fails with
        // ClassCastException.
        StateAnimationNode node = (StateAnimationNode) modifierNode;
        node.state = this.state;
        node.spec = this.spec;
        node.placement = this.placement;
    }

    @Override
    public final int hashCode() {
        // The hash is (placement * 31 + state-or-0) * 31 + spec, so a null state adds 0 without
        // throwing, while placement and spec must be non-null.
        int hashCode = this.placement.hashCode() * 31;
        AnimationStateCache animationStateCache = this.state;
        int combined = (hashCode + (animationStateCache != null ? animationStateCache.hashCode() : 0)) * 31;
        return this.spec.hashCode() + combined;
    }
}
