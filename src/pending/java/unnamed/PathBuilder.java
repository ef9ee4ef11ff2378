/*
 * Builds a JSON-path style string, "$" followed by one segment per nesting level, from a stack of
 * levels. values holds each level's element descriptor or key, indices holds the position or
 * element index for the same level, and top is the innermost level's index, -1 when empty.
 * buildPath walks levels 0..top, and grow enlarges both arrays together.
 */
package unnamed;

import java.util.Arrays;

public final class PathBuilder {
    public final short mode;
    public final boolean enabled;
    public Object[] values;
    public int[] indices;
    public int top;

    /**
     * Starts with room for eight levels, and every index is set to -1, meaning no position yet.
     */
    public PathBuilder(PathOptions source) {
        this.mode = source.mode;
        this.enabled = source.enabled;
        this.values = new Object[8];
        int[] idx = new int[8];
        for (int i = 0; i < 8; i++) idx[i] = -1;
        this.indices = idx;
        this.top = -1;
    }

    public final String buildPath() {
        StringBuilder sb = new StringBuilder("$");
        int count = this.top + 1;
        for (int i = 0; i < count; i++) {
            Object value = this.values[i];
            // Example: a LIST level with index 2 above an object level with index 0, whose element
            // 0 is named id, produces "$[2].id". A list level at -1 and an object level below 0
            // add nothing.
            if (value instanceof AnnotatedType) {
                AnnotatedType element = (AnnotatedType) value;
                boolean arrayLike = PredicateOps.areEqual(element.getKind(), ElementKind.LIST);
                int[] slots = this.indices;
                if (arrayLike) {
                    if (slots[i] != -1) {
                        sb.append("[");
                        sb.append(this.indices[i]);
                        sb.append("]");
                    }
                } else {
                    int dataIndex = slots[i];
                    if (dataIndex >= 0) {
                        sb.append(".");
                        sb.append(element.getElementName(dataIndex));
                    }
                }
            } else if (value == Sentinel.debugInfoDisabled) {
                sb.append("[<debug info disabled>]");
            } else if (value == Sentinel.skippedEntry) {
                // skipped entries add nothing to the path
            } else {
                // Any other value is treated as a key and quoted; for example, the key abc adds
                // ['abc'].
                sb.append("['");
                sb.append(value);
                sb.append("']");
            }
        }
        return sb.toString();
    }

    public final void grow() {
        // Capacity becomes twice top; for example, top 8 gives 16. The new index slots start at -1
        // and the old indices are copied to the front, so existing levels keep their positions.
        int newCap = this.top * 2;
        this.values = Arrays.copyOf(this.values, newCap);
        int[] ids = new int[newCap];
        for (int i = 0; i < newCap; i++) ids[i] = -1;
        ArrayOps.copyIntArray(0, 0, this.indices.length, this.indices, ids);
        this.indices = ids;
    }

    @Override
    public final String toString() {
        return buildPath();
    }
}
