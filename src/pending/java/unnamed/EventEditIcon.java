/*
 * Draws an events row from the stored painter, offsets and shape through
 * CalendarUiKt.drawEventsRow, and keeps the previous output when the flags allow skipping.
 */
package unnamed;

public final class EventEditIcon implements ComposableFunction {
    public final IconPainter painter;
    public final float offsetX;
    public final float offsetY;
    public final IconShape shape;

    public EventEditIcon(final IconPainter painter, final float offsetX, final float offsetY, final IconShape shape) {
        this.painter = painter;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.shape = shape;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        final int flags = (Integer)o2;
        // For flags 2 the check passes 0 and false. Any other low-bit pattern passes true as the
        // second argument, and the row is drawn with offsetX and offsetY first, then the fixed
        // flag value, composer, shape, painter and true.
        if (composer.shouldSkip(flags & 0x1, (flags & 0x3) != 0x2)) {
            CalendarUiKt.drawEventsRow(this.offsetX, this.offsetY, 24584, composer, this.shape, this.painter, true);
        }
        else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
