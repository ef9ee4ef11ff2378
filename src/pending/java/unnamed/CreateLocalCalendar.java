package unnamed;

/**
 * One-step suspend block. invoke binds a fresh copy to the new continuation and runs it at once,
 * and resumeStep never suspends.
 */
public final class CreateLocalCalendar extends ContinuationBase implements ContentModifier {
    public final CalendarSyncRepository source;
    public final String calendarName;
    public final String description;
    public final int mode;

    public CreateLocalCalendar(CalendarSyncRepository calendarSyncRepository, String str, int i, String str2, Resumable continuation) {
        super(1, continuation);
        this.source = calendarSyncRepository;
        this.calendarName = str;
        this.mode = i;
        this.description = str2;
    }

    @Override
    public final Object invoke(Object obj) {
        Resumable continuation = (Resumable) obj;
        return new CreateLocalCalendar(source, calendarName, mode, description, continuation).resumeStep(UnitValue.INSTANCE);
    }

    @Override
    public final Object resumeStep(Object obj) {
        // Rethrows when resumed with a failure instead of a value.
        UiUtils.throwOnFailure(obj);
        CalendarStore store = source.store;
        store.getClass();
        String name = this.calendarName;
        name.getClass();
        // Returns the operation's long result boxed. The mode and calendar name are passed through
        // unchanged.
        return new Long(store.runOperation(mode,
                new EventLambda(store, description, (byte) 4),
                name, "create local calendar"));
    }
}
