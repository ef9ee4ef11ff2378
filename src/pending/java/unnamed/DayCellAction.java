/*
 * Captures one day cell's inputs: its millis, enabled flag, select and long-press callbacks, drag
 * and drop slots, and modifier. Invoking it with a composer renders the cell through
 * RangeHelpers.renderDayCell with IntLiteral.of(1) and returns Unit.
 */
package unnamed;

public final class DayCellAction implements ContentLambda4 {
    public final long $dayMillis;
    public final boolean $enabled;
    public final UiModifier $modifier;
    public final ContentSlot $onDrag;
    public final ContentSlot $onDrop;
    public final ContentModifier $onLongPress;
    public final ContentModifier $onSelect;

    /**
     * The drag and drop slots are ContentSlot values, while select and long-press are
     * ContentModifier values, and they must be passed in that order.
     */
    public DayCellAction(long j, boolean z, ContentModifier contentModifier, ContentModifier contentModifier2, ContentSlot contentSlot, ContentSlot contentSlot2, UiModifier modifier, int i) {
        this.$dayMillis = j;
        this.$enabled = z;
        this.$onSelect = contentModifier;
        this.$onLongPress = contentModifier2;
        this.$onDrag = contentSlot;
        this.$onDrop = contentSlot2;
        this.$modifier = modifier;
    }

    @Override // unnamed.ContentLambda4
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        ((Number) obj2).intValue();
        // All captured values are forwarded unchanged; only the composer comes from the
        // invocation.
        RangeHelpers.renderDayCell(this.$dayMillis, this.$enabled, this.$onSelect, this.$onLongPress, this.$onDrag, this.$onDrop, this.$modifier, composer, IntLiteral.of(1));
        return UnitValue.INSTANCE;
    }
}
