package unnamed;

/**
 * Calendar state built from settings, the clock and the sync repository. Every flow is collected
 * in this view model's scope.
 */
public final class CalendarViewModel2 extends ViewModelBase {
    public final EnumState displayedMonth;
    public final ReadOnlyState dateRange;
    public final ReadOnlyState allowsSelection;
    public final ReadOnlyState isCollapsed;
    public final ReadOnlyState isAnimated;
    public final ReadOnlyState initialDate;
    public final ReadOnlyState displayMode;
    public final ReadOnlyState todayFollower;
    public final MutableValueFlow focusedMonth;
    public final MutableValueFlow focusedMonthRef;
    public final ReadOnlyState dayMarkers;
    public final Coordinator monthPager;
    public volatile int loadCount;
    public volatile IntSpan visibleRange;
    public final MutableValueFlow monthRange;
    public final ReadOnlyState eventDays;
    public final MutableValueFlow selectedDate;
    public final MutableValueFlow selectedDateState;
    public final CalendarSyncRepository dataSource;
    public final DispatcherRef dispatcher;
    public final ZoneRef lock;

    public CalendarViewModel2(CalendarSyncRepository dataSource, SettingsStore settingsStore, AppClock appClock, DispatcherRef dispatcher) {
        this.dataSource = dataSource;
        this.dispatcher = dispatcher;
        ZoneCompanion default_zone = ZoneRef.Companion;
        this.lock = ComposeHelpers.systemZoneTime();
        this.displayedMonth = PreferenceFlows.enumState(settingsStore.periodPreference, CalendarPeriod.Month, ViewModelScopes.scopeOf(this));
        this.dateRange = CalendarWidgetUtils2.buildWeekHeader(settingsStore, ViewModelScopes.scopeOf(this));
        // Each setting holds its default until the first value arrives: selection off, not
        // collapsed, animated, no initial date, paged layout.
        this.allowsSelection = UiUtils2.collectWithTimeout(settingsStore.allowsSelection, ViewModelScopes.scopeOf(this), Boolean.FALSE);
        this.isCollapsed = UiUtils2.collectWithTimeout(settingsStore.isCollapsed, ViewModelScopes.scopeOf(this), Boolean.FALSE);
        this.isAnimated = UiUtils2.collectWithTimeout(settingsStore.isAnimated, ViewModelScopes.scopeOf(this), Boolean.TRUE);
        this.initialDate = UiUtils2.collectWithTimeout(settingsStore.initialDate, ViewModelScopes.scopeOf(this), null);
        this.displayMode = UiUtils2.collectWithTimeout(settingsStore.displayMode, ViewModelScopes.scopeOf(this), CalendarLayout.Paged);
        this.todayFollower = AppUtils.stateInScope(appClock.dates, ViewModelScopes.scopeOf(this), AppUtils.createDefaultScope(),
                new MethodRef(2, this, CalendarViewModel2.class, "followToday",
                "followToday(Lkotlinx/datetime/LocalDate;Lkotlinx/datetime/LocalDate;)V", 0, (byte) 8));
        // The focused month starts at the current month.
        this.focusedMonth = WidgetUtils.mutableStateFlow(MonthIndex.fromIndex(MonthIndex.toIndex(GlanceWidgetHelpers.toYearMonth(AppUtils.createDefaultScope()))));
        this.focusedMonthRef = this.focusedMonth;
        // flatMapLatest cancels the previous inner flow whenever the month, the range or the
        // layout mode changes.
        DataFlow months = FlowOps.flatMapLatest(CommonOps.combine(this.focusedMonthRef, this.dateRange, this.displayMode, new CombineLambda(4, null, (byte) 4)), new CalendarRangeLambda(null, this, (byte) 0));
        MappedFlow markerFlow = new MappedFlow(months, new MapLambda(3, null, (byte) 10), (byte) 1);
        DayMarkersState initialValue = DayMarkersState.EMPTY;
        this.dayMarkers = UiUtils2.collectWithTimeout(markerFlow, ViewModelScopes.scopeOf(this), initialValue);
        this.monthPager = new Coordinator(ViewModelScopes.scopeOf(this), initialValue, new ValueDispatcher((byte) 24), new ViewModelAction(this, (byte) 1));
        this.loadCount = 1;
        int todayMonth = MonthIndex.toIndex(GlanceWidgetHelpers.toYearMonth(AppUtils.createDefaultScope()));
        this.visibleRange = new IntSpan(todayMonth, todayMonth, 1);
        int currentMonth = MonthIndex.toIndex(GlanceWidgetHelpers.toYearMonth(AppUtils.createDefaultScope()));
        // The range spans the previous, current and next month. For example, index 100 gives
        // 99..101.
        this.monthRange = WidgetUtils.mutableStateFlow(MonthIndex.rangeOf(new IntSpan(currentMonth - 1, currentMonth + 1, 1)));
        DataFlow calendarFlow = FlowOps.flatMapLatest(CommonOps.combine(this.monthRange, this.dateRange, this.displayMode, new CombineLambda(4, null, (byte) 3)), new CalendarRangeLambda(null, this, (byte) 1));
        CoroutineTask block = new CoroutineTask(this, null, (byte) 15);
        OnEachFlow collectedFlow = new OnEachFlow(calendarFlow, block, (byte) 2);
        MapLambda source = new MapLambda(3, null, (byte) 8);
        // Event days are produced on the given dispatcher and start as EMPTY.
        this.eventDays = UiUtils2.collectWithTimeout(AppUtilsKt.withContextNoJob(new MappedFlow(collectedFlow, source, (byte) 1), dispatcher), ViewModelScopes.scopeOf(this), EventDaysState.EMPTY);
        this.selectedDate = WidgetUtils.mutableStateFlow(null);
        this.selectedDateState = this.selectedDate;
    }

    public final void setFocusedMonth(MonthValue month) {
        // The round trip through the index puts the month into index form before it is published.
        MonthValue yearMonth = MonthIndex.fromIndex(MonthIndex.toIndex(month));
        MutableValueFlow flow = this.focusedMonth;
        flow.updateState(null, yearMonth);
    }

    public final void setSelectedDate(CalendarDate date) {
        // The selection is clamped to minDate..maxDate, and the focused month is updated before
        // the selection is published.
        CalendarDate localDate = (CalendarDate) RangeUtils.coerceInBounds(date, MonthIndex.minDate, MonthIndex.maxDate);
        CalendarDate it = localDate;
        setFocusedMonth(GlanceWidgetHelpers.toYearMonth(it));
        MutableValueFlow flow = this.selectedDate;
        flow.updateState(null, it);
    }

    /**
     * With no selection, this moves the focused month by i months. With a selection, it moves the
     * selection by i days, clamps it, and then refocuses the month.
     */
    public final void shiftMonth(int i) {
        MutableValueFlow flow = this.selectedDate;
        CalendarDate calendarDate = (CalendarDate) flow.getValue();
        if (calendarDate == null) {
            setFocusedMonth(MonthIndex.fromIndex(MonthIndex.toIndex((MonthValue) this.focusedMonth.getValue()) + i));
        } else {
            TimeUnits operator = TimeUnits.days;
            CalendarDate plusDuration = MathHelpers.plusPeriod(calendarDate, i, operator);
            CalendarDate localDate = (CalendarDate) RangeUtils.coerceInBounds(plusDuration, MonthIndex.minDate, MonthIndex.maxDate);
            CalendarDate it = localDate;
            flow.updateState(null, it);
            setFocusedMonth(GlanceWidgetHelpers.toYearMonth(it));
        }
    }

}
