/*
 * Turns loaded calendar states and events into agenda, day or week screen state, chosen by
 * variant. It is a three-argument suspend lambda: invoke builds a fresh instance with the given
 * continuation, stores the calendar states and events in its fields, and only then calls
 * invokeSuspend, which reads them. Each branch first returns an error state when
 * CalendarUiKt.getCalendarsStatus reports a failure. Otherwise it groups or splits the events by
 * date in the view model's time zone.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class SuspendTransform extends SuspendLambdaBase implements ComposableFunction {
    public final int variant;
    /**
     * Set by invoke on the fresh instance before invokeSuspend runs; left unset on the instance
     * that acts as the lambda itself.
     */
    public List calendarStates;
    public List events;
    /**
     * Per-variant argument: an AgendaRequest for variant 0, a CalendarDate for the others.
     */
    public final Object viewModel;
    /**
     * Holds the view model for every variant despite its name; each branch casts it to the
     * matching subtype.
     */
    public final CalendarViewModel weekModel;

    /**
     * super(3, ...) gives the lambda three arguments; i chooses the branch in both invoke and
     * invokeSuspend.
     */
    public SuspendTransform(CalendarViewModel model, Object obj, TaskContinuation continuation, int i) {
        super(3, continuation);
        this.variant = i;
        this.weekModel = model;
        this.viewModel = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i2 = this.variant;
        UnitValue unitValue = UnitValue.INSTANCE;
        Object obj4 = this.viewModel;
        CalendarViewModel model = this.weekModel;
        List list = (List) obj2;
        switch (i2) {
            case 0:
                // The casts check that the model and the argument match variant 0's types before
                // the new instance is built.
                SuspendTransform suspendTransform = new SuspendTransform((AgendaViewModel) model, (AgendaRequest) obj4, (TaskContinuation) obj3, 0);
                suspendTransform.calendarStates = (List) obj;
                suspendTransform.events = list;
                return suspendTransform.invokeSuspend(unitValue);
            case 1:
                SuspendTransform suspendTransform2 = new SuspendTransform((DayViewModel) model, (CalendarDate) obj4, (TaskContinuation) obj3, 1);
                suspendTransform2.calendarStates = (List) obj;
                suspendTransform2.events = list;
                return suspendTransform2.invokeSuspend(unitValue);
            default:
                SuspendTransform suspendTransform3 = new SuspendTransform((WeekViewModel) model, (CalendarDate) obj4, (TaskContinuation) obj3, 2);
                suspendTransform3.calendarStates = (List) obj;
                suspendTransform3.events = list;
                return suspendTransform3.invokeSuspend(unitValue);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.variant;
        Object obj2 = this.viewModel;
        CalendarViewModel model = this.weekModel;
        switch (i) {
            case 0:
                List list = this.calendarStates;
                List list2 = this.events;
                CoreHelpers.checkResult(obj);
                AgendaViewModel agendaViewModel = (AgendaViewModel) model;
                ZoneInfo zone = agendaViewModel.timeZone;
                AgendaRequest request = (AgendaRequest) obj2;
                LoadFailure calendarsStatus = CalendarUiKt.getCalendarsStatus(list);
                // A non-null status returns an error state at once, so events are grouped only
                // when getCalendarsStatus returns null.
                if (calendarsStatus != null) {
                    return new AgendaError(calendarsStatus);
                }
                CalendarDate startDate = request.startDate;
                // The end date is inclusive: a dayCount of 7 gives lastOffset 6, so the range runs
                // from the start date to start plus 6 days.
                int lastOffset = CalendarUiHelpers.dayCount(request.mode, startDate, request.span) - 1;
                DateUnit.Companion.getClass();
                CalendarDate endDate = DateMath.plus(startDate, lastOffset, DateUnit.DAY);
                ArrayList groupByDate = CalendarCompose.groupByDate(startDate, endDate, list2, zone);
                // Today comes from the system clock in the model's zone; mode, expanded and
                // visible are copied from the request.
                return new AgendaState(startDate, UiHelpersKt.fromTimestamp(ClockSource.system.now(), zone).toDate(), groupByDate, request.mode, request.expanded, endDate, request.visible, agendaViewModel.timeZone);
            case 1:
                List list3 = this.calendarStates;
                Iterable iterable = (Iterable) this.events;
                CoreHelpers.checkResult(obj);
                DayViewModel dayViewModel = (DayViewModel) model;
                ZoneInfo zone2 = dayViewModel.timeZone;
                LoadFailure calendarsStatus2 = CalendarUiKt.getCalendarsStatus(list3);
                if (calendarsStatus2 != null) {
                    return new DayError(calendarsStatus2);
                }
                // daysOf gives the day list used for the all-day intervals, while timed events are
                // laid out against the single date.
                List list4 = ViewHelpers.daysOf((CalendarDate) obj2);
                ArrayList arrayList = new ArrayList();
                // The events are scanned twice, once per allDay value, so every event lands in
                // exactly one of the two lists, in input order.
                for (Object obj5 : iterable) {
                    if (((LabelItem) obj5).allDay) {
                        arrayList.add(obj5);
                    }
                }
                ArrayList arrayList2 = new ArrayList();
                for (Object obj6 : iterable) {
                    if (!((LabelItem) obj6).allDay) {
                        arrayList2.add(obj6);
                    }
                }
                return new DayState((CalendarDate) obj2, UiHelpersKt.fromTimestamp(ClockSource.system.now(), zone2).toDate(), UiHelpersKt.computeIntervals(arrayList, list4, zone2), UiHelpersKt.layoutEvents(arrayList2, (CalendarDate) obj2, zone2));
            default:
                List list5 = this.calendarStates;
                Iterable iterable2 = (Iterable) this.events;
                CoreHelpers.checkResult(obj);
                WeekViewModel weekViewModel = (WeekViewModel) model;
                ZoneInfo zone3 = weekViewModel.timeZone;
                LoadFailure calendarsStatus3 = CalendarUiKt.getCalendarsStatus(list5);
                if (calendarsStatus3 != null) {
                    return new WeekError(calendarsStatus3);
                }
                // Week days are the start date plus each offset from until(0, 7), kept in offset
                // order.
                IntSpan dayOffsets = ComposeUtils.until(0, 7);
                ArrayList arrayList3 = new ArrayList(CollectionsHelper.sizeOrDefault(dayOffsets, 10));
                Iterator it = dayOffsets.iterator();
                while (true) {
                    IntSpanIterator spanIterator = (IntSpanIterator) it;
                    // The loop advances while the iterator's hasMore field is true and reads each
                    // offset with nextInt.
                    if (!spanIterator.hasMore) {
                        break;
                    }
                    int nextInt = spanIterator.nextInt();
                    DateUnit.Companion.getClass();
                    arrayList3.add(DateMath.plus((CalendarDate) obj2, nextInt, DateUnit.DAY));
                }
                ArrayList arrayList4 = new ArrayList();
                for (Object obj7 : iterable2) {
                    if (((LabelItem) obj7).allDay) {
                        arrayList4.add(obj7);
                    }
                }
                ArrayList arrayList5 = new ArrayList();
                for (Object obj8 : iterable2) {
                    if (!((LabelItem) obj8).allDay) {
                        arrayList5.add(obj8);
                    }
                }
                CalendarDate weekStart = (CalendarDate) obj2;
                CalendarDate selectedDate = weekViewModel.selectedDate();
                ArrayList computeIntervals = UiHelpersKt.computeIntervals(arrayList4, arrayList3, zone3);
                int capacity = MapCapacity.capacity(CollectionsHelper.sizeOrDefault(arrayList3, 10));
                // Capacity is raised to at least 16; LinkedHashMap keeps the days in week order.
                LinkedHashMap linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
                Iterator it2 = arrayList3.iterator();
                while (it2.hasNext()) {
                    Object next = it2.next();
                    // Every day gets its own layoutEvents pass over the full list of timed events,
                    // so days without events still get an entry.
                    linkedHashMap.put(next, UiHelpersKt.layoutEvents(arrayList5, (CalendarDate) next, zone3));
                }
                // selectedDate comes from the view model, not from the week start argument.
                return new WeekState(weekStart, selectedDate, arrayList3, computeIntervals, linkedHashMap);
        }
    }
}
