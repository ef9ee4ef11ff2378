package unnamed

// Values of the special-dates sync (CalendarSync).

/** How a special-dates sync ended. */
enum class ContactSyncResult { Success, Disabled, PermissionMissing }

typealias SyncResult = ContactSyncResult

/** The reminder settings a sync applies to the events it writes. */
data class CalendarSnapshot(
    /** Reminders of calendars that follow the default. */
    val snoozedReminders: List<Int>,
    /** Reminders chosen per managed calendar. */
    val reminders: Map<Long, List<Int>>,
    /** Default reminders of all-day events. */
    val defaultReminderMinutes: List<Int>,
)

/** An event the sync wants in a calendar: what it compares, and the full event it inserts. */
data class PendingEvent(val projection: ManagedEvent, val keyedSpec: EventDraft)

/** Changed columns of an existing managed event. */
data class UpdateCandidate(val id: Long, val values: Map<String, Any?>)

/** Start and end of an event in epoch millis, and the zone its times are written in. */
data class EventTimes(val startMillis: Long, val endMillis: Long, val timeZone: String)

/** Event times and provider columns of event drafts. */
object EventTimeUtils {
    @JvmStatic
    fun resolveTimes(spec: EventDraft, zoneId: java.time.ZoneId): EventTimes {
        val withZone = if (spec.allDay || spec.timezone != null || spec.start.timeZone != null) spec else spec.copy(timezone = zoneId.id)
        val (start, end) = CalendarStore.timesOf(withZone)
        return EventTimes(start, end, if (spec.allDay) "UTC" else withZone.start.timeZone ?: withZone.timezone ?: zoneId.id)
    }

    /** The Events columns of [spec] at [times], with [ownerAccount] as its UID_2445 key. */
    @JvmStatic
    fun buildEventValues(spec: EventDraft, ownerAccount: String, times: EventTimes): Map<String, Any?> {
        val values = CalendarStore.valuesOf(spec)
        val map = LinkedHashMap<String, Any?>()
        for (key in values.keySet()) map[key] = values.get(key)
        map[android.provider.CalendarContract.Events.DTSTART] = times.startMillis
        if (map[android.provider.CalendarContract.Events.RRULE] == null) {
            map[android.provider.CalendarContract.Events.DTEND] = times.endMillis
        }
        map[android.provider.CalendarContract.Events.EVENT_TIMEZONE] = times.timeZone
        map[android.provider.CalendarContract.Events.UID_2445] = ownerAccount
        return map
    }
}

/** The start of a managed event, as the reminders of all-day events count from it. */
fun eventStart(startMillis: Long): Long = startMillis
