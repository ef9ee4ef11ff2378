/*
 * A single Comparator whose type byte selects one of several orderings.
 */
package unnamed;

import java.util.Comparator;

public final class TypedComparator implements Comparator {
    public final byte type;

    public TypedComparator(byte b) {
        this.type = b;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        // Types 0 and anything unlisted defer to LayoutNodeUtils.sharedComparator.
        switch (this.type) {
            case 0:
                return ((Number) LayoutNodeUtils.sharedComparator.invoke(o1, o2)).intValue();
            case 1:
                // The arguments are swapped, so true sorts before false.
                return PredicateOps.compare(((BooleanBox) o2).value ? 1 : 0, ((BooleanBox) o1).value ? 1 : 0);
            case 2:
                // Shorter arrays come first; arrays of equal length are ordered by their first
                // differing signed byte, so {1,2} against {1,5} gives -3, and fully equal arrays
                // give 0.
                byte[] b1 = (byte[]) o1;
                byte[] b2 = (byte[]) o2;
                if (b1.length != b2.length) {
                    int length = b1.length - b2.length;
                    return length;
                }
                int i = 0;
                while (true) {
                    if (i >= b1.length) {
                        int i2 = 0;
                        return i2;
                    }
                    byte b = b1[i];
                    byte b3 = b2[i];
                    if (b != b3) {
                        return b - b3;
                    }
                    i++;
                }
            case 3:
                return PredicateOps.compare(((ItemKey) o1).position, ((ItemKey) o2).position);
            case 4:
                // Ranges are ordered by span, last minus first, so shorter ranges come first.
                IntRange it = (IntRange) o1;
                IntRange other = (IntRange) o2;
                return (it.last - it.first) - (other.last - other.first);
            case 5:
                // Items are ordered by zIndex, and equal zIndex values fall back to placeOrder.
                ComposeFactories left = (ComposeFactories) o1;
                ComposeFactories right = (ComposeFactories) o2;
                float aFirst = left.delegate.measureDelegate.zIndex;
                float bFirst = right.delegate.measureDelegate.zIndex;
                if (aFirst == bFirst) {
                    return PredicateOps.compare(left.placeOrder(), right.placeOrder());
                }
                return Float.compare(aFirst, bFirst);
            case 6:
                // Layout items are ordered by index.
                LayoutItem aColumn = (LayoutItem) o1;
                LayoutItem bColumn = (LayoutItem) o2;
                return PredicateOps.compare(aColumn.getIndex(), bColumn.getIndex());
            default:
                return ((Number) LayoutNodeUtils.sharedComparator.invoke(o1, o2)).intValue();
        }
    }
}
