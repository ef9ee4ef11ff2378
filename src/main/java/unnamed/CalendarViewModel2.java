/*
 * Exposes the calendar screen's state as flows for a Compose UI, backed by CalendarSyncRepository
 * and SettingsStore. Settings supply the view kind, week start and month view style. The focused
 * month, combined with week start and style, feeds the day-marker flow. A separate loaded month
 * range, combined the same way, feeds eventDays, which runs on the injected dispatcher. The public
 * setters change only focusedMonth and selectedDate, so every flow above recomputes from those two
 * values and from settings.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import java.time.temporal.WeekFields;
import java.util.Locale;

import kotlin.ranges.IntRange;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.datetime.DateTimeUnit;
import kotlinx.datetime.LocalDate;
import kotlinx.datetime.TimeZone;
import kotlinx.datetime.YearMonth;

public final class CalendarViewModel2 extends ViewModel {
    public final StateFlow displayedMonth;
    public final StateFlow dateRange;
    public final StateFlow allowsSelection;
    public final StateFlow isCollapsed;
    public final StateFlow isAnimated;
    public final StateFlow initialDate;
    public final StateFlow displayMode;
    public final StateFlow todayFollower;
    public final MutableStateFlow focusedMonth;
    public final MutableStateFlow focusedMonthRef;
    public final StateFlow dayMarkers;
    public final Coordinator monthPager;
    public volatile int loadCount;
    /**
     * Starts as the single month index of today; loadCount starts at 1 beside it.
     */
    public volatile IntRange visibleRange;
    public final MutableStateFlow monthRange;
    public final StateFlow eventDays;
    public final MutableStateFlow selectedDate;
    public final MutableStateFlow selectedDateState;
    public final CalendarSyncRepository dataSource;
    public final CoroutineDispatcher dispatcher;
    public final TimeZone lock;
    /** The month pager under the name the month flow uses (one object). */
    public final Coordinator monthStateLoader;
    /** The repository the month range flow loads from (the data source). */
    public final CalendarSyncRepository calendarRepository;
    /** How far the loaded month range reaches beyond the visible months (CoroutineTask 15 widens it). */
    public volatile int padding;
    /** The loaded month range under the name CoroutineTask 15 uses (one flow). */
    public final MutableStateFlow loadedRange;

    public CalendarViewModel2(CalendarSyncRepository dataSource, SettingsStore settingsStore, AppClock appClock, CoroutineDispatcher dispatcher) {
        this.dataSource = dataSource;
        this.dispatcher = dispatcher;
        TimeZone.Companion default_zone = TimeZone.Companion;
        this.lock = ComposeHelpers.systemZoneTime();
        // Each collectWithTimeout call turns a flow into a StateFlow tied to the view model's
        // scope, seeded with its third argument until the source emits; here the seed is the month
        // page.
        this.displayedMonth = UiUtils2.collectWithTimeout(settingsStore.getDefaultView(), ViewModelScopes.scopeOf(this), PageKind.Month);
        // Until settings emit, the week start comes from the default locale's first day of week.
        this.dateRange = UiUtils2.collectWithTimeout(FlowKt.map(settingsStore.getWeekStart(), new WeekStartResolver()), ViewModelScopes.scopeOf(this), WeekFields.of(Locale.getDefault()).getFirstDayOfWeek());
        this.allowsSelection = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.isCollapsed = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.isAnimated = StateFlowKt.MutableStateFlow(Boolean.TRUE);
        this.initialDate = StateFlowKt.MutableStateFlow(null);
        this.displayMode = UiUtils2.collectWithTimeout(settingsStore.getMonthViewStyle(), ViewModelScopes.scopeOf(this), MonthViewStyle.Paged);
        // runningReduce passes each new clock date to TodayChange together with the value
        // accumulated so far, so TodayChange sees consecutive dates and has this view model to act
        // on.
        this.todayFollower = UiUtils2.collectWithTimeout(FlowKt.runningReduce(appClock.dates, new TodayChange(this)), ViewModelScopes.scopeOf(this), MonthPageData.today());
        // The month is stored after a MonthIndex round trip, the same form that setFocusedMonth
        // writes.
        this.focusedMonth = StateFlowKt.MutableStateFlow(MonthIndex.fromIndex(MonthIndex.toIndex(MonthPageData.currentMonth())));
        this.focusedMonthRef = this.focusedMonth;
        // Because this uses transformLatest, a change to the focused month, week start or display
        // mode cancels any transform still running for the previous combination.
        Flow months = FlowKt.transformLatest(FlowKt.combine(this.focusedMonthRef, this.dateRange, this.displayMode, new CombineLambda(4, null, (byte) 4)), new CalendarRangeLambda(null, this, (byte) 0));
        MappedFlow markerFlow = new MappedFlow(months, new MapLambda(3, null, (byte) 10), (byte) 1);
        DayMarkersState initialValue = DayMarkersState.EMPTY;
        this.dayMarkers = UiUtils2.collectWithTimeout(markerFlow, ViewModelScopes.scopeOf(this), initialValue);
        // The pager starts from the same empty marker state that seeds dayMarkers.
        this.monthPager = new Coordinator(ViewModelScopes.scopeOf(this), initialValue, new ValueDispatcher((byte) 24), new ViewModelAction(this, (byte) 1));
        this.monthStateLoader = this.monthPager;
        this.calendarRepository = dataSource;
        this.loadCount = 1;
        int todayMonth = MonthIndex.toIndex(MonthPageData.currentMonth());
        this.visibleRange = new IntRange(todayMonth, todayMonth);
        int currentMonth = MonthIndex.toIndex(MonthPageData.currentMonth());
        // The loaded range starts one month to each side of the current month; if the current
        // month's index is n, it covers n-1 to n+1.
        this.monthRange = StateFlowKt.MutableStateFlow(MonthIndex.rangeOf(new IntRange(currentMonth - 1, currentMonth + 1)));
        this.loadedRange = this.monthRange;
        Flow calendarFlow = FlowKt.transformLatest(FlowKt.combine(this.monthRange, this.dateRange, this.displayMode, new CombineLambda(4, null, (byte) 3)), new CalendarRangeLambda(null, this, (byte) 1));
        // CoroutineTask 15 runs through onEach on every combined emission before MapLambda 8 maps
        // it.
        CoroutineTask block = new CoroutineTask(this, null, (byte) 15);
        Flow collectedFlow = FlowKt.onEach(calendarFlow, block);
        MapLambda source = new MapLambda(3, null, (byte) 8);
        // flowOn moves the combine, the transform, the onEach step and the mapping onto the
        // injected dispatcher, while collection stays in the view model scope; EMPTY is the value
        // before the first result.
        this.eventDays = UiUtils2.collectWithTimeout(FlowKt.flowOn(new MappedFlow(collectedFlow, source, (byte) 1), dispatcher), ViewModelScopes.scopeOf(this), EventDaysState.EMPTY);
        this.selectedDate = StateFlowKt.MutableStateFlow(null);
        this.selectedDateState = this.selectedDate;
    }

    /**
     * The date changed from [previous] to [today] (midnight passed): a focus on the old today's
     * month moves on to the new month, so the pager keeps showing "now".
     */
    public final void followToday(LocalDate previous, LocalDate today) {
        // Only the month is compared. Example: previous Jan 31, today Feb 1 and focus on January
        // gives a focus on February, while a focus on March stays put; on Jan 5 to Jan 6 the focus
        // is rewritten to January.
        YearMonth previousMonth = new YearMonth(previous.getYear(), previous.getMonthNumber());
        if (previousMonth.equals(this.focusedMonth.getValue())) {
            setFocusedMonth(new YearMonth(today.getYear(), today.getMonthNumber()));
        }
    }

    public final void setFocusedMonth(YearMonth month) {
        // The MonthIndex round trip stores the value that the month's index maps back to, matching
        // how the constructor seeds the field.
        YearMonth yearMonth = MonthIndex.fromIndex(MonthIndex.toIndex(month));
        MutableStateFlow flow = this.focusedMonth;
        flow.setValue(yearMonth);
    }

    public final void setSelectedDate(LocalDate date) {
        // The date is clamped to MonthIndex.minDate..maxDate first; then the focus moves to its
        // month before selectedDate changes, so observers of focusedMonth see the new month first.
        LocalDate localDate = (LocalDate) RangeUtils.coerceInBounds(date, MonthIndex.minDate, MonthIndex.maxDate);
        LocalDate it = localDate;
        setFocusedMonth(new YearMonth(it.getYear(), it.getMonthNumber()));
        MutableStateFlow flow = this.selectedDate;
        flow.setValue(it);
    }

    /**
     * Behaviour depends on whether a date is selected. With no selection, the focused month moves
     * by i months through its index. With a selection, the date moves by i days and the focus
     * follows it; for example Jan 30 with i = 3 becomes Feb 2, focus February.
     */
    public final void shiftMonth(int i) {
        MutableStateFlow flow = this.selectedDate;
        LocalDate calendarDate = (LocalDate) flow.getValue();
        if (calendarDate == null) {
            setFocusedMonth(MonthIndex.fromIndex(MonthIndex.toIndex((YearMonth) this.focusedMonth.getValue()) + i));
        } else {
            DateTimeUnit.DayBased operator = DateTimeUnit.Companion.getDAY();
            LocalDate plusDuration = MathHelpers.plusPeriod(calendarDate, i, operator);
            // The shifted date is clamped like in setSelectedDate. Here the selection is written
            // before the focus, the reverse of setSelectedDate's order.
            LocalDate localDate = (LocalDate) RangeUtils.coerceInBounds(plusDuration, MonthIndex.minDate, MonthIndex.maxDate);
            LocalDate it = localDate;
            flow.setValue(it);
            setFocusedMonth(new YearMonth(it.getYear(), it.getMonthNumber()));
        }
    }

}
