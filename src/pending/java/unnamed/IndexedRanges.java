/*
 * Lays a list of sized items end to end and indexes each one by its key, keeping its list
 * position, start offset and length in a RangeEntry. The constructor computes offsets as a running
 * sum and stores the entries in a HashIndexMap. shiftFrom later resizes one entry and slides every
 * entry at or after it by the same amount, so the ranges stay contiguous. A Lookup built over this
 * object is exposed for queries.
 */
package unnamed;

import java.util.ArrayList;

public final class IndexedRanges {

    public final ArrayList items;

    public final int startIndex;

    public final ArrayList offsets;

    public final HashIndexMap index;

    public final Lookup lookup;

    public int totalLength;

    public IndexedRanges(int i, ArrayList list) {
        this.items = list;
        this.startIndex = i;
        // A negative start index is reported through Checks.fail.
        if (i < 0) {
            Checks.fail("Invalid start index");
        }
        this.offsets = new ArrayList();
        HashIndexMap map = new HashIndexMap();
        int size = list.size();
        int offset = 0;
        // Offsets accumulate in list order; for example, lengths 3, 5 and 2 give offsets 0, 3 and
        // 8.
        for (int i3 = 0; i3 < size; i3++) {
            SizedItem sizedItem = (SizedItem) this.items.get(i3);
            int key = sizedItem.key;
            int length = sizedItem.length;
            map.put(key, new RangeEntry(i3, offset, length));
            offset += length;
        }
        this.index = map;
        LookupFunction lookupFunction = new LookupFunction(this, (byte) 0);
        this.lookup = new Lookup(lookupFunction);
    }

    // Sets the entry's new length and moves every entry at or after its offset by the difference.
    public final boolean shiftFrom(int key, int newLength) {
        RangeEntry entry = (RangeEntry) this.index.get(key);
        // For an unknown key nothing is changed and false is returned.
        if (entry == null) {
            return false;
        }
        int offset = entry.offset;
        int delta = newLength - entry.length;
        entry.length = newLength;
        // A zero delta leaves every other offset untouched, so the table walk is skipped.
        if (delta != 0) {
            Object[] values = this.index.values;
            long[] array = this.index.controlWords;
            int length = array.length - 2;
            if (length >= 0) {
                int i3 = 0;
                // Walks the occupied slots of the hash table, eight control bytes per word.
                while (true) {
                    long j = array[i3];
                    if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                        // i4 is 8 for every word before the last. When i3 equals length, (i3 -
                        // length) is 0, ~0 >>> 31 gives 1, and the last word scans only 7 slots.
                        int i4 = 8 - ((~(i3 - length)) >>> 31);
                        for (int i5 = 0; i5 < i4; i5++) {
                            // A control byte below 128 marks a filled slot. Its index is the word
                            // number times eight plus the byte position, so byte 3 of word 2 is
                            // slot 19.
                            if ((j & 255) < 128) {
                                int slot = (i3 << 3) + i5;
                                RangeEntry other = (RangeEntry) values[slot];
                                int otherOffset = other.offset;
                                // Every entry starting at or after the changed entry's offset,
                                // other than that entry itself, moves by delta, and a shift that
                                // would make an offset negative is skipped. Example: the entry at
                                // offset 3 grows from 5 to 7, so delta is 2 and the entry at
                                // offset 8 moves to 10.
                                if (otherOffset >= offset && other != entry && (otherOffset = otherOffset + delta) >= 0) {
                                    other.offset = otherOffset;
                                }
                            }
                            j >>= 8;
                        }
                        // Only the final, shorter word has i4 below 8, so reaching it ends the
                        // walk.
                        if (i4 != 8) {
                            break;
                        }
                    }
                    if (i3 == length) {
                        break;
                    }
                    i3++;
                }
            }
        }
        return true;
    }
}
