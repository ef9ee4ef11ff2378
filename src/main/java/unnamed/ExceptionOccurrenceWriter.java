/*
 * Runs a coroutine body that removes one occurrence of a calendar event, with the behaviour picked
 * by mode. In mode 0, a recurring event whose removed time lies after its first start gets an
 * exdate through EventRowStore, and any other event is deleted. In mode 1, an event with neither
 * rrule nor rdate is deleted. Otherwise a local event (no syncId) has its row rewritten with the
 * time added to exdate, and a synced event gets a cancelled exception instance inserted. invoke
 * always builds a fresh copy through create and runs invokeSuspend on it at once.
 */
package unnamed;

import android.content.ContentUris;
import android.net.Uri;
import android.provider.CalendarContract;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

import java.time.format.DateTimeFormatter;
import java.util.Map;

public final class ExceptionOccurrenceWriter extends ContinuationBase {
    public final int mode;
    public final ChangeTracker store;
    /**
     * Id of the event row that is read and then changed or deleted.
     */
    public final long eventId;
    /**
     * Begin time of the occurrence to remove; it is compared with the row's dtStart and written as
     * originalInstanceTime, so it must use the same units as those columns.
     */
    public final long time;

    public ExceptionOccurrenceWriter(ChangeTracker store, long eventId, long time, Continuation completion, int mode) {
        super(2, completion);
        this.mode = mode;
        this.store = store;
        this.eventId = eventId;
        this.time = time;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        int mode = this.mode;
        Unit done = Unit.INSTANCE;
        CoroutineScope taskScope = (CoroutineScope) scope;
        Continuation completion = (Continuation) continuation;
        switch (mode) {
            case 0:
                {
                    ((ExceptionOccurrenceWriter) create(completion, taskScope)).invokeSuspend(done);
                    return done;
                }
            default:
                {
                    ((ExceptionOccurrenceWriter) create(completion, taskScope)).invokeSuspend(done);
                    return done;
                }
        }
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        switch (mode) {
            case 0:
                {
                    long time = this.time;
                    return new ExceptionOccurrenceWriter(store, eventId, time, completion, 0);
                }
            default:
                {
                    long time = this.time;
                    return new ExceptionOccurrenceWriter(store, eventId, time, completion, 1);
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int mode = this.mode;
        Unit done = Unit.INSTANCE;
        ChangeTracker store = this.store;
        switch (mode) {
            case 0:
                {
                    ResultChecks.throwOnFailure(result);
                    EventRowStore repo = new EventRowStore(store.store);
                    long eventId = this.eventId;
                    EventRow event = repo.getEventRow(eventId);
                    String rrule = event.rrule;
                    // Only a non-blank rrule with a removed time strictly after dtStart keeps the
                    // series, e.g. dtStart 1000 and time 5000 adds an exdate, while time 1000
                    // falls through and deletes the whole event.
                    if (rrule != null && !StringChecks.isNullOrBlank(rrule)) {
                        long dtStart = event.dtStart;
                        long beginTime = this.time;
                        if (beginTime > dtStart) {
                            repo.addExdate(eventId, event, beginTime);
                            return done;
                        }
                    }
                    repo.deleteById(eventId);
                    return done;
                }
            default:
                {
                    ResultChecks.throwOnFailure(result);
                    EventRowStore repo = new EventRowStore(store.store);
                    long eventId = this.eventId;
                    EventRow event = repo.getEventRow(eventId);
                    String rrule = event.rrule;
                    // A blank rrule alone is not enough for deletion; a row with only rdate set
                    // still goes on to the exdate or exception path below.
                    if (rrule == null || StringChecks.isNullOrBlank(rrule)) {
                        String rdate = event.rdate;
                        if (rdate == null || StringChecks.isNullOrBlank(rdate)) {
                            repo.deleteById(eventId);
                            return done;
                        }
                    }
                    String syncId = event.syncId;
                    long beginTime = this.time;
                    // With no syncId the row is treated as local, so the recurrence columns are
                    // rebuilt with the extra exdate and written back in place.
                    if (syncId == null) {
                        Map values = RecurrenceValues.withExdate(event.exdate, beginTime, event.dtStart, event.rrule,
                                event.rdate, event.duration, event.timezone, event.allDay);
                        // An update count of 0 means no row was changed, which is reported as a
                        // CalendarWriteException naming the event id and begin time.
                        if (repo.contentResolver()
                                .update(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId),
                                CalendarStore.toContentValues(values), null, null) == 0) {
                            throw new CalendarWriteException("Calendar write failed: "
                                    .concat("exdate occurrence event id=" + eventId + " begin=" + beginTime));
                        }
                    } else {
                        String duration = event.duration;
                        String timezone = event.timezone;
                        int allDay = event.allDay;
                        DateTimeFormatter formatter = RecurrenceValues.FORMATTER;
                        ValuesMap valuesMap = new ValuesMap();
                        valuesMap.put("originalInstanceTime", beginTime);
                        valuesMap.put("dtstart", beginTime);
                        valuesMap.put("duration", duration);
                        valuesMap.put("eventTimezone", timezone);
                        valuesMap.put("allDay", allDay);
                        valuesMap.put("eventStatus", 2);
                        ValuesMap built = valuesMap.build();
                        Uri uri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_EXCEPTION_URI, eventId);
                        // A null Uri from insert means no row was created, so the same exception
                        // type is thrown with a "cancel occurrence" message.
                        if (repo.contentResolver().insert(uri, CalendarStore.toContentValues(built)) == null) {
                            throw new CalendarWriteException("Calendar write failed: "
                                    .concat("cancel occurrence event id=" + eventId + " begin=" + beginTime));
                        }
                    }
                    return done;
                }
        }
    }
}
