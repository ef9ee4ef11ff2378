/*
 * Modifier element that carries a scroll value, a formatter spec and an owner. create builds a
 * ScrollNode from these three. update writes the same three into an existing node, so that node is
 * reused instead of rebuilt.
 */
package unnamed;

final class ScrollElement<S> extends ModifierElement {
    public final ScrollValue value;
    public final CapsuleValueFormatter spec;
    public final ScrollOwner owner;

    public ScrollElement(ScrollValue scrollValue, CapsuleValueFormatter capsuleValueFormatter, ScrollOwner scrollOwner) {
        this.value = scrollValue;
        this.spec = capsuleValueFormatter;
        this.owner = scrollOwner;
    }

    @Override
    public final Entity create() {
        return new ScrollNode(this.value, this.spec, this.owner);
    }

    @Override
    public final void update(Entity abstractModifierNode) {
        ScrollNode node = (ScrollNode) abstractModifierNode;
        node.scrollValue = this.value;
        node.axisProperties = this.spec;
        node.scrollOwner = this.owner;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ScrollElement)) return false;
        ScrollElement that = (ScrollElement) obj;
        // value and owner may be null in this comparison; spec is compared with equals and must
        // not be null.
        if (!PredicateOps.equalsNullSafe(that.value, this.value)) return false;
        if (!that.spec.equals(this.spec)) return false;
        if (!PredicateOps.equalsNullSafe(that.owner, this.owner)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes (owner * 31 + value, or 0 when null) * 31 + spec; owner and spec must not be
        // null here.
        int i1 = (this.owner.hashCode() * 31) + (this.value != null ? this.value.hashCode() : 0);
        return (i1 * 31) + this.spec.hashCode();
    }
}
