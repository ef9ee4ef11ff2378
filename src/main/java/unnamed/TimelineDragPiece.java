/*
 * Immutable value for one piece of a dragged timeline item, made of a packed position, a packed
 * size and two flags for whether the piece continues before or after. equals and toString read the
 * packed longs through PackedOffset and PackedSize, and hashCode mixes the same four fields.
 */
package unnamed;

public final class TimelineDragPiece {
    public final long topLeftInRoot;
    public final long sizePx;
    public final boolean continuesBefore;
    public final boolean continuesAfter;

    public TimelineDragPiece(long topLeftInRoot, long sizePx, boolean continuesBefore, boolean continuesAfter) {
        this.topLeftInRoot = topLeftInRoot;
        this.sizePx = sizePx;
        this.continuesBefore = continuesBefore;
        this.continuesAfter = continuesAfter;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TimelineDragPiece piece)) return false;
        // The two packed longs are compared through PackedOffset and PackedSize rather than ==; keep hashCode in
        // step with these four fields.
        return PackedOffset.equalsPacked(topLeftInRoot, piece.topLeftInRoot) && PackedSize.equalsPacked(sizePx, piece.sizePx) && continuesBefore == piece.continuesBefore && continuesAfter == piece.continuesAfter;
    }

    @Override
    public final int hashCode() {
        // The hash is ((h(topLeft)*31 + h(size))*31 + h(before))*31 + h(after), a 31-multiplier
        // fold over the fields in declaration order.
        int result = Long.hashCode(topLeftInRoot) * 31;
        result = ((result + Long.hashCode(sizePx)) * 31 + Boolean.hashCode(continuesBefore)) * 31;
        return Boolean.hashCode(continuesAfter) + result;
    }

    @Override
    public final String toString() {
        return "TimelineDragPiece(topLeftInRoot=" + PackedOffset.toString(topLeftInRoot) + ", sizePx=" + PackedSize.toString(sizePx) + ", continuesBefore=" + continuesBefore + ", continuesAfter=" + continuesAfter + ")";
    }
}
