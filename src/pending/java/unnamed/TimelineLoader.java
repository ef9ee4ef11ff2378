/*
 * Coroutine step that turns loaded event lists into the timeline screen state. call builds a fresh
 * copy with the new continuation, stores the two lists and the current date, and runs runStep.
 * runStep returns FailedState for the first load failure in items. Otherwise it returns a
 * CalendarState whose rows cover the date range derived from params.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class TimelineLoader extends ContinuationBase implements ValueType {
    public final CalendarPresenter config;
    public final TimelineParams params;
    public List items;
    public List extraItems;
    public CalendarDate state;

    public TimelineLoader(CalendarPresenter calendarPresenter, TimelineParams timelineParams, sm0 continuation) {
        super(4, continuation);
        this.config = calendarPresenter;
        this.params = timelineParams;
    }

    @Override
    public final Object call(Object itemsArg, Object extraItemsArg, Object stateArg, Object continuationArg) {
        TimelineLoader timelineLoader = new TimelineLoader(this.config, this.params, (sm0) continuationArg);
        timelineLoader.items = (List) itemsArg;
        timelineLoader.extraItems = (List) extraItemsArg;
        timelineLoader.state = (CalendarDate) stateArg;
        return timelineLoader.runStep(UnitValue.INSTANCE);
    }

    @Override
    public final Object runStep(Object result) {
        List list = this.items;
        List extraList = this.extraItems;
        CalendarDate currentDate = this.state;
        UiUtils.throwIfFailed(result);
        // Only items are checked for failures; extraItems supply the rows.
        LoadFailure failure = TargetResolver.firstFailure(list);
        if (failure != null) {
            return new FailedState(failure);
        }
        TimelineParams timelineParams = this.params;
        CalendarDate anchorDate = timelineParams.anchorDate;
        int daysBefore = timelineParams.daysBefore;
        CalendarDate anchorDateAgain = timelineParams.anchorDate;
        // The range runs from start = anchor - daysBefore days to end = anchor + (daysInRange - 1)
        // days. For example, an anchor on the 10th with 7 days in range and 3 days before covers
        // the 7th through the 16th.
        int days = WidgetUtils.daysInRange(timelineParams.viewMode, anchorDate, timelineParams.rangeOption) - 1;
        TimeUnitsCompanion companion = TimeUnits.Companion;
        companion.getClass();
        DateUnit dayUnit = TimeUnits.days;
        CalendarDate endDate = ComposeUiHelpersKt.plusPeriod(anchorDate, days, dayUnit);
        companion.getClass();
        CalendarDate startDate = ComposeUiHelpersKt.minusPeriod(anchorDateAgain, daysBefore, dayUnit);
        CalendarPresenter calendarPresenter = this.config;
        // Rows are built in the presenter's time zone, the same zone passed into the resulting
        // state.
        ArrayList timelineRowsForRange = TargetResolver.buildRows(startDate, endDate, extraList, calendarPresenter.timeZone);
        companion.getClass();
        CalendarDate calendarDateMinusPeriod = ComposeUiHelpersKt.minusPeriod(anchorDateAgain, daysBefore, dayUnit);
        ViewMode viewMode = timelineParams.viewMode;
        // Argument order: anchor, start, current date, rows, view mode, compact, end, showAll,
        // zone.
        return new CalendarState(anchorDate, calendarDateMinusPeriod, currentDate, timelineRowsForRange, viewMode, timelineParams.compact, endDate, timelineParams.showAll, calendarPresenter.timeZone);
    }
}
