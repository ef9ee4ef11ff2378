/*
 * Tracks a layer's offset, origin, transform matrix and packed size. setTransformState stores each
 * new value and reports whether anything changed, so the caller can decide whether to recompute.
 * updateNode forwards a position update to a TrackedNode at most once per frame value, by
 * comparing against the node's last frame. cachedKey starts at -1.
 */
package unnamed;

public final class TransformTracker {
    public float[] transform;
    public long packedSize;
    public final NodeMap nodes;
    public TrackedNode trackedNode;
    public long cachedKey;
    public long offset;
    public long origin;

    public TransformTracker() {
        NodeMap emptyNodes = NodeMaps.EMPTY;
        this.nodes = new NodeMap();
        this.cachedKey = -1L;
        this.offset = 0L;
        this.origin = 0L;
    }

    public final void updateNode(TrackedNode node, long anchor, long extent, float[] matrix, long frame) {
        long lastUpdate = node.lastUpdate;
        // Long.MIN_VALUE marks a node that has never been updated.
        if ((frame - lastUpdate > 0 || lastUpdate == Long.MIN_VALUE) != false) {
            node.lastUpdate = frame;
            node.update(node.position, node.bounds, anchor, extent, matrix);
        }
    }

    public final boolean setTransformState(long origin, long offset, float[] transformVec, int width, int height) {
        boolean changed;
        if (!OffsetValues.offsetsEqual(offset, this.offset)) {
            this.offset = offset;
            changed = true;
        } else {
            changed = false;
        }
        if (!OffsetValues.offsetsEqual(origin, this.origin)) {
            this.origin = origin;
            changed = true;
        }
        // Any non-null matrix counts as a change, even if it matches the stored one.
        if (transformVec != null) {
            this.transform = transformVec;
            changed = true;
        }
        // Width in the high 32 bits, height in the low 32 bits.
        long packed = (((long) width) << 32) | (((long) height) & 4294967295L);
        // A size change returns true at once; offset, origin and transform have already been
        // stored by then.
        if (packed != this.packedSize) {
            this.packedSize = packed;
            return true;
        }
        return changed;
    }

}
