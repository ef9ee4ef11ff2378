package unnamed

import android.content.Context
import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.produceState
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.LocalContext
import androidx.glance.appwidget.cornerRadius
import androidx.glance.appwidget.lazy.LazyColumn
import androidx.glance.background
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import de.pelrelor.calendula.R

/*
 * What ComposableVariantLambda (compose's; the content switch of the Today, Upcoming
 * and WeekStrip widgets) hands on to: the producers that load a widget's data
 * again when the widget data version changes, ObservableArgsHolder.produce (produceState over
 * them), the widget root, and StateContentLambda, which draws the loaded days with the
 * agenda pieces of AgendaUiUtils.
 */

/** A variant's loaded data (a ThemedResult of WeekState or EmptyWeek). */
typealias ContentState = State<Any?>

/** Loads a widget's data again: kind 2 the Today widget, 3 the WeekStrip widget. */
class ContentProducer(
    private val context: Context,
    private val id: GlanceId,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? =
        if (kind == 2) WidgetDataLoader.loadToday(context, id) else WidgetDataLoader.loadWeek(context, id)
}

/** Loads the Upcoming widget's events again, over its stored agenda range. */
class AlternateContentProducer(
    private val context: Context,
    private val id: GlanceId,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val config = CalendarWidgetUtils.loadConfig(context, id)
        return CalendarWidgetUtils.loadEvents(context, config, ConfigCallback(config, 2))
    }
}

/**
 * produceState: starts at the holder's value and runs [producer] (a ContentProducer) again when
 * [keys] (the widget data version) or the holder's keys change.
 */
@Suppress("UNCHECKED_CAST")
fun ObservableArgsHolder.produce(keys: Array<Any?>, producer: ContentModifier, composer: Composer): ContentState =
    callComposable(composer) {
        val load = producer as suspend () -> Any?
        val allKeys = ArrayList<Any?>(keys.asList()).apply { this@produce.keys?.let { addAll(it as List<Any?>) } }
        produceState((state as State<Any?>).value, *allKeys.toTypedArray()) { value = load() }
    }

/** The root of the Today, Upcoming and WeekStrip widgets: the content in the Glance theme. */
object WidgetScreen {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun show(content: Any, composer: Composer, changed: Int) = callComposable(composer) {
        val body = content as Function2<Composer, Int, Any?>
        GlanceTheme { body(currentComposer, 0) }
    }
}

/** A widget's UI over its loaded [state]: kind 4 Today, 5 Upcoming, 6 WeekStrip. */
class StateContentLambda(private val state: ContentState, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = callComposable(composer) {
        if (kind == 6) WeekStripBody(state.value) else DayListContent(state.value, kind)
    }
}

/**
 * The WeekStrip widget's body: WeekViewLambda kind 0 over the loaded week (the
 * week of today, today selected); without calendar access the permission message.
 */
@Composable
private fun WeekStripBody(value: Any?) {
    val week = (value as? ThemedResult)?.value as? WeekState
    if (week == null) {
        DayListContent(value, 6)
        return
    }
    val events = week.sections.flatMap { it.events }.distinct()
    val state: WeekUiState = if (events.isEmpty()) WeekEmpty else WeekLoaded(WeekData(week.start, week.firstDay, events))
    Column(GlanceModifier.fillMaxSize().background(GlanceTheme.colors.widgetBackground).cornerRadius(16.dp)) {
        WeekViewLambda(state, week.today, CalendarWidgetUtils.toMonthIndex(week.start), week.compact).invoke(currentComposer, 0)
    }
}

/**
 * The days of a WeekState drawn with AgendaUiUtils' day headers and event rows (as the agenda
 * widget draws them); the WeekStrip lists every day of the week, the others only days with events.
 */
@Composable
private fun DayListContent(value: Any?, kind: Int) {
    val week = (value as? ThemedResult)?.value as? WeekState
    val style = AgendaStyles.bySize[(if (week?.compact == true) WidgetSize.SMALL else WidgetSize.MEDIUM).ordinal]
    val dark = (LocalContext.current.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
        Configuration.UI_MODE_NIGHT_YES
    Column(GlanceModifier.fillMaxSize().background(GlanceTheme.colors.widgetBackground).cornerRadius(16.dp).padding(8.dp, 6.dp)) {
        val composer = currentComposer
        if (week == null) {
            AgendaUiUtils.agendaMessageBox(R.string.permission_request_message, style, composer, 0)
            return@Column
        }
        if (week.sections.all { it.events.isEmpty() }) {
            AgendaUiUtils.agendaMessageBox(if (kind == 6) R.string.widget_week_empty else R.string.no_upcoming_events, style, composer, 0)
            return@Column
        }
        val days = if (kind == 6) week.sections else week.sections.filter { it.events.isNotEmpty() }
        val maxRows = week.options.maxRows
        // The days scroll in a list: a Column draws only its first 10 children.
        LazyColumn(GlanceModifier.defaultWeight()) {
            var rows = 0
            for (section in days) {
                if (maxRows in 1..rows) break
                item { AgendaUiUtils.agendaDayHeader(section.date, week.today, style, currentComposer, 0) }
                for (event in section.events) {
                    if (maxRows in 1..rows) break
                    item {
                        AgendaUiUtils.agendaEventRow(
                            event, week.today, section.date == week.today, dark, week.options.showLocation && !week.compact,
                            event.end < week.now, style, currentComposer, 0,
                        )
                    }
                    rows++
                }
            }
        }
    }
}
