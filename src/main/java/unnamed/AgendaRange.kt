package unnamed

/**
 * How far ahead the agenda (screen or widget) lists events: [days] days from today, today
 * included. Stored as the day count (agenda_screen_range, agenda_widget_range).
 */
data class AgendaRange(@JvmField val days: Int) {
    companion object {
        /** The ranges offered in settings. */
        @JvmField
        val PRESETS: List<AgendaRange> = listOf(7, 14, 30, 90, 365).map(::AgendaRange)

        @JvmField
        val DEFAULT = AgendaRange(30)

        /** A stored value; null, unparsable or out-of-range text gives [DEFAULT]. */
        @JvmStatic
        fun decode(raw: String?): AgendaRange {
            val days = raw?.trim()?.toIntOrNull() ?: return DEFAULT
            return if (days in 1..3660) AgendaRange(days) else DEFAULT
        }

        @JvmStatic
        fun encode(value: AgendaRange): String = value.days.toString()
    }
}
