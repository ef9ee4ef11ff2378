/*
 * Comparator whose kind byte chooses the sort key. Kinds 0, 1, 2 and 4 compare Map.Entry objects
 * by their Long keys; 3 compares by ordinal; 5 and 6 by key fields; 7 by int order; 8 by the
 * wrapped entry's sortKey. Any other kind compares by CountdownEvent sortKey.
 */
package unnamed;

import java.util.Comparator;
import java.util.Map;

public final class MultiKeyComparator implements Comparator {
    /**
     * Must match the element type being sorted; a mismatch fails with ClassCastException at the
     * first comparison.
     */
    public final byte kind;

    public MultiKeyComparator(byte kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object left, Object right) {
        switch (kind) {
            case 0:
                return CommonUtils.compareValues((Long) ((Map.Entry) left).getKey(), (Long) ((Map.Entry) right).getKey());
            case 1:
                return CommonUtils.compareValues((Long) ((Map.Entry) left).getKey(), (Long) ((Map.Entry) right).getKey());
            case 2:
                return CommonUtils.compareValues((Long) ((Map.Entry) left).getKey(), (Long) ((Map.Entry) right).getKey());
            case 3:
                // Ordinals are compared as integers, so 2 sorts before 10.
                return Integer.valueOf(((Identifiable) left).ordinal()).compareTo(((Identifiable) right).ordinal());
            case 4:
                return CommonUtils.compareValues((Long) ((Map.Entry) left).getKey(), (Long) ((Map.Entry) right).getKey());
            case 5:
                return CommonUtils.compareValues(((KeyedRecord) left).key, ((KeyedRecord) right).key);
            case 6:
                return CommonUtils.compareValues(((KeyedItem) left).key, ((KeyedItem) right).key);
            case 7:
                return Integer.valueOf(((OrderedEntry) left).order).compareTo(((OrderedEntry) right).order);
            case 8:
                return CommonUtils.compareValues(((EntryWrapper) left).entry.sortKey, ((EntryWrapper) right).entry.sortKey);
            default:
                return CommonUtils.compareValues(((CountdownEvent) left).sortKey, ((CountdownEvent) right).sortKey);
        }
    }
}
