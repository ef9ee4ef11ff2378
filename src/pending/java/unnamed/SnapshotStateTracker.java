/*
 * Holds three flags, with isActive starting true, and an sc2 hash map of observed states.
 * clearObservedStates walks the map's slots group by group, visits the elements of any kc2 list
 * value it finds, and then empties the map with a(). The flags are left untouched.
 */
package unnamed;

public final class SnapshotStateTracker implements r03 {
    public boolean hasPendingChanges;
    public boolean isActive = true;
    public final sc2 observedStates = new sc2();
    public boolean hasChanges;

    public final void clearObservedStates() {
        sc2 states = this.observedStates;
        Object[] values = states.c;
        long[] metadata = states.a;
        // metadata holds one long of eight control bytes per group of eight slots. When the array
        // has fewer than two longs, lastGroup is negative and the scan is skipped entirely.
        int lastGroup = metadata.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            while (true) {
                long word = metadata[group];
                // skip groups whose control bytes hold no used slot
                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                    // Before the last group, group - lastGroup is negative, so its complement
                    // shifted right by 31 is 0 and all 8 slots are scanned. For the last group it
                    // is ~0 = -1, which shifts to 1, so only 7 slots are scanned.
                    int slots = 8 - (~(group - lastGroup) >>> 31);
                    for (int slot = 0; slot < slots; slot++) {
                        // A control byte below 128 marks a used slot. Shifting word right by 8
                        // brings the next slot's byte into the low position.
                        if ((0xffL & word) < 128L) {
                            Object value = values[(group << 3) + slot];
                            if (value instanceof kc2) {
                                kc2 list = (kc2) value;
                                Object[] content = list.a;
                                int size = list.b;
                                for (int index = 0; index < size; index++) {
                                    Object element = content[index];
                                }
                            }
                        }
                        word >>= 8;
                    }
                    // Only the last group has fewer than 8 slots, so this ends the scan right
                    // after it.
                    if (slots != 8) {
                        break;
                    }
                }
                if (group == lastGroup) {
                    break;
                }
                group++;
            }
        }
        states.a();
    }
}
