package unnamed

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.Month
import java.time.temporal.ChronoUnit

// The repeat-rule model of RecurrenceRuleCodec (RRULE <-> SimpleRecurrence) and
// RecurrenceText (the editor's repeat summary and next-dates preview), and the holders they call.

/** How often a simple rule repeats (ordinal order: the codec writes DAILY, WEEKLY, MONTHLY, YEARLY by it). */
enum class Recurrence { Daily, Weekly, Monthly, Yearly }

/** A rule without an end. */
object NoEndRule : RecurrenceEnd

/** A rule that ends after [count] occurrences. */
data class CountRule(@JvmField val count: Int) : RecurrenceEnd

/** A day of a repeat preview (RecurrenceText): [date] with its month and weekday. */
data class CalendarDay(@JvmField val date: LocalDate) : Comparable<CalendarDay> {
    constructor(year: Int, month: Int, dayOfMonth: Int) : this(LocalDate.of(year, month, dayOfMonth))

    fun month(): Month = date.month
    fun dayOfWeek(): DayOfWeek = date.dayOfWeek
    override fun compareTo(other: CalendarDay): Int = date.compareTo(other.date)

    companion object {
        /** The day of a kotlinx date (UntilRule's). */
        @JvmStatic fun of(date: kotlinx.datetime.LocalDate?): CalendarDay? = date?.let { CalendarDay(it.year, it.monthNumber, it.dayOfMonth) }
    }
}

/** The steps a preview advances by. */
class RepeatStep private constructor(@JvmField val unit: ChronoUnit) {
    companion object {
        @JvmField val day = RepeatStep(ChronoUnit.DAYS)
        @JvmField val week = RepeatStep(ChronoUnit.WEEKS)
        @JvmField val month = RepeatStep(ChronoUnit.MONTHS)
        @JvmField val year = RepeatStep(ChronoUnit.YEARS)
    }
}

object CalendarMath {
    @JvmStatic fun plus(day: CalendarDay, amount: Int, step: RepeatStep): CalendarDay = CalendarDay(day.date.plus(amount.toLong(), step.unit))
    @JvmStatic fun minus(day: CalendarDay, amount: Int, step: RepeatStep): CalendarDay = CalendarDay(day.date.minus(amount.toLong(), step.unit))
}

/** A rule summary with styled parts (the weekday names of a weekly rule). */
class FormattedText(text: String, ranges: List<AnnotatedString.Range<SpanStyle>>) {
    constructor(text: String) : this(text, emptyList())

    @JvmField val text: AnnotatedString = AnnotatedString(text, ranges)
}

/** A style over [start, end) of a summary; [toRange] clamps it to the text's [length]. */
class RecurrenceStyleRange(private val style: SpanStyle, private val start: Int, private val end: Int, @Suppress("UNUSED_PARAMETER") flags: Int) {
    fun toRange(length: Int): AnnotatedString.Range<SpanStyle> = AnnotatedString.Range(style, start.coerceIn(0, length), end.coerceIn(0, length))
}

object RecurrenceStyles {
    /** How a weekly rule's weekday names stand out in its summary. */
    @JvmField val WEEKDAY: SpanStyle = SpanStyle(fontStyle = FontStyle.Italic)
}

object ArrayOps {
    @JvmStatic fun setOf(values: Array<String>): Set<String> = values.toSet()
}

object ResultSupport {
    @JvmStatic fun exceptionOrNull(value: Any?): Throwable? = (value as? FailureResult)?.exception
}

object EmptyList {
    @JvmField val INSTANCE: List<Any?> = emptyList()
}

/** Kind 18: weekdays in week order (a Comparator); kind 19: a weekday's position in the week (a sort key). */
class DefaultDateConfig(private val kind: Int) : Comparator<Any?>, Function1<Any?, Any?> {
    override fun compare(a: Any?, b: Any?): Int = (a as DayOfWeek).compareTo(b as DayOfWeek)
    override fun invoke(day: Any?): Any? = (day as DayOfWeek).ordinal
}

/** Kind 9: a weekday's BYDAY code (MO, TU ...). */
class SaverFactory(@Suppress("unused") private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(day: Any?): Any? = RecurrenceRuleCodec.DAY_CODES[day]
}
