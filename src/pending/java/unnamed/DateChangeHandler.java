/*
 * Handles a tap on a calendar day in one of two modes. With launchUpdate set, it starts a
 * coroutine in scope that runs a DateUpdateLambda. Otherwise it logs whether the tapped month lies
 * before the displayed one, then writes the tapped month and day into the shared DateState.
 */
package unnamed;

import java.time.LocalDate;

public final class DateChangeHandler implements Transform {
    public final boolean launchUpdate;
    public final CoroutineScope scope;
    public final DateState state;
    public final Dispatcher dispatcher;
    public final boolean enabled;
    public final MutableState pendingState;
    /**
     * Read only for the comparison; the new month is written through state.displayedMonth instead.
     */
    public final ReadOnlyState displayedMonth;
    public final DateLogger logger;

    public DateChangeHandler(boolean launchUpdate, CoroutineScope scope, DateState state, Dispatcher dispatcher, boolean enabled, MutableState pendingState, MutableState displayedMonth, DateLogger logger) {
        this.launchUpdate = launchUpdate;
        this.scope = scope;
        this.state = state;
        this.dispatcher = dispatcher;
        this.enabled = enabled;
        this.pendingState = pendingState;
        this.displayedMonth = displayedMonth;
        this.logger = logger;
    }

    @Override
    public final Object invoke(Object obj) {
        CalendarDay it = (CalendarDay) obj;
        LocalDate localDate = it.date;
        if (this.launchUpdate) {
            DateUpdateLambda update = new DateUpdateLambda(this.dispatcher, this.enabled, it, this.pendingState, null, 0);
            ResultParser.launchDefault(this.scope, null, null, update, 3);
        } else {
            YearMonthValue currentDisplayed = new YearMonthValue(localDate.getYear(), it.getMonthValue());
            YearMonthValue today = (YearMonthValue) this.displayedMonth.getValue();
            // Compares year-months: an earlier tapped month gives -1, and the same or a later
            // month gives 1, so 0 never reaches the logger.
            int res = currentDisplayed.yearMonth.compareTo(today.yearMonth) < 0 ? -1 : 1;
            this.logger.info(res);
            DateState state = this.state;
            ObservableValue month = state.displayedMonth;
            YearMonthValue newMonth = new YearMonthValue(localDate.getYear(), it.getMonthValue());
            // Rebuilt from the tapped day rather than reusing currentDisplayed, though both hold
            // the same year and month; the month is written before the selected day.
            month.update(null, newMonth);
            ObservableValue selected = state.selectedDay;
            selected.update(null, it);
        }
        return Unit.INSTANCE;
    }
}
