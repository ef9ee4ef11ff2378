/*
 * A node that returns itself as its node, reports that it never needs an update, and always
 * reports itself as fixed.
 */
package unnamed;

public final class FixedFlagsNode extends NodeBase implements FlagsNode {
    @Override
    public final FixedFlagsNode node() {
        return this;
    }

    @Override
    public final boolean needsUpdate() {
        return false;
    }

    @Override
    public final boolean isFixed() {
        return true;
    }
}
