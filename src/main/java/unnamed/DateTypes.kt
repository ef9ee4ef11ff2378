package unnamed

import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaLocalDate

/*
 * Date types under the names the widget and calendar code uses. Java callers use
 * the real types: kotlinx.datetime.LocalDate, kotlinx.datetime.TimeZone, java.time.DayOfWeek.
 */

/** A calendar day (kotlinx.datetime.LocalDate). */
typealias CalendarDate = LocalDate

/** A time zone (kotlinx.datetime.TimeZone). */
typealias DateTimeZoneInfo = TimeZone

/** A day of the week (java.time.DayOfWeek, which kotlinx.datetime.DayOfWeek is on the JVM). */
typealias LocaleInfo = java.time.DayOfWeek

/** The system's current time zone. */
fun TimeZone.Companion.systemZoneTime(): TimeZone = currentSystemDefault()

/** The java.time form of this day. */
val LocalDate.value: java.time.LocalDate
    get() = toJavaLocalDate()

/** The month of this day. */
fun LocalDate.month(): kotlinx.datetime.Month = month

/** The day of the week of this day. */
fun LocalDate.dayOfWeek(): java.time.DayOfWeek = toJavaLocalDate().dayOfWeek
