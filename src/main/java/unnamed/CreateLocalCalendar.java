/*
 * Builds the one-shot coroutine body that creates a local calendar through the repository's
 * CalendarStore. invoke makes a fresh instance bound to the given continuation and runs
 * invokeSuspend at once. That passes the mode, the calendar name and an account supplier to
 * runOperation and returns its result as a Long.
 */
package unnamed;

import android.provider.CalendarContract;

import kotlin.coroutines.Continuation;
import kotlin.text.StringsKt;

public final class CreateLocalCalendar extends ContinuationBase {
    public final CalendarSyncRepository source;
    public final String calendarName;
    public final String description;
    public final int mode;

    /**
     * The int argument sits between the two strings: str is the calendar name and str2 the
     * description.
     */
    public CreateLocalCalendar(CalendarSyncRepository calendarSyncRepository, String str, int i, String str2, Continuation continuation) {
        super(1, continuation);
        this.source = calendarSyncRepository;
        this.calendarName = str;
        this.mode = i;
        this.description = str2;
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        return new CreateLocalCalendar(source, calendarName, mode, description, continuation).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value passed in is a failure result, so nothing is created after an
        // error.
        ResultChecks.throwOnFailure(obj);
        CalendarStore store = source.store;
        store.getClass();
        String name = this.calendarName;
        name.getClass();
        // The account name is the description unless it is blank, so "" or "   " gives
        // MANAGED_ACCOUNT_NAME; the account type is always CalendarContract.ACCOUNT_TYPE_LOCAL.
        return new Long(store.runOperation(mode,
                () -> new ManagedAccount(StringsKt.isBlank(description) ? CalendarStore.MANAGED_ACCOUNT_NAME : description, CalendarContract.ACCOUNT_TYPE_LOCAL, null),
                name, "create local calendar"));
    }
}
