package unnamed

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.toArgb
import androidx.glance.LocalContext
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.layout.Alignment
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxWidth
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import de.pelrelor.calendula.R
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.toJavaLocalDate

/*
 * The month widget's model between MonthContent (loading), ComposableLambda's month content (its
 * default tag: header and grid) and CalendarWidgetLambda kind 2 (the RemoteViews grid).
 */

/** What the month content draws: [LoadingMonth] or [LoadedMonth]. */
interface uiState

/** The month is still loading (or calendar access is missing): header and placeholder. */
object LoadingMonth : uiState

/**
 * A loaded month: the day the header names ([selectedDate]), the events of the loaded range,
 * the grid options ([colors]: first day of the week), today's cell, whether event bars show
 * their start times, and the widget's stored config (its Glance state).
 */
class LoadedMonth(
    @JvmField val selectedDate: LocalDate,
    @JvmField val events: List<CountdownEvent>,
    @JvmField val colors: MonthGridOptions,
    @JvmField val today: AccountFilter,
    @JvmField val showTimes: Boolean,
    @JvmField val config: Any?,
) : uiState

/** How the month grid is laid out: the week starts on [firstDay]. */
class MonthGridOptions(@JvmField val firstDay: java.time.DayOfWeek)

/** The grid's colours (from ComposableLambda's roles: on-surface, on-surface-variant, primary, on-primary, background). */
class MonthColors(
    @JvmField val dayText: ColorProvider,
    @JvmField val otherMonthText: ColorProvider,
    @JvmField val todayMarker: ColorProvider,
    @JvmField val todayText: ColorProvider,
    @JvmField val dayBackground: ColorProvider,
) {
    companion object {
        /** [color] resolved for [context] (day/night), as ARGB. */
        @JvmStatic
        fun argb(color: ColorProvider, context: Context): Int = color.getColor(context).toArgb()
    }
}

/** How many event lanes a week row has room for, and whether they are the compact kind. */
class RowLayout(@JvmField val rows: Int, @JvmField val compact: Boolean)

/** The month widget's header: the month title between previous / reset / next (ComposeSlotLambda kind 20). */
class MonthHeader {
    companion object {
        @JvmStatic
        fun title(title: String, selectedDate: LocalDate, composer: Composer, changed: Int) = callComposable(composer) {
            val context = LocalContext.current
            Row(GlanceModifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                @Suppress("UNCHECKED_CAST")
                val header = ComposeSlotLambda(20, context, title) as Function3<Any?, Composer, Int, Any?>
                header.invoke(this, androidx.compose.runtime.currentComposer, 0)
            }
        }

        /** Where the grid goes while the month loads. */
        @JvmStatic
        fun placeholder(changed: Int, composer: Composer) = callComposable(composer) {
            Text(LocalContext.current.getString(R.string.widget_loading), style = TextStyle(color = GlanceTheme.colors.onSurfaceVariant))
        }
    }
}

/** The weeks of a month grid. */
object MonthGrid {
    /**
     * The weeks showing [month]: from the week of its first day to the week of its last, each of
     * seven day cells with the events that touch that day (in the device zone [zone]).
     */
    @JvmStatic
    fun buildWeeks(month: YearMonthValue, events: List<*>, options: MonthGridOptions, zone: TimeZone): java.util.ArrayList<WeekRow> {
        val first = LocalDate(month.yearMonth.year, month.yearMonth.monthValue, 1)
        val last = LocalDate(month.yearMonth.year, month.yearMonth.monthValue, month.yearMonth.lengthOfMonth())
        val back = (first.dayOfWeek.ordinal + 1 - options.firstDay.value + 7) % 7
        var day = first.plus(DatePeriod(days = -back))
        val all = events.filterIsInstance<CountdownEvent>()
        val weeks = java.util.ArrayList<WeekRow>()
        while (day <= last) {
            val cells = (0 until 7).map { offset ->
                val date = day.plus(DatePeriod(days = offset))
                AccountFilter(date.toJavaLocalDate(), all.filter { date in it.dates(zone) })
            }
            weeks.add(WeekRow(cells))
            day = day.plus(DatePeriod(days = 7))
        }
        return weeks
    }
}
