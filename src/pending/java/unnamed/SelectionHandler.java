/*
 * Handles a picked date by clamping it to the helpers' minimum and maximum dates. In multi-select
 * mode it records the date's month, bumps a counter, stores the date and launches a MonthLoader
 * with the new count. Otherwise it stores the date and passes its month straight to the select
 * callback. It always returns Unit.
 */
package unnamed;

public final class SelectionHandler implements ContentModifier {
    public final boolean $multiSelect;
    public final CalendarViewModel2 $selectionState;
    public final LaunchScope $scope;
    public final ContentModifier $onSelect;
    public final ObservableValue $selectedDates;
    public final StepCounter $dateRange;
    public final ShapeStyle $calendarConfig;
    public final boolean $allowRange;
    public final ObservableValue $pendingDates;

    public SelectionHandler(boolean z, CalendarViewModel2 calendarViewModel2, LaunchScope launchScope, ContentModifier contentModifier, ObservableValue observableValue, StepCounter stepCounter, ShapeStyle shapeStyle, boolean z2, ObservableValue observableValue2) {
        this.$multiSelect = z;
        this.$selectionState = calendarViewModel2;
        this.$scope = launchScope;
        this.$onSelect = contentModifier;
        this.$selectedDates = observableValue;
        this.$dateRange = stepCounter;
        this.$calendarConfig = shapeStyle;
        this.$allowRange = z2;
        this.$pendingDates = observableValue2;
    }

    @Override // unnamed.ContentModifier
    public final Object invoke(Object obj) {
        CalendarDate calendarDate = (CalendarDate) obj;
        // A null date throws a NullPointerException here, before any state changes.
        calendarDate.getClass();
        // Every later step sees the clamped date, so a date past maxDate is stored and reported as
        // maxDate.
        CalendarDate clampDate = (CalendarDate) RangeHelpers.clampDate(calendarDate, CalendarHelpers.minDate, CalendarHelpers.maxDate);
        boolean z = this.$multiSelect;
        CalendarViewModel2 calendarViewModel2 = this.$selectionState;
        if (z) {
            CalendarMonth yearMonth = GlanceWidgetHelpers.toYearMonth(clampDate);
            ObservableValue observableValue = this.$selectedDates;
            observableValue.setValue(yearMonth);
            StepCounter stepCounter = this.$dateRange;
            // The counter is bumped before it is read, so a count of 4 hands 5 to the loader; the
            // loader also gets the counter itself to compare with later values.
            stepCounter.setCount(stepCounter.getCount() + 1);
            int count = stepCounter.getCount();
            // The selected date is stored before the loader launches, so the view model already
            // holds it while the month loads.
            calendarViewModel2.setSelectedDate(clampDate);
            MonthLoader monthLoader = new MonthLoader(this.$calendarConfig, this.$allowRange, clampDate, yearMonth, count, this.$pendingDates, stepCounter, observableValue, null);
            RingModeResolver.launch(this.$scope, null, null, monthLoader, 3);
        } else {
            calendarViewModel2.setSelectedDate(clampDate);
            CalendarMonth yearMonth2 = GlanceWidgetHelpers.toYearMonth(clampDate);
            // In single-select mode no coroutine runs; the callback gets the month right after the
            // date is stored.
            this.$onSelect.invoke(yearMonth2);
        }
        return UnitValue.INSTANCE;
    }
}
