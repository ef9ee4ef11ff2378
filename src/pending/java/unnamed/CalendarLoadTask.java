/*
 * Coroutine body that seeds a WidgetScope's editing state once. Its source is the first non-null
 * input: an existing OptionalValue, a triple of long values, a pair of epoch-millisecond bounds,
 * or else a date string with an optional start minute. Every branch acts only while no edited
 * event is set, and the first two also need no loaded event, so a rerun after the state is filled
 * changes nothing. Drafts go into both editedEvent and originalEvent so the two start from the
 * same value. Follow-up loading runs through prefillDefaults, loadCalendars or a separately
 * launched load task.
 */
package unnamed;

public final class CalendarLoadTask extends ContinuationBase implements ContentLambda4 {
    public Object result;
    public final OptionalValue state;
    public final WidgetScope scope;
    public final InsertKind kind;
    public final long[] rangeValues;
    public final long[] millisRange;
    public final String dateText;
    public final Integer startMinutes;

    public CalendarLoadTask(OptionalValue optionalValue, WidgetScope widgetScope, InsertKind insertKind, long[] rangeValues, long[] millisRange, String dateText, Integer startMinutes, Continuation continuation) {
        super(2, continuation);
        this.state = optionalValue;
        this.scope = widgetScope;
        this.kind = insertKind;
        this.rangeValues = rangeValues;
        this.millisRange = millisRange;
        this.dateText = dateText;
        this.startMinutes = startMinutes;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        CalendarLoadTask calendarLoadTask = (CalendarLoadTask) create((Continuation) obj2, coroutineScope);
        UnitValue unitValue = UnitValue.INSTANCE;
        calendarLoadTask.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        // All captured inputs are copied into a new task for the given continuation, and the
        // receiver is stored in result, where invokeSuspend reads it as the CoroutineScope.
        String str = this.dateText;
        Integer num = this.startMinutes;
        CalendarLoadTask calendarLoadTask = new CalendarLoadTask(this.state, this.scope, this.kind, this.rangeValues, this.millisRange, str, num, continuation);
        calendarLoadTask.result = obj;
        return calendarLoadTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineScope coroutineScope = (CoroutineScope) this.result;
        // throwIfFailed rethrows when the resume value carries a failure, before any state is
        // touched.
        UiUtils.throwIfFailed(obj);
        WidgetScope widgetScope = this.scope;
        OptionalValue optionalValue = this.state;
        // Inputs are checked in priority order: state, then rangeValues, then millisRange, then
        // dateText or today. Later inputs are ignored once an earlier one is non-null.
        if (optionalValue != null) {
            StateCell showDetails = widgetScope.showDetails;
            StateCell editedEvent = widgetScope.editedEvent;
            InsertKind insertKind = this.kind;
            insertKind.getClass();
            if (editedEvent.getValue() == null && widgetScope.loadedEvent.getValue() == null) {
                // The incoming value is posted as a snapshot and its id recorded before the edit
                // copies are stored.
                widgetScope.draftState.post(AppUtilsKt.snapshotOf(optionalValue));
                widgetScope.idState.post(optionalValue.id);
                OptionalValue copy = OptionalValue.copy(optionalValue, null, null, false, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, 131070);
                editedEvent.getClass();
                // editedEvent and originalEvent receive the very same copy.
                editedEvent.updateState(null, copy);
                StateCell originalEvent = widgetScope.originalEvent;
                originalEvent.getClass();
                originalEvent.updateState(null, copy);
                // With startsExpanded the panel opens and loadCalendars is not called here;
                // otherwise only the calendars are loaded.
                if (insertKind.startsExpanded) {
                    StateCell expanded = widgetScope.expanded;
                    Boolean bool = Boolean.TRUE;
                    expanded.getClass();
                    expanded.updateState(null, bool);
                } else {
                    widgetScope.loadCalendars(null);
                }
                // Ordinals 0 and 1 share a branch. Ordinal 2 shows details and launches
                // LoadEventTask with the current requestId. Any other ordinal reaches
                // noBranchMatched and returns null.
                int ordinal = insertKind.ordinal();
                if (ordinal != 0 && ordinal != 1) {
                    if (ordinal != 2) {
                        StateErrors.noBranchMatched();
                        return null;
                    }
                    Boolean bool2 = Boolean.TRUE;
                    showDetails.getClass();
                    showDetails.updateState(null, bool2);
                    int requestId = widgetScope.requestId;
                    RingModeResolver.launch(ViewModelScopes.scopeOf(widgetScope), null, null, new LoadEventTask(widgetScope, requestId, null), 3);
                } else if (optionalValue.attendees.isEmpty() && optionalValue.reminders.isEmpty()) {
                    widgetScope.prefillDefaults(null);
                } else {
                    Boolean bool3 = Boolean.TRUE;
                    showDetails.getClass();
                    showDetails.updateState(null, bool3);
                }
            }
        } else {
            long[] range = this.rangeValues;
            if (range != null) {
                // rangeValues needs at least three entries; they go to LoadInstanceTask with the
                // request id placed between the first and second.
                long firstValue = range[0];
                long secondValue = range[1];
                long thirdValue = range[2];
                if (widgetScope.editedEvent.getValue() == null && widgetScope.loadedEvent.getValue() == null) {
                    int requestId = widgetScope.requestId;
                    RingModeResolver.launch(ViewModelScopes.scopeOf(widgetScope), null, null, new LoadInstanceTask(widgetScope, firstValue, requestId, secondValue, thirdValue, null), 3);
                }
            } else {
                long[] millis = this.millisRange;
                if (millis != null) {
                    InstantValue defaultInstant = InstantValue.DEFAULT;
                    // Both millisecond bounds become instants and then zoned times in the system
                    // zone for the draft's start and end.
                    InstantValue start = ComposeHelpers2.fromEpochMillis(millis[0]);
                    InstantValue end = ComposeHelpers2.fromEpochMillis(millis[1]);
                    widgetScope.getClass();
                    StateCell editedEvent = widgetScope.editedEvent;
                    start.getClass();
                    end.getClass();
                    // This draft both expands the panel and calls prefillDefaults and
                    // loadCalendars.
                    if (editedEvent.getValue() == null) {
                        widgetScope.config.getClass();
                        SharedContext sharedContext = Dispatchers.DEFAULT;
                        Dispatchers zone = ComposeHelpers.systemZoneTime();
                        OptionalValue draft = new OptionalValue(null, null, false, ComposeHelpers2.toZonedTime(start, zone), ComposeHelpers2.toZonedTime(end, zone), null, null, null, null, null,
                                null, null, null, null, null, null, 131046);
                        editedEvent.getClass();
                        editedEvent.updateState(null, draft);
                        StateCell originalEvent = widgetScope.originalEvent;
                        originalEvent.getClass();
                        originalEvent.updateState(null, draft);
                        StateCell expanded = widgetScope.expanded;
                        Boolean bool = Boolean.TRUE;
                        expanded.getClass();
                        expanded.updateState(null, bool);
                        widgetScope.prefillDefaults(null);
                        widgetScope.loadCalendars(null);
                    }
                } else {
                    String str = this.dateText;
                    CalendarDate date;
                    if (str != null) {
                        Object parsed;
                        try {
                            // A parse failure is caught and wrapped, so a bad date string falls
                            // back to today in the settings time zone, the same as a missing
                            // string.
                            parsed = DateParsing.parse(CalendarDate.Companion, str);
                        } catch (Throwable th) {
                            parsed = new FailureResult(th);
                        }
                        date = (CalendarDate) (parsed instanceof FailureResult ? null : parsed);
                        if (date == null) {
                            date = StringResources.toLocalDateTime(SystemClockSource.INSTANCE.now(), (Dispatchers) widgetScope.settings.timeZone.getValue()).date();
                        }
                    } else {
                        date = StringResources.toLocalDateTime(SystemClockSource.INSTANCE.now(), (Dispatchers) widgetScope.settings.timeZone.getValue()).date();
                    }
                    widgetScope.getClass();
                    StateCell editedEvent = widgetScope.editedEvent;
                    if (editedEvent.getValue() == null) {
                        widgetScope.config.getClass();
                        SharedContext sharedContext = Dispatchers.DEFAULT;
                        Dispatchers zone = ComposeHelpers.systemZoneTime();
                        InstantValue now = SystemClockSource.INSTANCE.now();
                        Integer num = this.startMinutes;
                        InstantValue start;
                        // startMinutes counts minutes from midnight: 570 gives hour 570 / 60 = 9
                        // and minute 570 % 60 = 30.
                        if (num != null) {
                            start = StringResources.toInstant(new DateTimeValue(date, new TimeOfDay(num.intValue() / 60, num.intValue() % 60, 0, 12, 0)), zone);
                        } else if (date.equals(StringResources.toLocalDateTime(now, zone).date())) {
                            InstantValue defaultInstant = InstantValue.DEFAULT;
                            // start at the next full hour
                            start = ComposeHelpers2.fromEpochMillis((now.toEpochMillis() / 3600000L + 1L) * 3600000L);
                        } else {
                            start = StringResources.toInstant(new DateTimeValue(date, new TimeOfDay(9, 0, 0, 12, 0)), zone);
                        }
                        TimeSpanCompanion timeSpanCompanion = TimeSpan.Companion;
                        // Each draft from this branch lasts 60 minutes.
                        InstantValue end = start.plus(YearMonth.toDuration(60, TimeUnitKind.MINUTES));
                        OptionalValue draft = new OptionalValue(null, null, false, ComposeHelpers2.toZonedTime(start, zone), ComposeHelpers2.toZonedTime(end, zone), null, null, null, null,
                                null, null, null, null, null, null, null, 131046);
                        editedEvent.getClass();
                        editedEvent.updateState(null, draft);
                        StateCell originalEvent = widgetScope.originalEvent;
                        originalEvent.getClass();
                        originalEvent.updateState(null, draft);
                        // Defaults and calendars load here without expanding the panel.
                        widgetScope.prefillDefaults(null);
                        widgetScope.loadCalendars(null);
                    }
                }
            }
        }
        return UnitValue.INSTANCE;
    }
}
