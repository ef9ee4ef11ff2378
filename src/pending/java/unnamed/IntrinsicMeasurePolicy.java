/*
 * Answers the four intrinsic size queries by turning each into a call to the single abstract
 * measure method. Each default wraps the measurable in an IntrinsicRequest tagged Min or Max and
 * Width or Height, and builds packed constraints in which the given size is the only non-zero
 * bound. It then measures inside an IntrinsicMeasureContext that carries the scope's layout
 * direction, and returns only the dimension that was asked for.
 */
package unnamed;

public interface IntrinsicMeasurePolicy extends Listener {
    /**
     * Height queries pass size as the second argument of createConstraints and read back
     * getHeight; the max variant differs only in using MinMax.Max.
     */
    default int minIntrinsicHeight(IntrinsicScope scope, MeasurableNode measurable, int size) {
        IntrinsicRequest intrinsicRequest = new IntrinsicRequest(measurable, MinMax.Min, Dimension.Height, 2);
        long constraints = ConstraintsUtils.createConstraints(0, size, 0, 0, 13);
        LayoutDir layoutDirection = scope.getLayoutDirection();
        return measure(new IntrinsicMeasureContext(scope, layoutDirection), intrinsicRequest, constraints).getHeight();
    }

    /**
     * Width queries pass size as the fourth argument instead and read back getWidth, so the
     * argument positions of the two axes must not be swapped.
     */
    default int minIntrinsicWidth(IntrinsicScope scope, MeasurableNode measurable, int size) {
        IntrinsicRequest intrinsicRequest = new IntrinsicRequest(measurable, MinMax.Min, Dimension.Width, 2);
        long constraints = ConstraintsUtils.createConstraints(0, 0, 0, size, 7);
        LayoutDir layoutDirection = scope.getLayoutDirection();
        return measure(new IntrinsicMeasureContext(scope, layoutDirection), intrinsicRequest, constraints).getWidth();
    }

    default int maxIntrinsicWidth(IntrinsicScope scope, MeasurableNode measurable, int size) {
        IntrinsicRequest intrinsicRequest = new IntrinsicRequest(measurable, MinMax.Max, Dimension.Width, 2);
        long constraints = ConstraintsUtils.createConstraints(0, 0, 0, size, 7);
        LayoutDir layoutDirection = scope.getLayoutDirection();
        return measure(new IntrinsicMeasureContext(scope, layoutDirection), intrinsicRequest, constraints).getWidth();
    }

    default int maxIntrinsicHeight(IntrinsicScope scope, MeasurableNode measurable, int size) {
        IntrinsicRequest intrinsicRequest = new IntrinsicRequest(measurable, MinMax.Max, Dimension.Height, 2);
        long constraints = ConstraintsUtils.createConstraints(0, size, 0, 0, 13);
        LayoutDir layoutDirection = scope.getLayoutDirection();
        return measure(new IntrinsicMeasureContext(scope, layoutDirection), intrinsicRequest, constraints).getHeight();
    }

    /**
     * The defaults above pass an IntrinsicRequest in the measurable position, so every
     * implementation receives that wrapper during intrinsic queries.
     */
    MeasureOutput measure(MeasureContext scope, MeasurableNode measurable, long constraints);
}
