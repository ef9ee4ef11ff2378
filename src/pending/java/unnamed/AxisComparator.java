/*
 * Orders AxisEntry objects by projecting each entry's position value onto the axis with
 * AxisMath.project and comparing the two projections through CommonUtils.compareNullable, with the
 * order byte choosing the direction.
 */
package unnamed;

import java.util.Comparator;

public final class AxisComparator implements Comparator {
    public final byte order;
    public final DateTimeZoneInfo axis;

    public AxisComparator(DateTimeZoneInfo axis, byte order) {
        this.order = order;
        this.axis = axis;
    }

    @Override
    public final int compare(Object a, Object b) {
        // Order 0 compares a against b; any other byte value takes the default branch, which swaps
        // the arguments and so reverses the ordering.
        switch (order) {
            case 0: {
                AxisEntry first = (AxisEntry) a;
                AxisEntry second = (AxisEntry) b;
                AxisMath projectedABefore = AxisMath.INSTANCE;
                return CommonUtils.compareNullable(
                        AxisMath.project(first.position.value, axis),
                        AxisMath.project(second.position.value, axis)
                );
            }
            default: {
                AxisEntry first = (AxisEntry) b;
                AxisEntry second = (AxisEntry) a;
                AxisMath projectedBAfter = AxisMath.INSTANCE;
                return CommonUtils.compareNullable(
                        AxisMath.project(first.position.value, axis),
                        AxisMath.project(second.position.value, axis)
                );
            }
        }
    }
}
