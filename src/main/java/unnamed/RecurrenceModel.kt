package unnamed

import java.time.DayOfWeek // the rules are built and read with java.time days (RecurrenceRules, the editor)
import kotlinx.datetime.LocalDate

// The repeat rule of an event, as RecurrenceRules reads it from and writes it to an RRULE.

enum class RepeatFrequency { Daily, Weekly, Monthly, Yearly }

/** When a repeating event stops. */
abstract class RepeatEnd

/** Repeats without end. */
object NeverEnds : RepeatEnd() {
    override fun toString(): String = "NeverEnds"
}

/** Repeats up to and including [date]. */
data class EndsOnDate(@JvmField val date: LocalDate) : RepeatEnd()

/** Repeats [count] times in all. */
data class EndsAfterCount(@JvmField val count: Int) : RepeatEnd()

data class RepeatRule(
    @JvmField val frequency: RepeatFrequency,
    @JvmField val interval: Int,
    @JvmField val end: RepeatEnd,
    /** BYDAY of weekly rules; empty otherwise. */
    @JvmField val days: Set<DayOfWeek>,
)

/** One "NAME=VALUE" part of an RRULE; [name] is null when the part has no '='. */
class RulePart(text: String) {
    @JvmField val name: String?
    @JvmField val value: String

    init {
        val at = text.indexOf('=')
        name = if (at < 0) null else text.substring(0, at)
        value = if (at < 0) text else text.substring(at + 1)
    }

    val key: String? get() = name

    /** The part as written ("NAME=VALUE"). */
    val text: String get() = toString()

    override fun toString(): String = if (name == null) value else "$name=$value"
}
