/*
 * Modifier element that creates vf3 nodes for one shared element state and moves an existing node
 * onto a new state. Two elements are equal only when they hold the same state instance, and the
 * hash comes from that state, so equal elements share a hash.
 */
package unnamed;

public final class SharedBoundsNodeElement extends l52 {
    public final ag3 sharedElementState;

    public SharedBoundsNodeElement(ag3 sharedElementState) {
        this.sharedElementState = sharedElementState;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Compares by reference, not equals, so two distinct states never count as equal.
        return !(o instanceof SharedBoundsNodeElement) ? false : this.sharedElementState == ((SharedBoundsNodeElement) o).sharedElementState;
    }

    @Override // unnamed.l52
    public final e52 g() {
        return new vf3(this.sharedElementState);
    }

    @Override // unnamed.l52
    public final void h(e52 node) {
        vf3 sharedNode = (vf3) node;
        ag3 state = this.sharedElementState;
        // Same instance means nothing to do; otherwise the old state's f is set false before the
        // node switches.
        if (state != sharedNode.x) {
            sharedNode.x.f.setValue(false);
            sharedNode.x = state;
            // The new state's f copies node.s, and U0 is called only when s is true.
            state.f.setValue(Boolean.valueOf(sharedNode.s));
            if (sharedNode.s) {
                sharedNode.U0();
            }
        }
    }

    @Override
    public final int hashCode() {
        return this.sharedElementState.hashCode();
    }

    @Override
    public final String toString() {
        return "SharedBoundsNodeElement(sharedElementState=" + this.sharedElementState + ")";
    }
}
