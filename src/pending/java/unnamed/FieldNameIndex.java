/*
 * Pairs a DataSource with parallel arrays of indices and key names.
 */
package unnamed;

import java.util.Set;

public final class FieldNameIndex {
    public final DataSource source;
    public final int[] indices;
    public final String[] keys;
    public final Set keySet;

    public FieldNameIndex(DataSource source, int[] indices, String[] keys) {
        source.getClass();
        indices.getClass();
        keys.getClass();
        this.source = source;
        this.indices = indices;
        this.keys = keys;
        // The arrays must be the same length, otherwise construction fails.
        if (indices.length != keys.length) {
            StateErrors.fail("Check failed.");
            throw null;
        }
        // Empty keys give EmptyKeySet; otherwise the set holds only keys[0], so keys {"a","b"}
        // give a set containing "a".
        this.keySet = ((keys.length == 0 ? 1 : 0) != 0 ? EmptyKeySet.INSTANCE : CalendarUtils.singletonSet(keys[0]));
    }
}
