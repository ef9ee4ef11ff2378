package unnamed

/** Helpers of the settings screen model (ConfigBuilder, SettingsViewModel's calendar flows). */
object SettingsModelSupport {
    /** The calendars whose events the app shows: synced and not hidden in the app ([hiddenIds]). */
    @JvmStatic
    fun switchedOn(items: List<*>, hiddenIds: Set<*>): ArrayList<CalendarEntry> = ArrayList<CalendarEntry>().apply {
        for (item in items) {
            val calendar = item as CalendarEntry
            if (calendar.synced && !hiddenIds.contains(calendar.id)) add(calendar)
        }
    }

    /** A provider calendar row as the settings list it. */
    @JvmStatic
    fun entryOf(item: EventItem): CalendarEntry =
        CalendarEntry(item.id, item.label, item.accountName, item.accountType, item.color, item.visible, item.syncEvents, item.accessLevel)
}
