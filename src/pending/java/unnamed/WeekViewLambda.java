/*
 * One class that holds five composable lambdas over two objects, an int and a flag; kind chooses
 * the behavior. Kind 0 draws a month grid for a week widget from a WeekUiState: either an
 * empty-state title or a content frame built from the loaded data. Kinds 1 to 4 pass their fields
 * to other composables: a selection label, a picker, a selectable toggle and a title row. Each
 * constructor fixes which objects go into first and second, so the casts in invoke hold only when
 * kind matches the constructor used.
 */
package unnamed;

import android.content.Context;

import de.pelrelor.calendula.R;

import java.util.ArrayList;
import java.util.Set;

public final class WeekViewLambda implements ContentLambda4 {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final int index;

    /**
     * Kind 2 takes a modifier and a content lambda; any nonzero i2 sets flag.
     */
    public WeekViewLambda(UiModifier modifier, ContentLambda4 contentLambda4, int i, int i2) {
        this.kind = (byte) 2;
        this.first = modifier;
        this.second = contentLambda4;
        this.index = i;
        this.flag = i2 != 0;
    }

    /**
     * Kind 0 takes the state, an optional selected date, the month index and a flag that is passed
     * on to WeekContent.
     */
    public WeekViewLambda(WeekUiState weekUiState, CalendarDate calendarDate, int i, boolean z) {
        this.kind = (byte) 0;
        this.first = weekUiState;
        this.second = calendarDate;
        this.index = i;
        this.flag = z;
    }

    /**
     * Kind 4 puts the date in second and the modifier in first.
     */
    public WeekViewLambda(CalendarDate calendarDate, boolean z, UiModifier modifier, int i) {
        this.kind = (byte) 4;
        this.second = calendarDate;
        this.flag = z;
        this.first = modifier;
        this.index = i;
    }

    /**
     * The caller gives kind directly, and first and second must have the types that kind's branch
     * casts them to.
     */
    public WeekViewLambda(byte b, int i, Object obj, Object obj2, boolean z) {
        this.kind = b;
        this.flag = z;
        this.first = obj;
        this.second = obj2;
        this.index = i;
    }

