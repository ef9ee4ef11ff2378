/*
 * Immutable description of an x/y offset pair. It creates an OffsetPairNodeImpl holding the same
 * two values and later copies them onto an existing impl. equals and hashCode both cover the two
 * offsets, so descriptions with matching offsets compare equal.
 */
package unnamed;

final class OffsetPairNode extends NodeElement {
    public final float offsetX;
    public final float offsetY;

    public OffsetPairNode(float f, float f2) {
        this.offsetX = f;
        this.offsetY = f2;
    }

    @Override
    public final Entity createNode() {
        OffsetPairNodeImpl offsetPairNodeImpl = new OffsetPairNodeImpl();
        offsetPairNodeImpl.offsetX = this.offsetX;
        offsetPairNodeImpl.offsetY = this.offsetY;
        return offsetPairNodeImpl;
    }

    @Override
    public final void updateNode(Entity node) {
        // The cast assumes the node came from createNode, and any other Entity type throws
        // ClassCastException.
        OffsetPairNodeImpl offsetPairNodeImpl = (OffsetPairNodeImpl) node;
        offsetPairNodeImpl.offsetX = this.offsetX;
        offsetPairNodeImpl.offsetY = this.offsetY;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof OffsetPairNode)) {
            return false;
        }
        OffsetPairNode offsetPairNode = (OffsetPairNode) obj;
        if (FloatUtils.equalFloats(this.offsetX, offsetPairNode.offsetX) && FloatUtils.equalFloats(this.offsetY, offsetPairNode.offsetY)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes with a multiplier of 31, so swapping x and y usually changes the
        // hash.
        return Float.hashCode(this.offsetY) + (Float.hashCode(this.offsetX) * 31);
    }
}
