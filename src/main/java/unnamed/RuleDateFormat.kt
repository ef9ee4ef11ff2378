@file:OptIn(kotlin.time.ExperimentalTime::class)

package unnamed

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toDeprecatedInstant
import kotlinx.datetime.toLocalDateTime
import java.util.Locale

/** The RRULE date forms RecurrenceRules reads and writes: UNTIL as yyyyMMdd or yyyyMMdd'T'HHmmss['Z']. */
object RuleDateFormat {
    @JvmField val UTC: TimeZone = TimeZone.UTC

    private val DATE = Regex("(\\d{4})(\\d{2})(\\d{2}).*")
    private val DATE_TIME = Regex("(\\d{4})(\\d{2})(\\d{2})T(\\d{2})(\\d{2})(\\d{2})Z?")

    /** The date of the first eight digits, or null. */
    @JvmStatic
    fun parseDate(text: String): LocalDate? {
        val m = DATE.matchEntire(text) ?: return null
        return runCatching { LocalDate(m.groupValues[1].toInt(), m.groupValues[2].toInt(), m.groupValues[3].toInt()) }.getOrNull()
    }

    /** The date and time of yyyyMMdd'T'HHmmss (a trailing Z allowed), or null. */
    @JvmStatic
    fun parseDateTime(text: String): LocalDateTime? {
        val g = DATE_TIME.matchEntire(text)?.groupValues ?: return null
        return runCatching { LocalDateTime(g[1].toInt(), g[2].toInt(), g[3].toInt(), g[4].toInt(), g[5].toInt(), g[6].toInt()) }.getOrNull()
    }

    /** [instant] as yyyyMMdd'T'HHmmss'Z' (UTC). */
    @JvmStatic
    fun formatInstant(instant: Instant): String {
        val t = instant.toLocalDateTime(TimeZone.UTC)
        return "%04d%02d%02dT%02d%02d%02dZ".format(Locale.ROOT, t.year, t.monthNumber, t.dayOfMonth, t.hour, t.minute, t.second)
    }

    @JvmStatic
    fun toInstant(dateTime: LocalDateTime, zone: TimeZone): Instant = dateTime.toInstant(zone).toDeprecatedInstant()

    @JvmStatic
    fun toDateTime(instant: Instant, zone: TimeZone): LocalDateTime = instant.toLocalDateTime(zone)

    /** A weekday's two-letter RRULE code (RecurrenceRules.DAY_CODES). */
    @JvmField
    val dayCode: (Any?) -> CharSequence = { day -> RecurrenceRules.DAY_CODES[day] as String }

    /** Weekdays in their order, Monday first. */
    @JvmField
    val dayOrder: Comparator<Any?> = compareBy { (it as java.time.DayOfWeek).ordinal }
}
