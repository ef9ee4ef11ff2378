@file:OptIn(kotlin.time.ExperimentalTime::class)

package unnamed

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.toInstant
import kotlinx.datetime.toDeprecatedInstant

// The iCalendar import's pieces that MultiTypeHolder's date-time property reader uses.

/** One unfolded content line of an .ics file: NAME;PARAM=VALUE:value. */
data class PropertyLine(
    @JvmField val name: String,
    @JvmField val params: Map<String, String>,
    @JvmField val value: String,
)

/** What an import noticed without failing: e.g. a TZID that names no known zone (the default zone was used). */
enum class ParseWarning { UnknownTimezone }

/** A DTSTART/DTEND/DUE value: the instant, whether it was a date only (all-day), and the zone id it was given in. */
data class ParsedDateTime(
    @JvmField val instant: Instant,
    @JvmField val allDay: Boolean,
    @JvmField val timeZoneId: String,
)

/** Time zones by id (kotlinx-datetime). */
object ZoneFactory {
    @JvmStatic fun systemDefault(): TimeZone = TimeZone.currentSystemDefault()

    /** The zone [id]; throws IllegalTimeZoneException for an unknown id. */
    @JvmStatic fun of(id: String): TimeZone = TimeZone.of(id)
}

/** The iCalendar basic formats: yyyyMMdd and yyyyMMdd'T'HHmmss (seconds optional). */
object DateParsing {
    private val DATE = Regex("(\\d{4})(\\d{2})(\\d{2})")
    private val DATE_TIME = Regex("(\\d{4})(\\d{2})(\\d{2})T(\\d{2})(\\d{2})(\\d{2})?")

    @JvmStatic
    fun parseDate(text: String): LocalDate? {
        val m = DATE.matchEntire(text.trim()) ?: return null
        return runCatching { LocalDate(m.groupValues[1].toInt(), m.groupValues[2].toInt(), m.groupValues[3].toInt()) }.getOrNull()
    }

    @JvmStatic
    fun parseDateTime(text: String): LocalDateTime? {
        val m = DATE_TIME.matchEntire(text.trim()) ?: return null
        val g = m.groupValues
        return runCatching {
            LocalDateTime(g[1].toInt(), g[2].toInt(), g[3].toInt(), g[4].toInt(), g[5].toInt(), g[6].ifEmpty { "0" }.toInt())
        }.getOrNull()
    }
}

object DateConversions {
    @JvmStatic fun toInstant(dateTime: LocalDateTime, zone: TimeZone): Instant = dateTime.toInstant(zone).toDeprecatedInstant()

    @JvmStatic fun atStartOfDay(date: LocalDate, zone: TimeZone): Instant = date.atStartOfDayIn(zone).toDeprecatedInstant()
}

/** Text comparisons written as calls. */
object StringChecks {
    /** Whether [a] and [b] are the same text (both null counts as the same). */
    @JvmStatic fun equalsText(a: String?, b: String?): Boolean = a == b
}
