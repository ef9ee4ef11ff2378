/*
 * Builds one day cell of a week row. It fetches the day's items from the provider, pads the outer
 * side of the row's first and last days, and passes every stored setting to CalendarUiKt.dayCell.
 * It returns UNIT.
 */
package unnamed;

import java.util.List;

public final class DayCellBuilder implements ComposableBuilder {

    public final ContentModifier itemsProvider;
    public final boolean enabled;
    public final CalendarDate referenceDate;
    public final float width;
    public final float height;
    public final ContentSlot content;
    public final ContentSlot footer;
    public final CellStyle style;
    public final WeekRow week;

    public DayCellBuilder(ContentModifier itemsProvider, boolean enabled, CalendarDate referenceDate, float width, float height,
                   ContentSlot content, ContentSlot footer, CellStyle style, WeekRow week) {
        this.itemsProvider = itemsProvider;
        this.enabled = enabled;
        this.referenceDate = referenceDate;
        this.width = width;
        this.height = height;
        this.content = content;
        this.footer = footer;
        this.style = style;
        this.week = week;
    }

    @Override
    public final Object build(Object dayObj, Object composerObj, Object changed) {
        CalendarDate day = (CalendarDate) dayObj;
        ComposeScope composer = (ComposeScope) composerObj;
        int iVal = ((Integer) changed).intValue();

        // The provider is called with the day and must return a List.
        List items = (List) itemsProvider.invoke(day);

        WeekRow row = week;

        // Both checks use equality against the row's ends, so a one-day row pads both sides.
        boolean isFirst = day.equals(CollectionOps.first(row.days));
        boolean isLast = day.equals(CollectionOps.last(row.days));
        float pad = CalendarUiKt.edgePadding;

        // Only the first and last day of the row get padding on their outer side
        LayoutBuilder modifier =
                isFirst || isLast
                        ? EdgePaddings.of(
                                0.0f, 0.0f,
                                isLast ? pad : 0.0f,
                                isFirst ? pad : 0.0f)
                        : RingModeResolver.NONE;

        RegistryValue contentColor = SizeModifiers.defaultValue;

        // The changed bits are shifted left by 6 and masked with 896, which keeps three bits. For
        // example, 14 becomes 896.
        CalendarUiKt.dayCell(items, enabled, day, referenceDate, width, height, content, footer, style, modifier, contentColor,
                composer, (iVal << 6) & 896);

        return UnitValue.UNIT;
    }
}
