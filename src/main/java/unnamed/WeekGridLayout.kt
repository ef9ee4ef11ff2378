package unnamed

/**
 * One event's place in a week grid (month views and widgets): [row] is its line within the week,
 * [column] the first day index it covers and [span] the number of days it covers in that week.
 */
class EventPlacement(
    @JvmField val event: CountdownEvent,
    @JvmField val row: Int,
    @JvmField val column: Int,
    @JvmField val span: Int,
)

/** The events shown on one day of a week grid ([placements]) and those that did not fit ([overflow]). */
class WeekLayout(
    @JvmField val placements: List<EventPlacement>,
    @JvmField val overflow: List<CountdownEvent>,
)

/** Lays out the events of a week: each event keeps one line over all the days it covers. */
object WeekLayouts {

    /**
     * The layout of day [dayIndex] of [week] with at most [maxRows] lines: events are placed in
     * order of first day, longer spans first, all-day before timed, then by start, each on the
     * lowest line free on all its days; lines from [maxRows] on overflow.
     */
    @JvmStatic
    fun layoutWeek(week: WeekRow, dayIndex: Int, maxRows: Int): WeekLayout {
        val all = placeAll(week)
        val placements = ArrayList<EventPlacement>()
        val overflow = ArrayList<CountdownEvent>()
        for (placement in all) {
            if (dayIndex < placement.column || dayIndex >= placement.column + placement.span) continue
            if (placement.row < maxRows) placements.add(placement) else overflow.add(placement.event)
        }
        return WeekLayout(placements, overflow)
    }

    private fun placeAll(week: WeekRow): List<EventPlacement> {
        class Item(val event: CountdownEvent, val first: Int, val last: Int)
        val byEvent = LinkedHashMap<kotlin.Pair<Long, Long>, Item>()
        week.days.forEachIndexed { day, cell ->
            for (event in cell.events) {
                val key = event.id to event.timestamp
                val item = byEvent[key]
                byEvent[key] = if (item == null) Item(event, day, day) else Item(event, item.first, day)
            }
        }
        val items = byEvent.values.sortedWith(
            compareBy<Item>({ it.first }, { -(it.last - it.first) }, { !it.event.allDay }, { it.event.timestamp })
        )
        val taken = ArrayList<BooleanArray>()
        val result = ArrayList<EventPlacement>()
        for (item in items) {
            var row = 0
            while (true) {
                if (row == taken.size) taken.add(BooleanArray(week.days.size))
                val line = taken[row]
                if ((item.first..item.last).none { line[it] }) break
                row++
            }
            for (day in item.first..item.last) taken[row][day] = true
            result.add(EventPlacement(item.event, row, item.first, item.last - item.first + 1))
        }
        return result
    }
}

/** Holds kotlin's List(size) { init } builder under the callers' name. */
object ListBuilders {
    @JvmStatic
    fun ofSize(size: Int, init: Function1<Int, Any?>): ArrayList<Any?> = ArrayList<Any?>(size).apply { repeat(size) { add(init(it)) } }
}

/** CalendarGridLayout's per-day lambdas (kind 4): the placement on line [row] at a day index, or null. */
class g8(private val layout: CalendarGridLayout, private val row: Int, @Suppress("UNUSED_PARAMETER") kind: Byte) : Function1<Int, Any?> {
    override fun invoke(day: Int): Any? =
        (layout.weeks[day] as WeekLayout).placements.firstOrNull { it.row == row }
}

/** CalendarGridLayout's header lambda (kind 11): the day cell at a day index. */
class fp4(private val layout: CalendarGridLayout, @Suppress("UNUSED_PARAMETER") kind: Byte) : Function1<Int, Any?> {
    override fun invoke(day: Int): Any? = layout.source.days[day]
}

/** List element lambda (kind 9): the element of [values] at an index. */
class jd(private val values: List<*>, @Suppress("UNUSED_PARAMETER") kind: Byte) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = values[index]
}
