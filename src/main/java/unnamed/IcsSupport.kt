@file:OptIn(kotlin.time.ExperimentalTime::class)

package unnamed

import android.graphics.Color
import java.util.regex.Pattern
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.toDeprecatedInstant

// The iCalendar text forms the import parse (SettingsSaveTask case 7, MultiTypeHolder) and the
// writers (IcsWriter, IcsCalendarWriter) share: content lines, escaping, dates and durations,
// colours and the RRULE parts an import keeps.

/** The zone type of the date-time parse (MultiTypeHolder's target). */
typealias Zone = TimeZone

/** iCalendar date and date-time texts. */
object IcsDates {
    /** UTC date-time, e.g. 20240501T083000Z. */
    @JvmStatic
    fun formatDateTime(instant: Instant): String = formatLocal(instant.toLocalDateTime(TimeZone.UTC)) + "Z"

    /** The UTC date of [instant], e.g. 20240501 (all-day events are kept at UTC midnight). */
    @JvmStatic
    fun formatDate(instant: Instant): String = formatDate(instant.toLocalDateTime(TimeZone.UTC).date)

    @JvmStatic
    fun formatDate(date: LocalDate): String = "%04d%02d%02d".format(java.util.Locale.ROOT, date.year, date.monthNumber, date.dayOfMonth)

    /** Local (floating or TZID) date-time, e.g. 20240501T103000. */
    @JvmStatic
    fun formatLocal(dateTime: LocalDateTime): String =
        formatDate(dateTime.date) + "T%02d%02d%02d".format(java.util.Locale.ROOT, dateTime.hour, dateTime.minute, dateTime.second)

    /** 8 digits (yyyyMMdd) as a date, else null. */
    @JvmStatic
    fun parseDate(text: String): LocalDate? {
        if (text.length != 8 || !text.all(Char::isDigit)) return null
        return runCatching { LocalDate(text.substring(0, 4).toInt(), text.substring(4, 6).toInt(), text.substring(6, 8).toInt()) }.getOrNull()
    }

    /** yyyyMMdd'T'HHmm[ss] as a local date-time, else null. */
    @JvmStatic
    fun parseDateTime(text: String): LocalDateTime? {
        val t = text.indexOf('T')
        if (t != 8) return null
        val date = parseDate(text.substring(0, 8)) ?: return null
        val time = text.substring(9)
        if ((time.length != 4 && time.length != 6) || !time.all(Char::isDigit)) return null
        return runCatching {
            LocalDateTime(date, LocalTime(time.substring(0, 2).toInt(), time.substring(2, 4).toInt(), if (time.length == 6) time.substring(4, 6).toInt() else 0))
        }.getOrNull()
    }

    /** The zone [id] names, or null when it names none. */
    @JvmStatic
    fun zoneOrNull(id: String?): TimeZone? = id?.let { runCatching { TimeZone.of(it) }.getOrNull() }

    /** STATUS order of the writers: 0 CONFIRMED, 1 TENTATIVE, 2 CANCELLED. */
    @JvmStatic
    fun statusOrder(status: EventStatus): Int = when (status) {
        EventStatus.Confirmed -> 0
        EventStatus.Tentative -> 1
        EventStatus.Cancelled -> 2
    }
}

/** The date-time parse of MultiTypeHolder.parseDateTimeProperty. */
object DateParsing {
    @JvmStatic fun parseDateTime(text: String): LocalDateTime? = IcsDates.parseDateTime(text)
    @JvmStatic fun parseDate(text: String): LocalDate? = IcsDates.parseDate(text)
}

object DateConversions {
    @JvmStatic fun toInstant(dateTime: LocalDateTime, zone: Zone): Instant = dateTime.toInstant(zone).toDeprecatedInstant()
    @JvmStatic fun atStartOfDay(date: LocalDate, zone: Zone): Instant = date.atStartOfDayIn(zone).toDeprecatedInstant()
}

object ZoneFactory {
    @JvmStatic fun of(id: String): Zone = TimeZone.of(id)
}

object StringChecks {
    @JvmStatic fun isNullOrBlank(text: CharSequence?): Boolean = text.isNullOrBlank()
    @JvmStatic fun equalsText(a: String?, b: String?): Boolean = a == b
}

/** Content lines of an .ics file: parsing (R), unescaping (b0) and escaping text values. */
object EventProjection {
    /** NAME;PARAM=value;...:value as a ContentLine (name upper case), or null when it has no name or no ':'. */
    @JvmStatic
    fun R(line: String): ContentLine? {
        var quoted = false
        var colon = -1
        for (i in line.indices) {
            val ch = line[i]
            if (ch == '"') quoted = !quoted
            else if (ch == ':' && !quoted) { colon = i; break }
        }
        if (colon <= 0) return null
        val head = splitUnquoted(line.substring(0, colon), ';')
        val name = head[0].trim().uppercase()
        if (name.isEmpty()) return null
        val params = LinkedHashMap<String, String>()
        for (part in head.drop(1)) {
            val eq = part.indexOf('=')
            if (eq <= 0) continue
            params[part.substring(0, eq).trim().uppercase()] = part.substring(eq + 1).trim().removeSurrounding("\"")
        }
        return ContentLine(name, params, line.substring(colon + 1))
    }

