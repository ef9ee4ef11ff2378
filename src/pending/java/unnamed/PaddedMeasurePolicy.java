/*
 * Layout node that measures its single child within the incoming constraints and reports the
 * child's width and height as its own size, leaving placement to a PlacementBlock.
 */
package unnamed;

public final class PaddedMeasurePolicy extends AttachedNode implements IntrinsicMeasurePolicy {
    public Transform layoutState;
    public boolean shouldRelayout;

    @Override
    public final boolean isMeasuringEnabled() {
        return false;
    }

    @Override
    public final LayoutResult measure(LayoutScope scope, MeasurableChild measurable, long constraints) {
        PlacedBox result = measurable.measureWithin(constraints);
        int width = result.width;
        int height = result.height;
        // PlacementBlock receives this node and the measured child, with code 12.
        PlacementBlock action = new PlacementBlock(12, this, result);
        return scope.layout(width, height, EmptyValues.map, action);
    }
}
