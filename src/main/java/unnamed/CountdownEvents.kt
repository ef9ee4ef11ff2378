/*
 * Reads calendar event occurrences in a time window from the Android calendar provider and turns
 * each row into a CountdownEvent. load runs one blocking query after it checks READ_CALENDAR. flow
 * re-runs load on the IO dispatcher whenever the provider reports a change. The status helpers map
 * the provider's integer codes to the app's enums and leave unknown or null codes as null.
 */
package unnamed

import android.Manifest
import android.content.ContentUris
import android.content.Context
import android.content.pm.PackageManager
import android.database.ContentObserver
import android.os.Handler
import android.os.Looper
import android.provider.CalendarContract
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.datetime.Instant

/** Loads event occurrences (CalendarContract.Instances of visible calendars) as [CountdownEvent]s. */
object CountdownEvents {

    /**
     * The column order here fixes the cursor indexes that load reads, from 0 for the event id to 9
     * for the self-attendee status.
     */
    private val PROJECTION = arrayOf(
        CalendarContract.Instances.EVENT_ID, CalendarContract.Instances.CALENDAR_ID,
        CalendarContract.Instances.TITLE, CalendarContract.Instances.EVENT_LOCATION,
        CalendarContract.Instances.BEGIN, CalendarContract.Instances.END,
        CalendarContract.Instances.ALL_DAY, CalendarContract.Instances.DISPLAY_COLOR,
        CalendarContract.Instances.STATUS, CalendarContract.Instances.SELF_ATTENDEE_STATUS,
    )

    /**
     * Unmapped codes and null both give null, which CountdownEvent treats as unknown.
     */
    private fun status(value: Int?): EventStatus? = when (value) {
        CalendarContract.Events.STATUS_TENTATIVE -> EventStatus.Tentative
        CalendarContract.Events.STATUS_CONFIRMED -> EventStatus.Confirmed
        CalendarContract.Events.STATUS_CANCELED -> EventStatus.Cancelled
        else -> null
    }

    /**
     * INVITED becomes NeedsAction and NONE becomes Unknown, while any other value, null included,
     * gives null.
     */
    private fun attendeeStatus(value: Int?): AttendeeStatus? = when (value) {
        CalendarContract.Attendees.ATTENDEE_STATUS_NONE -> AttendeeStatus.Unknown
        CalendarContract.Attendees.ATTENDEE_STATUS_ACCEPTED -> AttendeeStatus.Accepted
        CalendarContract.Attendees.ATTENDEE_STATUS_DECLINED -> AttendeeStatus.Declined
        CalendarContract.Attendees.ATTENDEE_STATUS_INVITED -> AttendeeStatus.NeedsAction
        CalendarContract.Attendees.ATTENDEE_STATUS_TENTATIVE -> AttendeeStatus.Tentative
        else -> null
    }

    @JvmStatic
    fun hasPermission(context: Context): Boolean =
        context.checkSelfPermission(Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED

    /** Occurrences overlapping [begin, end) (epoch millis), by start; empty without permission or on a provider failure. */
    @JvmStatic
    fun load(context: Context, begin: Long, end: Long): List<CountdownEvent> {
        // An empty or reversed window returns an empty list without querying, for example when
        // begin and end are both 1000.
        if (!hasPermission(context) || end <= begin) return emptyList()
        val builder = CalendarContract.Instances.CONTENT_URI.buildUpon()
        // Instances takes the window as two path segments in epoch millis, begin first and then
        // end.
        ContentUris.appendId(builder, begin)
        ContentUris.appendId(builder, end)
        val result = ArrayList<CountdownEvent>()
        // runCatching swallows provider failures, so a failing query returns the rows read so far,
        // possibly none.
        runCatching {
            context.contentResolver.query(
                builder.build(), PROJECTION, CalendarContract.Instances.VISIBLE + " = ?", arrayOf("1"),
                CalendarContract.Instances.BEGIN + " ASC",
            )?.use { c ->
                while (c.moveToNext()) {
                    // The title falls back to an empty string and the location stays null, and a
                    // null status column maps to null rather than being read as a code.
                    result.add(
                        CountdownEvent(
                            c.getLong(0), c.getLong(1), c.getString(2) ?: "", c.getString(3),
                            Instant.fromEpochMilliseconds(c.getLong(4)), Instant.fromEpochMilliseconds(c.getLong(5)),
                            c.getInt(6) != 0, c.getInt(7),
                            status(if (c.isNull(8)) null else c.getInt(8)),
                            attendeeStatus(if (c.isNull(9)) null else c.getInt(9)),
                        )
                    )
                }
            }
        }
        return result
    }

    /** Emits [load] at once and again after every change of the calendar provider (conflated, on IO). */
    @JvmStatic
    fun flow(context: Context, begin: Long, end: Long): Flow<List<CountdownEvent>> = callbackFlow {
        // Each provider change only signals with Unit, and the query itself runs downstream in
        // map.
        val observer = object : ContentObserver(Handler(Looper.getMainLooper())) {
            override fun onChange(selfChange: Boolean) {
                trySend(Unit)
            }
        }
        // This first signal makes the flow emit once before any change arrives.
        trySend(Unit)
        // If registration throws, the flow still emits the initial load but never refreshes, and
        // nothing is unregistered on close.
        val registered = runCatching {
            context.contentResolver.registerContentObserver(CalendarContract.CONTENT_URI, true, observer)
        }.isSuccess
        awaitClose { if (registered) context.contentResolver.unregisterContentObserver(observer) }
    }.conflate().map { load(context, begin, end) }.flowOn(Dispatchers.IO)
}
