/*
 * Lays out one child inside padding. g converts the four padding values to pixels, with left and
 * right chosen by layout direction, shrinks the incoming constraints by the horizontal and
 * vertical totals, and measures the child with them. It then adds the totals to the measured
 * child's g and h values, clamps them to the original constraints, and places the child offset by
 * the left and top padding.
 */
package unnamed;

public final class PaddingModifier extends Entity implements y82 {

    public ContentWrapper paddingValues;

    @Override
    public final ho2 g(MeasureScopeLayout measure, bo2 measurable, long constraints) {
        float left = this.paddingValues.leftPadding(measure.getLayoutDirection());
        float top = this.paddingValues.topPadding();
        float right = this.paddingValues.rightPadding(measure.getLayoutDirection());
        float bottom = this.paddingValues.bottomPadding();
        // The bitwise & evaluates all four comparisons; Checks.check is called with the message
        // when any padding is negative.
        if (!(FloatComparison.compare(left, 0.0F) >= 0
                & FloatComparison.compare(top, 0.0F) >= 0
                & FloatComparison.compare(right, 0.0F) >= 0
                & FloatComparison.compare(bottom, 0.0F) >= 0)) {
            Checks.check("Padding must be non-negative");
        }

        int paddingLeft = measure.roundToPx(left);

        // Despite its name, paddingRight holds left plus right, the total horizontal padding; for
        // left 4 px and right 6 px it is 10. paddingBottom likewise holds top plus bottom.
        int paddingRight = measure.roundToPx(right) + paddingLeft;

        int paddingTop = measure.roundToPx(top);

        int paddingBottom = measure.roundToPx(bottom) + paddingTop;
        // Offsetting by the negative totals leaves room for the padding in the space given to the
        // child.
        kg3 paddedModifier = measurable.d(ConstraintsOps.offset(constraints, -paddingRight, -paddingBottom));

        int width = ConstraintsOps.constrainWidth(paddedModifier.g + paddingRight, constraints);
        int height = ConstraintsOps.constrainHeight(paddedModifier.h + paddingBottom, constraints);
        return measure.layout(
                width,
                height,
                PlacementOrigin.DEFAULT,
                new PaddingPlacement(paddedModifier, paddingLeft, paddingTop, (byte)2)
        );
    }

}
