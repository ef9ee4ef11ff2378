/*
 * Renders the body of a month calendar widget column in Glance. Invoke reads the month state from
 * content. While it is loading, a header with today's date and a placeholder are drawn. Once it is
 * loaded, week rows are built for the month at index key, and the number of event lines that fit
 * in a day cell is worked out from the widget width and font scale. Colors are then picked for the
 * current content-color mode, and a header, a spacer and a column whose content lambda gets the
 * per-week layouts are emitted. Any other state throws.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.glance.GlanceModifier;
import androidx.glance.layout.ColumnScope;
import androidx.glance.unit.ColorProvider;

import java.time.LocalDate;
import java.util.ArrayList;

public final class ComposableLambda implements ComposeFunction {
    /**
     * The switch has only a default branch, so every tag value renders the same way.
     */
    public final byte tag;
    /**
     * Month index handed to CalendarWidgetUtils.monthFromIndex to find the month to draw.
     */
    public final int key;
    public final Object content;

    @Override
    public final Object invoke(Object arg, Object composerArg, Object changedArg) {
        byte tag = this.tag;
        int changedBit = 4;
        boolean isChanged = false;
        kotlin.Unit unit = UnitValue.INSTANCE;
        int key = this.key;
        Object content = this.content;
        switch (tag) {
            default: {
                uiState state = (uiState) content;
                ColumnScope scopeArg = (ColumnScope) arg;
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                scopeArg.getClass();
                // When neither change bit (2 or 4) is set for the scope argument, the composer is
                // asked whether it changed, and the answer is recorded as 4 (changed) or 2 (same).
                // Bit 8 picks changedInstance over changed.
                if ((changed & 6) == 0) {
                    if ((changed & 8) == 0) {
                        isChanged = composer.changed(scopeArg);
                    } else {
                        isChanged = composer.changedInstance(scopeArg);
                    }
                    changed |= isChanged ? 4 : 2;
                }
                // The body runs unless the masked flags equal 18. For example, changed = 18 (scope
                // same, bit 16 set, bit 1 clear) skips to the group end.
                if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
                    if (PredicateOps.areEqual(state, LoadingMonth.INSTANCE)) {
                        composer.startReplaceGroup(2126045049);
                        kotlinx.datetime.TimeZone.Companion sharedContext = kotlinx.datetime.TimeZone.Companion;
                        MonthHeader.title("Calendula", CalendarWidgetUtils.todayDate(ComposeHelpers.systemZoneTime()), composer, 6);
                        MonthHeader.placeholder(0, composer);
                        composer.endReplaceGroup();
                    } else if (state instanceof LoadedMonth) {
                        composer.startReplaceGroup(2126266916);
                        kotlinx.datetime.TimeZone.Companion sharedContext = kotlinx.datetime.TimeZone.Companion;
                        kotlinx.datetime.TimeZone zone = ComposeHelpers.systemZoneTime();
                        kotlinx.datetime.LocalDate monthDate = CalendarWidgetUtils.monthFromIndex(key);
                        int year = monthDate.getYear();
                        // getMonthNumber is 1-based, which is what Month.of expects.
                        java.time.Month month = java.time.Month.of(monthDate.getMonthNumber());
                        YearMonthValue calendar = new YearMonthValue(year, month);
                        LoadedMonth loadedMonth = (LoadedMonth) state;
                        kotlinx.datetime.LocalDate selectedDate = loadedMonth.selectedDate;
                        ArrayList weeks = MonthGrid.buildWeeks(calendar, loadedMonth.events, loadedMonth.colors, zone);
                        Context context = composer.consume(DefaultProviders.localContext);
                        // Trace at font scale 1: the max term is max(28, 19 + 8) = 28, so 15 + 21
                        // + 28 = 64 comes off the width. A width of 344 with 5 weeks then gives
                        // (344 - 64) / 5 - 18 - 2 = 36, and the row count below becomes 36 / 15 =
                        // 2.
                        float fontScale = context.getResources().getConfiguration().fontScale;
                        // width left for events in one day cell, split by week count
                        float cellWidth = (SizeValue.width(composer.consume(DefaultProviders.localSize)) - (15.0f * fontScale + 0.0f + (21.0f + ((DpValue) CommonUtils.maxOfComparable(new DpValue(28.0f), new DpValue(19.0f * fontScale + 0.0f + 8.0f + 0.0f))).value + 0.0f) + 0.0f) + 0.0f) / weeks.size() + 0.0f - 18.0f - 2.0f;
                        // Rows are clamped to 0..8. When none fit but at least 12 of width remains
                        // at font scale 1 or less, a single compact row is used instead; for
                        // example, cellWidth 13 gives RowLayout(1, true).
                        int rowCount = RangeUtils.clamp((int) (cellWidth / 15.0f), 0, 8);
                        RowLayout rowLayout;
                        if (rowCount == 0 && cellWidth >= 12.0f && fontScale <= 1.0f) {
                            rowLayout = new RowLayout(1, true);
                        } else {
                            rowLayout = new RowLayout(rowCount, false);
                        }
                        int capacity = CollectionMapper.sizeOrDefault(weeks, 10);
                        ArrayList arrayList = new ArrayList(capacity);
                        int size = weeks.size();
                        int index = 0;
                        while (index < size) {
                            Object element = weeks.get(index);
                            index++;
                            WeekRow week = (WeekRow) element;
                            int rows = rowLayout.rows;
                            CalendarGridLayout layout;
                            // With zero or one row, the layout takes the compact flag and marks
                            // the single-row case. With more rows, a probe layout capped at 64
                            // lines is built first. If the week needs more lines than the rows
                            // allow, one row fewer is used; for example, 3 rows with 5 lines
                            // needed gives 2.
                            if (rows <= 1) {
                                layout = new CalendarGridLayout(week, rows, false, rowLayout.compact, rows == 1);
                            } else {
                                if (new CalendarGridLayout(week, 64, true, false, false).lineCount > rows) {
                                    rows--;
                                }
                                layout = new CalendarGridLayout(week, rows, true, false, false);
                            }
                            arrayList.add(layout);
                        }
                        Object sizeClass = composer.consume(SizeLocals.current);
                        ColorProvider onSurface = StringResources.colorFor(ColorRole.ON_SURFACE, composer);
                        ColorProvider onSurfaceVariant = StringResources.colorFor(ColorRole.ON_SURFACE_VARIANT, composer);
                        ColorProvider primary = StringResources.colorFor(ColorRole.PRIMARY, composer);
                        ColorProvider onPrimary = StringResources.colorFor(ColorRole.ON_PRIMARY, composer);
                        // Content color mode 0 draws on SURFACE_VARIANT, and modes 1 and 2 draw on
                        // WIDGET_BACKGROUND. Any other ordinal ends through noBranchMatched with a
                        // null result.
                        int ordinal = composer.consume(ContainerDefaults.ContentColors).ordinal();
                        ColorRole backgroundRole;
                        if (ordinal == 0) {
                            backgroundRole = ColorRole.SURFACE_VARIANT;
                        } else if (ordinal == 1 || ordinal == 2) {
                            backgroundRole = ColorRole.WIDGET_BACKGROUND;
                        } else {
                            StateErrors.noBranchMatched();
                            return null;
                        }
                        ColorProvider background = StringResources.colorFor(backgroundRole, composer);
                        MonthColors monthColors = new MonthColors(onSurface, onSurfaceVariant, primary, onPrimary, background);
                        int selectedYear = selectedDate.getYear();
                        // Month ordinals are 0-based, so adding 1 gives the month number
                        // LocalDate.of needs. The title formats this first day with the "LLLL"
                        // pattern (standalone full month name) and also receives the selected
                        // year.
                        LocalDate firstOfMonth = LocalDate.of(calendar.yearMonth.getYear(), calendar.getMonth().ordinal() + 1, 1);
                        firstOfMonth.getClass();
                        MonthHeader.title(RingModeResolver.formatMonth(firstOfMonth, CalendarWidgetUtils.defaultLocale(), selectedYear, "LLLL", false), selectedDate, composer, 0);
                        GlanceModifier emptyModifier = EmptyModifier.INSTANCE;
                        StringResources.spacer(ComposeHelpers.withDpPadding(emptyModifier, 4.0f), composer, 0);
                        GlanceModifier frameModifier = ComposeHelpers.withInitialInset(emptyModifier);
                        EdgeInsets insets = EdgeInsets.NONE;
                        // The column content is created through LambdaFactory.remember under a
                        // fixed key. It receives the state, context, per-week layouts, month,
                        // colors and size class computed above.
                        WidgetColumns.column(frameModifier.then(insets.modifier()), 0, 0, LambdaFactory.remember(-2053741089, new CalendarWidgetLambda(state, context, arrayList, calendar, monthColors, sizeClass, (byte) 2), composer), composer, 3072, 6);
                        composer.endReplaceGroup();
                    } else {
                        // Reached only for a state that is neither LoadingMonth nor LoadedMonth.
                        throw ResourceFormatter.unexpectedState(-1316891403, composer, false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    public ComposableLambda(Object content, int key, byte tag) {
        this.tag = tag;
        this.content = content;
        this.key = key;
    }
}
