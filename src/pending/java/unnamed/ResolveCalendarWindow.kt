/*
 * Builds a flow of calendar window values from a triple of period, theme mode and entry holder,
 * and emits it into the given collector. Variant 0 covers one month as a six-week grid; any other
 * variant covers a range of years rounded out to whole weeks. When the holder kind belongs to the
 * other path, each path emits a single placeholder. Otherwise it combines all stored entries with
 * those in the window's instant range and maps both through a transform.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.atTime
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import kotlinx.datetime.toInstant

class ResolveCalendarWindow(
    private val variant: Int,
    private val source: CalendarRepository2,
) {
    suspend operator fun invoke(flow: FlowCollector<Any?>, value: Any?) = when (variant) {
        0 -> resolveDense(flow, value)
        else -> resolveContinuous(flow, value)
    }

    private suspend fun resolveDense(flow: FlowCollector<Any?>, value: Any?) {
        // The value must be a Triple of these types, or the casts throw ClassCastException.
        val triple = value as Triple<*, *, *>

        val yearMonth = triple.first as YearMonthValue
        val themeMode = triple.second as ThemeMode
        val entryHolder = triple.third as EntryHolder
        if (entryHolder == EntryHolder.Continuous || entryHolder == EntryHolder.Dense) {
            flow.emitAll(flowOf(NoDenseWindow))
            return
        }

        // Six weeks of days, starting with the week that holds the first of the month.
        val firstDate = CalendarUtils.weekStartOf(
            LocalDate(yearMonth.value.getYear(), yearMonth.toMonth(), 1),
            themeMode,
        )
        // Going 41 days past the first date gives 42 days, which is six full weeks.
        val lastDate = firstDate.plus(41, DateTimeUnit.DAY)
        // The range runs from the start of the first day to 23:59 on the last day, both in the
        // source's time zone.
        val cacheKey = firstDate.atStartOfDayIn(source.timeZone)..
            lastDate.atTime(23, 59).toInstant(source.timeZone)

        val allEntries = source.store.observeAll()
        val rangeEntries = source.store.observeRange(cacheKey)

        val transform = DenseWindowTransform(source, yearMonth, themeMode, null)

        // combine emits again whenever either store flow emits a new value.
        val windowFlow = combine(allEntries, rangeEntries, transform)
        flow.emitAll(windowFlow)
    }


    private suspend fun resolveContinuous(flow: FlowCollector<Any?>, value: Any?) {
        val triple = value as Triple<*, *, *>

        val years = triple.first as YearRange
        val themeMode = triple.second as ThemeMode
        val entryHolder = triple.third as EntryHolder
        if (entryHolder != EntryHolder.Continuous && entryHolder != EntryHolder.Dense) {
            flow.emitAll(flowOf(NoContinuousWindow))
            return
        }

        val firstDate = CalendarUtils.weekStartOf(
            CalendarUtils.firstDayOf(CalendarUtils.periodOf(years.start)),
            themeMode,
        )
        val lastMonthStart = CalendarUtils.firstDayOf(CalendarUtils.periodOf(years.end))
        // Last day of the final month, then on to the end of its week.
        val lastDate = CalendarUtils.weekStartOf(
            lastMonthStart.plus(1, DateTimeUnit.MONTH).minus(1, DateTimeUnit.DAY),
            themeMode,
        ).plus(6, DateTimeUnit.DAY)

        val cacheKey = firstDate.atStartOfDayIn(source.timeZone)..
            lastDate.atTime(23, 59).toInstant(source.timeZone)

        val allEntries = source.store.observeAll()
        val rangeEntries = source.store.observeRange(cacheKey)

        val transform = ContinuousWindowTransform(source, years, themeMode, entryHolder, null)

        val windowFlow = combine(allEntries, rangeEntries, transform)

        flow.emitAll(windowFlow)
    }
}
