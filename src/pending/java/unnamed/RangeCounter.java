/*
 * Measures the span from the current RangeTable position up to the index that scope slot 1's Key
 * resolves to, and writes the count into the IntHolder in slot 0. First it finds the nearest group
 * start at or above the cursor and counts forward from it to the current size. Then it moves size
 * up to the target, emitting flagged keys to the sink along the way. Entries that are group starts
 * add one to the count, other entries add a stored width, and certain padding entries reset the
 * count to 0.
 */
package unnamed;

public final class RangeCounter extends MeasureOp {
    public static final RangeCounter INSTANCE = new RangeCounter(0, 2, 1);

    public RangeCounter(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override
    public final void measure(Scope scope, Sink sink, RangeTable rangeTable, Environment environment, Result result) {
        int i;
        IntHolder intHolder = (IntHolder) scope.get(0);
        int lookup = rangeTable.lookup((Key) scope.get(1));
        // Requires the target to lie beyond the current size, and reports through Checks.check
        // when it does not.
        if (Boolean.valueOf(rangeTable.size >= lookup).booleanValue()) {
            Checks.check("Check failed");
        }
        ComposeHelpers3.skipToPosition(rangeTable, sink, lookup);
        int i2 = rangeTable.size;
        int i3 = 0;
        int i4 = rangeTable.cursor;
        // Follows parent links from the cursor until it reaches a group start or runs past the
        // root, which gives -1 so the scan starts at 0.
        while (i4 >= 0 && !rangeTable.isGroupStart(i4)) {
            i4 = rangeTable.findParent(rangeTable.data, i4);
        }
        int i5 = i4 + 1;
        while (i5 < i2) {
            // A padding entry that is also a group start restarts the count at 0, and padding is
            // stepped over one slot at a time.
            if (rangeTable.isPadding(i2, i5)) {
                if (rangeTable.isGroupStart(i5)) {
                    i3 = 0;
                }
                i5++;
                continue;
            }
            if (rangeTable.isGroupStart(i5)) {
                i3++;
            } else {
                // Rows are five ints wide. The second int of this entry's row is masked to its low
                // 26 bits, and that number is added to the count.
                i3 += rangeTable.data[(rangeTable.rowOf(i5) * 5) + 1] & 67108863;
            }
            i5 += rangeTable.skipLength(i5);
        }
        while (true) {
            i = rangeTable.size;
            if (i >= lookup) {
                break;
            }
            // While moving toward the target, a padding entry whose row has bit 30 set sends its
            // key to the sink and resets the count before advancing.
            if (rangeTable.isPadding(lookup, i)) {
                int i6 = rangeTable.size;
                if (i6 < rangeTable.limit && (rangeTable.data[(rangeTable.rowOf(i6) * 5) + 1] & 1073741824) != 0) {
                    sink.emit(rangeTable.keyAt(rangeTable.size));
                    i3 = 0;
                }
                rangeTable.advance();
            } else {
                i3 += rangeTable.width();
            }
        }
        // The loop ends once size is at least lookup, so overshooting the target is reported
        // through Checks.check.
        if (Boolean.valueOf(i != lookup).booleanValue()) {
            Checks.check("Check failed");
        }
        intHolder.value = i3;
    }
}
