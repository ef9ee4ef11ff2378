/*
 * Composable content keyed on a single count, where variant picks what is emitted: a label for an
 * event count, a plural occurrence count, the bare number with padding and the inherited text
 * style, or a spaced grid. The first three branches redraw only when shouldRecompose allows it and
 * otherwise skip to the end of the group.
 */
package unnamed;

public final class CountLabelContent implements ContentLambda4 {
    public final byte variant;
    public final int count;

    /**
     * The second argument is never read; this constructor always sets variant 3, which reaches the
     * default branch and draws the grid.
     */
    public CountLabelContent(int count, int extra) {
        this.variant = 3;
        this.count = count;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                UiComposer composer = (UiComposer) obj;
                int changed = (Integer) obj2;
                // Bit 0 of changed and whether its low two bits differ from 2 decide whether the
                // body runs; when it does not run, skipToGroupEnd must be called instead.
                if (composer.shouldRecompose(1 & changed, (changed & 3) != 2)) {
                    String label;
                    int count = this.count;
                    // Zero gives the untitled string, not a plural of zero. The other path wraps
                    // its plural lookup in its own startGroup/endGroup pair, so the two paths keep
                    // separate group keys.
                    if (count == 0) {
                        label = ResourceFormatter.formatString(composer, -1897425658, R.string.untitled_event, composer, false);
                    } else {
                        composer.startGroup(-1897318832);
                        label = StringResources.getPluralString(R.plurals.sources_event_count, count, new Object[]{Integer.valueOf(count)}, composer);
                        composer.endGroup(false);
                    }
                    TextComposables.Text(label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.UNIT;
            case 1:
                UiComposer composer2 = (UiComposer) obj;
                int changed2 = (Integer) obj2;
                if (composer2.shouldRecompose(changed2 & 1, (changed2 & 3) != 2)) {
                    TextComposables.Text(StringResources.getPluralString(R.plurals.sources_event_occurrence_count, this.count, new Object[]{Integer.valueOf(this.count)}, composer2), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                } else {
                    composer2.skipToGroupEnd();
                }
                return UnitValue.UNIT;
            case 2:
                UiComposer composer3 = (UiComposer) obj;
                int changed3 = (Integer) obj2;
                if (composer3.shouldRecompose(changed3 & 1, (changed3 & 3) != 2)) {
                    // The style comes from the composition through TextContextKeys.CONTEXT_KEY,
                    // and the padding is 6 by 3.
                    String string = String.valueOf(this.count);
                    ResolvedTextStyle resolvedTextStyle = ((TextContextHolder) composer3.consume(TextContextKeys.CONTEXT_KEY)).state.resolved;
                    TextStyleFlags textStyleFlags = TextStyleFlags.DEFAULT;
                    TextComposables.Text(string, ListUtils.withPadding(EmptyModifier2.EMPTY, 6.0f, 3.0f), 0L, 0L, textStyleFlags, null, 0L, null, null, 0L, 0, false, 0, 0, resolvedTextStyle, composer3, 1572912, 0, 131004);
                } else {
                    composer3.skipToGroupEnd();
                }
                return UnitValue.UNIT;
            default:
                UiComposer composer4 = (UiComposer) obj;
                CalendarUiKt.drawSpacedGrid(this.count, IntLiteral.wrap(1), composer4);
                return UnitValue.UNIT;
        }
    }

    public CountLabelContent(int count, byte b) {
        this.variant = b;
        this.count = count;
    }
}
