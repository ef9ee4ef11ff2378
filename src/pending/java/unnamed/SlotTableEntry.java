/*
 * Pairs a key and value with a bd2 table and a mutable index; lastNode starts null.
 */
package unnamed;

public final class SlotTableEntry {
    public final bd2 table;
    public final Object key;
    public final Object value;
    public int index;
    public nh0 lastNode;

    public SlotTableEntry(bd2 table, int index, Object key, Object value) {
        this.table = table;
        this.key = key;
        this.value = value;
        this.index = index;
    }
}
