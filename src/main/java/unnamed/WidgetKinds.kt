package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.SizeMode
import androidx.glance.state.GlanceStateDefinition
import androidx.glance.state.PreferencesGlanceStateDefinition
import de.pelrelor.calendula.MainActivity
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.plus

/** Size modes of the widget kinds. */
object WidgetSizes {
    /** Responsive mode with the kind's default size (and its double width for wide placements). */
    fun responsive(kind: WidgetKind): SizeMode.Responsive {
        val base = DpSize(kind.previewWidthDp.dp, kind.previewHeightDp.dp)
        return SizeMode.Responsive(setOf(base, DpSize(base.width * 2, base.height)))
    }
}

/** Widget ids. */
object WidgetIds {
    /** The AppWidgetManager id of the Glance widget [id]. */
    fun appWidgetId(context: Context, id: GlanceId): Int = GlanceAppWidgetManager(context).getAppWidgetId(id)
}

/** Texts the widgets show before their data is there. */
object WidgetTexts {
    /** The text shown while the widget's data loads. */
    fun offlineString(context: Context, id: GlanceId): String =
        context.getString(de.pelrelor.calendula.R.string.widget_loading)
}

/**
 * What a widget shows before its data is loaded ([placeholder]) and the values its loaded data
 * depends on ([keys]): content loads again when a key changes.
 */
class WidgetContentState(val placeholder: String, val keys: Array<Any>)

/** Layout of a widget kind: its kind and default size (dp). */
data class WidgetLayoutSpec(val kind: WidgetKind, val widthDp: Int, val heightDp: Int)

/** Something the user did on a widget. */
sealed class WidgetEvent {
    /** Open the app at today. */
    object OpenApp : WidgetEvent()

    /** Open the app at [date]. */
    data class OpenDay(val date: LocalDate) : WidgetEvent()

    /** Open an event. */
    data class OpenEvent(val eventId: Long, val beginMillis: Long, val endMillis: Long) : WidgetEvent()

    /** Start a new event on [date]. */
    data class NewEvent(val date: LocalDate) : WidgetEvent()

    /** Load the widget's data again. */
    object Refresh : WidgetEvent()
}

/** Layout and tap handling shared by the today, upcoming and week-strip widgets. */
object WidgetSupport {
    fun layoutFor(kind: WidgetKind): WidgetLayoutSpec =
        WidgetLayoutSpec(kind, kind.previewWidthDp, kind.previewHeightDp)

    /** Carries out [event] of a widget of [kind]. */
    fun handleEvent(widget: WidgetDefinition, context: Context, kind: WidgetKind, event: WidgetEvent) {
        val intent = when (event) {
            is WidgetEvent.OpenApp -> Intent(context, MainActivity::class.java)
            is WidgetEvent.OpenDay -> Intent(context, MainActivity::class.java)
                .putExtra("de.pelrelor.calendula.extra.SOURCE_VIEW", "Day")
                .putExtra("de.pelrelor.calendula.extra.DATE_ISO", event.date.toString())
            is WidgetEvent.OpenEvent -> Intent(context, MainActivity::class.java)
                .putExtra("de.pelrelor.calendula.extra.EVENT_ID", event.eventId)
                .putExtra("de.pelrelor.calendula.extra.BEGIN", event.beginMillis)
                .putExtra("de.pelrelor.calendula.extra.END", event.endMillis)
            is WidgetEvent.NewEvent -> Intent(context, MainActivity::class.java)
                .putExtra("de.pelrelor.calendula.extra.CREATE", true)
                .putExtra("de.pelrelor.calendula.extra.DATE_ISO", event.date.toString())
            is WidgetEvent.Refresh -> null
        }
        if (intent == null) {
            WidgetUpdater.bump()
            return
        }
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP))
    }

    /** The settings flow as widgets observe it: a new value only when it changed. */
    fun wrapFlow(flow: Flow<Any?>): Flow<Any?> = flow.distinctUntilChanged()
}

/**
 * Stored state of the today and upcoming widgets: Glance's preferences DataStore per widget
 * (`appWidget-<id>`).
 */
class StandardStateDefinition : GlanceStateDefinition<Preferences> {
    override suspend fun getDataStore(context: Context, fileKey: String): DataStore<Preferences> =
        PreferencesGlanceStateDefinition.getDataStore(context, fileKey)

    override fun getLocation(context: Context, fileKey: String): File =
        PreferencesGlanceStateDefinition.getLocation(context, fileKey)

    companion object {
        @JvmField
        val INSTANCE = StandardStateDefinition()
    }
}

/** Stored state of the week-strip widget: a preferences DataStore of its own (`week-appWidget-<id>`). */
class WeekStateDefinition : GlanceStateDefinition<Preferences> {
    override suspend fun getDataStore(context: Context, fileKey: String): DataStore<Preferences> =
        PreferencesGlanceStateDefinition.getDataStore(context, "week-$fileKey")

    override fun getLocation(context: Context, fileKey: String): File =
        PreferencesGlanceStateDefinition.getLocation(context, "week-$fileKey")

    companion object {
        @JvmField
        val INSTANCE = WeekStateDefinition()
    }
}

/** Data of the today and week-strip widgets. */
object WidgetDataLoader {
    /** Today's events of widget [id]. */
    suspend fun loadToday(context: Context, id: GlanceId): ThemedResult =
        CalendarWidgetUtils.loadMonthData(context, CalendarWidgetUtils.loadWidgetRequest(context, id), ConfigCallback(null, 0))

    /** The events of the week of today, from the first day of the week on. */
    suspend fun loadWeek(context: Context, id: GlanceId): ThemedResult =
        CalendarWidgetUtils.loadMonthData(context, CalendarWidgetUtils.loadWidgetRequest(context, id), ConfigCallback(null, 1))
}

/**
 * The day range a widget lists, from (today, first day of week): kind 0 today only, kind 1 the
 * week of today, kind 2 today and the days of [config]'s agenda range.
 */
class ConfigCallback(private val config: CachedWidgetRequest?, private val kind: Int) : BiCallback {
    override fun invoke(today: Any?, firstDay: Any?): Any? {
        val day = today as LocalDate
        return when (kind) {
            0 -> DatePair(day, day)
            1 -> {
                val range = CalendarWidgetUtils.weekRangeOf(day, firstDay as LocaleInfo)
                DatePair(range.start, range.end)
            }
            else -> {
                val days = config?.options?.span?.days ?: AgendaRange.DEFAULT.days
                DatePair(day, day.plus(DatePeriod(days = maxOf(days - 1, 0))))
            }
        }
    }
}

/** The first and last day of a day range (both included). */
data class DatePair(val start: LocalDate, val end: LocalDate) {
    fun first(): LocalDate = start
    fun second(): LocalDate = end
}

/** Countdown widget data (see the top-level functions of CountdownUtils.kt). */
object CountdownUtils {
    suspend fun updateWidget(context: Context, glanceId: GlanceId): WidgetResult =
        unnamed.updateWidget(context, glanceId)
}

/** The month+day widget's data for [month] (a month index), cached per widget and stamp. */
suspend fun loadMonthDay(context: Context, session: WidgetSession, month: Int, refreshStamp: Long): Any? =
    CalendarWidgetUtils.loadCachedWidgetData(context, session.id, month, refreshStamp, null)

/** Today's date with the widget theme (quick-add widget). */
suspend fun loadToday(context: Context): ThemedResult = CalendarWidgetUtils.loadToday(context)