    /** TEXT value unescaped: \n and \N newline, \, \; \\ the character itself. */
    @JvmStatic
    fun b0(value: String): String {
        val out = StringBuilder(value.length)
        var i = 0
        while (i < value.length) {
            val ch = value[i]
            if (ch == '\\' && i + 1 < value.length) {
                val next = value[i + 1]
                out.append(if (next == 'n' || next == 'N') '\n' else next)
                i += 2
            } else {
                out.append(ch)
                i++
            }
        }
        return out.toString()
    }

    /** TEXT value escaped for writing. */
    @JvmStatic
    fun escape(text: String): String =
        text.replace("\\", "\\\\").replace(";", "\\;").replace(",", "\\,").replace("\r\n", "\\n").replace("\n", "\\n")

    private fun splitUnquoted(text: String, separator: Char): List<String> {
        val parts = ArrayList<String>()
        var quoted = false
        var start = 0
        for (i in text.indices) {
            val ch = text[i]
            if (ch == '"') quoted = !quoted
            else if (ch == separator && !quoted) { parts.add(text.substring(start, i)); start = i + 1 }
        }
        parts.add(text.substring(start))
        return parts
    }
}

/** iCalendar durations ([+-]PnW / [+-]PnDTnHnMnS) in milliseconds; 0 for text that is none. */
object DurationParser {
    private val FORM = Regex("([+-])?P(?:(\\d+)W)?(?:(\\d+)D)?(?:T(?:(\\d+)H)?(?:(\\d+)M)?(?:(\\d+)S)?)?")

    @JvmStatic
    fun a(text: String): Long {
        val match = FORM.matchEntire(text.trim().uppercase()) ?: return 0L
        val g = match.groupValues
        fun n(i: Int) = g[i].toLongOrNull() ?: 0L
        val seconds = n(2) * 604_800L + n(3) * 86_400L + n(4) * 3_600L + n(5) * 60L + n(6)
        return (if (g[1] == "-") -seconds else seconds) * 1000L
    }
}

/** TRIGGER texts of the writers: prefix + minutes + suffix (e.g. -PT15M). */
object DurationFormatter {
    @JvmStatic
    fun format(minutes: Int, prefix: String, suffix: String): String = prefix + minutes + suffix
}

/** Event and category colours of imported files: #RRGGBB, #AARRGGBB, a decimal ARGB or a colour name. */
object ColorParser {
    @JvmStatic
    fun a(value: String): Int? {
        val text = value.trim()
        if (text.isEmpty()) return null
        text.toLongOrNull()?.let { return it.toInt() }
        return runCatching { Color.parseColor(if (text.startsWith("#")) text else text.lowercase()) }.getOrNull()
    }
}

/** A check of one value of an RRULE BYxxx part. */
fun interface PartValidator {
    fun accepts(value: String): Boolean
}

/** An imported RRULE after repair: the kept rule (a, null when none) and whether anything was dropped (b). */
class SanitizedRule(@JvmField val a: String?, @JvmField val b: Boolean)

/** What an imported RRULE may keep: FREQ values (a), WKST days (b), BYxxx checks (c), the UNTIL form (d). */
object RecurrenceRuleSanitizer {
    @JvmField
    val a: Set<String> = setOf("SECONDLY", "MINUTELY", "HOURLY", "DAILY", "WEEKLY", "MONTHLY", "YEARLY")

    @JvmField
    val b: Set<String> = setOf("MO", "TU", "WE", "TH", "FR", "SA", "SU")

    private fun range(min: Int, max: Int, signed: Boolean) = PartValidator { v ->
        val n = v.toIntOrNull() ?: return@PartValidator false
        val abs = if (signed) kotlin.math.abs(n) else n
        abs in min..max && (!signed || n != 0)
    }

    @JvmField
    val c: Map<String, PartValidator> = mapOf(
        "BYMONTH" to range(1, 12, false),
        "BYMONTHDAY" to range(1, 31, true),
        "BYYEARDAY" to range(1, 366, true),
        "BYWEEKNO" to range(1, 53, true),
        "BYSETPOS" to range(1, 366, true),
        "BYHOUR" to range(0, 23, false),
        "BYMINUTE" to range(0, 59, false),
        "BYSECOND" to range(0, 60, false),
    )

    /** UNTIL: a date or a date-time (UTC or floating). */
    @JvmField
    val d: Regex = Regex("\\d{8}(T\\d{6}Z?)?")

    /** BYDAY values: an optional signed week number and a day code (e.g. MO, -1FR, 2TU). */
    @JvmField
    val BYDAY: (String) -> Boolean = { v -> Regex("[+-]?([1-9]|[1-4]\\d|5[0-3])?(MO|TU|WE|TH|FR|SA|SU)").matches(v) }

    /** The comma-separated [value] with only the entries [accepts] takes (upper case); drops mark [repaired]; null when none is left. */
    @JvmStatic
    fun a(repaired: kotlin.jvm.internal.Ref.BooleanRef, value: String, accepts: (String) -> Boolean): String? {
        val entries = value.split(',').map { it.trim().uppercase() }.filter { it.isNotEmpty() }
        val kept = entries.filter(accepts)
        if (kept.size != entries.size || entries.isEmpty()) repaired.element = true
        return kept.takeIf { it.isNotEmpty() }?.joinToString(",")
    }
}