    @Override // unnamed.ContentLambda4
    public final Object invoke(Object modifierpart1, Object modifierpart2) {
        byte b = this.kind;
        int i = this.index;
        int z = this.flag ? 1 : 0;
        UnitValue startupReadRetryWrapper = UnitValue.INSTANCE;
        Object selectedDate = this.first;
        Object onDateClick = this.second;
        switch (b) {
            case 0:
                WeekUiState weekUiState = (WeekUiState) selectedDate;
                CalendarDate calendarDate2 = (CalendarDate) onDateClick;
                UiComposer composer5 = (UiComposer) modifierpart1;
                int iIntValue = ((Integer) modifierpart2).intValue();
                // The body runs only when the composer says the incoming flags require it;
                // otherwise the group is skipped.
                if (composer5.shouldRecompose(iIntValue & 1, (iIntValue & 3) != 2)) {
                    Context context = (Context) composer5.consume(DefaultProviders.localContext);
                    // The empty state shows only the localized empty-week title.
                    if (Objects2.equal(weekUiState, WeekEmpty.INSTANCE)) {
                        composer5.startGroup(-790177345);
                        String string = context.getString(R.string.widget_week_empty);
                        string.getClass();
                        AppUtils.TitleText(string, null, composer5, 0, 2);
                        composer5.endGroup(false);
                    } else {
                        // Any state that is neither empty nor loaded ends in the error thrown from
                        // ResourceFormatter.createError.
                        if (!(weekUiState instanceof WeekLoaded)) {
                            throw ResourceFormatter.createError(-790177738, composer5, false);
                        }
                        composer5.startGroup(1274449272);
                        WeekData weekData = ((WeekLoaded) weekUiState).data;
                        // With no selected date, the week's start date is used.
                        if (calendarDate2 == null) {
                            calendarDate2 = weekData.startDate;
                        }
                        CalendarDate calendarDateOrStartDate = calendarDate2;
                        TimeZoneRef systemZone = ComposeHelpers.systemZoneTime();
                        LocaleInfo localeInfo = weekData.locale;
                        // The month comes from index i, and the grid begins at the start of the
                        // locale's week that contains that month date.
                        CalendarDate calendarDate3 = CalendarWidgetUtils.monthFromIndex(i);
                        CalendarDate startDate = CalendarWidgetUtils.weekRangeOf(calendarDate3, localeInfo).start;
                        // Whole weeks from the first shown day through the last day of the month.
                        int cellCount = ((int) (ComposeUiHelpersKt.plusPeriod(ComposeUiHelpersKt.plusPeriod(calendarDate3, 1, TimeUnits.months), -1, TimeUnits.days).localDate.toEpochDay() - startDate.localDate.toEpochDay()) + 7) / 7 * 7;
                        // Example: the grid starts 3 days before the 1st of a 30-day month. The
                        // last day minus the start is 32 days, and (32 + 7) / 7 * 7 gives 35
                        // cells, or five rows.
                        ArrayList calendarDateList = new ArrayList(cellCount);
                        for (int i3 = 0; i3 < cellCount; i3++) {
                            calendarDateList.add(ComposeUiHelpersKt.plusPeriod(startDate, i3, TimeUnits.days));
                        }
                        Iterable iterable = weekData.events;
                        ArrayList visibleEvents = new ArrayList();
                        for (Object next : iterable) {
                            // Hidden events are dropped before they are placed.
                            if (!ContextUtils.isHidden((CountdownEvent) next)) {
                                visibleEvents.add(next);
                            }
                        }
                        // Events are placed over the span from the first to the last grid date in
                        // the system time zone. Only the placed values are kept, collected into a
                        // set.
                        ArrayList rangePositions = TargetResolver.resolve((CalendarDate) CollectionOps.first(calendarDateList), (CalendarDate) CollectionOps.last(calendarDateList), visibleEvents, systemZone);
                        ArrayList values = new ArrayList(CollectionMapper.capacityFor(rangePositions, 10));
                        int size = rangePositions.size();
                        for (int i4 = 0; i4 < size; i4++) {
                            Object obj = rangePositions.get(i4);
                            values.add(((SlotEntry) obj).value);
                        }
                        Set set = CollectionOps.toSet(values);
                        // WeekContent receives the month index, the data, the grid dates, the
                        // chosen date, the event value set, the state and the flag, and is
                        // memoized as a composable under a fixed key.
                        AppUtilsKt.ContentFrame(ModifierFactory.padding(ComposeHelpers.fillWidthAndHeight(Weights.FILL), 8.0f, 6.0f), 0, 0, Memo.composable(-1856961740, new WeekContent(i, weekData, calendarDateList, calendarDateOrStartDate, set, weekUiState, this.flag), composer5), composer5, 3072, 6);
                        composer5.endGroup(false);
                    }
                } else {
                    composer5.stopOverriding();
                }
                return startupReadRetryWrapper;
            case 1:
                ContentSlot slot = (ContentSlot) selectedDate;
                UiModifier modifier = (UiModifier) onDateClick;
                UiComposer composer = (UiComposer) modifierpart1;
                ((Integer) modifierpart2).intValue();
                // The changed flags come from the stored index with bit 0 set, run through
                // SnoozeIconCache.updateChangedFlags; kinds 2 to 4 do the same.
                CalendarUiKt2.selectionLabel(SnoozeIconCache.updateChangedFlags(i | 1), slot, composer, modifier, z != 0);
                return startupReadRetryWrapper;
            case 2:
                UiModifier modifier3 = (UiModifier) selectedDate;
                ContentLambda4 contentLambda4 = (ContentLambda4) onDateClick;
                UiComposer composer3 = (UiComposer) modifierpart1;
                ((Integer) modifierpart2).intValue();
                PickerWidgets.render(modifier3, contentLambda4, composer3, SnoozeIconCache.updateChangedFlags(i | 1), z);
                return startupReadRetryWrapper;
            case 3:
                ToggleState toggleState = (ToggleState) selectedDate;
                ToggleModifiers modifiers = (ToggleModifiers) onDateClick;
                UiComposer composer4 = (UiComposer) modifierpart1;
                ((Integer) modifierpart2).intValue();
                ComposeScreenHelpers.SelectableToggle(z != 0, toggleState, modifiers, composer4, SnoozeIconCache.updateChangedFlags(i | 1));
                return startupReadRetryWrapper;
            default:
                CalendarDate calendarDate = (CalendarDate) onDateClick;
                UiModifier modifier2 = (UiModifier) selectedDate;
                UiComposer composer2 = (UiComposer) modifierpart1;
                ((Integer) modifierpart2).intValue();
                CalendarUiKt.drawTitleRow(calendarDate, z != 0, modifier2, composer2, SnoozeIconCache.updateChangedFlags(i | 1));
                return startupReadRetryWrapper;
        }
    }
}
