/*
 * Holds thirteen arguments for EventChip.ChipText and passes them on, unchanged and in the same
 * order, whenever the composer invokes it.
 */
package unnamed;

public final class CalendarViewLambda implements ComposableFunction {
    public final ComposeLambdaWrapper modifier;
    public final ResolvedTextStyle invoke;
    public final long borderColor;
    public final ComposableFunction leadingContent;
    public final ComposableFunction trailingContent;
    public final long containerColor;
    public final long disabledColor;
    public final CardShape shape;
    public final ContentWrapper dimensions;
    public final IndicatorSize selectedColor;
    public final IndicatorSize todayColor;
    public final IndicatorSize eventColor;
    public final IndicatorSize weekendColor;

    public CalendarViewLambda(ComposeLambdaWrapper modifier, ResolvedTextStyle invoke, long borderColor, ComposableFunction leadingContent,
                              ComposableFunction trailingContent, long containerColor, long disabledColor, CardShape shape,
                              ContentWrapper dimensions, IndicatorSize selectedColor, IndicatorSize todayColor, IndicatorSize eventColor,
                              IndicatorSize weekendColor, int i) {
        this.modifier = modifier;
        this.invoke = invoke;
        this.borderColor = borderColor;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.containerColor = containerColor;
        this.disabledColor = disabledColor;
        this.shape = shape;
        this.dimensions = dimensions;
        this.selectedColor = selectedColor;
        this.todayColor = todayColor;
        this.eventColor = eventColor;
        this.weekendColor = weekendColor;
    }

    /**
     * The first argument is the composer; the second is never read. The flags from
     * updateChangedFlags(1) force ChipText to run rather than skip. Returns UnitValue.UNIT because
     * the composable produces no value.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        EventChip.ChipText(this.modifier, this.invoke, this.borderColor, this.leadingContent, this.trailingContent, this.containerColor, this.disabledColor,
                this.shape, this.dimensions, this.selectedColor, this.todayColor, this.eventColor, this.weekendColor, composer,
                RecomposeScopeImplKt.updateChangedFlags(1));
        return UnitValue.UNIT;
    }
}
