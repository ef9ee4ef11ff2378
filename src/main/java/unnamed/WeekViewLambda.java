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

import androidx.compose.runtime.Composer;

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
     * Kind 0 takes the state, an optional selected date, the month index and a flag that is passed
     * on to WeekContent.
     */
    public WeekViewLambda(WeekUiState weekUiState, kotlinx.datetime.LocalDate calendarDate, int i, boolean z) {
        this.kind = (byte) 0;
        this.first = weekUiState;
        this.second = calendarDate;
        this.index = i;
        this.flag = z;
    }

    @Override // unnamed.ContentLambda4
    public final Object invoke(Object modifierpart1, Object modifierpart2) {
        byte b = this.kind;
        int i = this.index;
        int z = this.flag ? 1 : 0;
        Object startupReadRetryWrapper = UnitValue.INSTANCE;
        Object selectedDate = this.first;
        Object onDateClick = this.second;
        switch (b) {
            case 0:
                WeekUiState weekUiState = (WeekUiState) selectedDate;
                kotlinx.datetime.LocalDate calendarDate2 = (kotlinx.datetime.LocalDate) onDateClick;
                Composer composer5 = (Composer) modifierpart1;
                int iIntValue = ((Integer) modifierpart2).intValue();
                // The body runs only when the composer says the incoming flags require it;
                // otherwise the group is skipped.
                if (composer5.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
                    Context context = (Context) composer5.consume(DefaultProviders.localContext);
                    // The empty state shows only the localized empty-week title.
                    if (Objects2.equal(weekUiState, WeekEmpty.INSTANCE)) {
                        composer5.startReplaceGroup(-790177345);
                        String string = context.getString(R.string.widget_week_empty);
                        string.getClass();
                        CountdownWidgets.TitleText(string, null, composer5, 0, 2);
                        composer5.endReplaceGroup();
                    } else {
                        // Any state that is neither empty nor loaded ends in the error thrown from
                        // ResourceFormatter.createError.
                        if (!(weekUiState instanceof WeekLoaded)) {
                            throw ResourceFormatter.createError(-790177738, composer5, false);
                        }
                        composer5.startReplaceGroup(1274449272);
                        WeekData weekData = ((WeekLoaded) weekUiState).data;
                        // With no selected date, the week's start date is used.
                        if (calendarDate2 == null) {
                            calendarDate2 = weekData.startDate;
                        }
                        kotlinx.datetime.LocalDate calendarDateOrStartDate = calendarDate2;
                        kotlinx.datetime.TimeZone systemZone = ComposeHelpers.systemZoneTime();
                        java.time.DayOfWeek localeInfo = weekData.locale;
                        // The month comes from index i, and the grid begins at the start of the
                        // locale's week that contains that month date.
                        kotlinx.datetime.LocalDate calendarDate3 = CalendarWidgetUtils.monthFromIndex(i);
                        kotlinx.datetime.LocalDate startDate = CalendarWidgetUtils.weekRangeOf(calendarDate3, localeInfo).start;
                        // Whole weeks from the first shown day through the last day of the month.
                        int cellCount = ((int) (kotlinx.datetime.ConvertersKt.toJavaLocalDate(ComposeUiHelpersKt.plusPeriod(ComposeUiHelpersKt.plusPeriod(calendarDate3, 1, TimeUnits.MONTH), -1, TimeUnits.DAY)).toEpochDay() - kotlinx.datetime.ConvertersKt.toJavaLocalDate(startDate).toEpochDay()) + 7) / 7 * 7;
                        // Example: the grid starts 3 days before the 1st of a 30-day month. The
                        // last day minus the start is 32 days, and (32 + 7) / 7 * 7 gives 35
                        // cells, or five rows.
                        ArrayList calendarDateList = new ArrayList(cellCount);
                        for (int i3 = 0; i3 < cellCount; i3++) {
                            calendarDateList.add(ComposeUiHelpersKt.plusPeriod(startDate, i3, TimeUnits.DAY));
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
                        ArrayList rangePositions = TargetResolver.resolve((kotlinx.datetime.LocalDate) CollectionOps.first(calendarDateList), (kotlinx.datetime.LocalDate) CollectionOps.last(calendarDateList), visibleEvents, systemZone);
                        ArrayList values = new ArrayList(CollectionMapper.sizeOrDefault(rangePositions, 10));
                        int size = rangePositions.size();
                        for (int i4 = 0; i4 < size; i4++) {
                            Object obj = rangePositions.get(i4);
                            values.add(((SlotEntry) obj).value);
                        }
                        Set set = CollectionOps.toSet(values);
                        // WeekContent receives the month index, the data, the grid dates, the
                        // chosen date, the event value set, the state and the flag, and is
                        // memoized as a composable under a fixed key.
                        WidgetColumns.column(ModifierFactory.padding(ComposeHelpers.fillWidthAndHeight(Weights.FILL), 8.0f, 6.0f), 0, 0, LambdaFactory.remember(-1856961740, new WeekContent(i, weekData, calendarDateList, calendarDateOrStartDate, set, weekUiState, this.flag), composer5), composer5, 3072, 6);
                        composer5.endReplaceGroup();
                    }
                } else {
                    composer5.skipToGroupEnd();
                }
                return startupReadRetryWrapper;
            default:
                throw new IllegalArgumentException("WeekViewLambda kind " + b);
        }
    }
}
