package unnamed

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.pelrelor.calendula.R
import java.time.format.TextStyle
import java.util.Locale

// The gaps of the calendar views' settings list (CalendarScreenLambda, the list CalendarSettingsKt
// shows): row values, the callbacks that open its sheets, the custom-hours switch and the two
// reorderable lists (quick views, drawer order).

/** Row values of the calendar settings list. */
object SettingsLabels {
    /** The week start row: the fixed day's name, or "System default" for the locale's. */
    @JvmStatic fun durationLabel(weekStart: WeekStart, composer: Composer): String = callComposable(composer) {
        when (weekStart) {
            is FixedWeekStart -> weekStart.day.getDisplayName(TextStyle.FULL, Locale.getDefault())
            else -> stringResource(R.string.time_format_system)
        }
    }

    /** An hour of the custom-hours rows in the user's time format (24:00 for the end of the day). */
    @JvmStatic fun hourLabel(hour: Int, composer: Composer): String {
        val use24 = callComposable(composer) { (TimeFormats.LOCAL_24_HOUR as androidx.compose.runtime.CompositionLocal<*>).current as Boolean }
        return if (hour >= 24) "24:00" else TimeFormats.formatTime(hour, 0, use24, Locale.getDefault())
    }

    /** The past events row (agenda_past_event_display). */
    @JvmStatic fun groupingLabel(display: PastEventDisplay): Int = when (display) {
        PastEventDisplay.SHOW -> R.string.past_event_display_show
        PastEventDisplay.DIM -> R.string.past_event_display_dim
        PastEventDisplay.HIDE -> R.string.past_event_display_hide
    }
}

/** Capitalizes a row value in the given locale (day names are lower case in some languages). */
object TextJoiner {
    @JvmStatic fun join(text: String, locale: Locale): String = text.replaceFirstChar { it.titlecase(locale) }
}

/** The locale the row values are written in. */
object FormatHelpers {
    @JvmStatic fun separator(composer: Composer): Locale = EditorDefaults.currentLocale(composer)

    /** Data-class toString: the first two int fields with their labels and the next label, to go on with. */
    @JvmStatic fun buildFields(label: String, value: Int, label2: String, value2: Int, label3: String): StringBuilder =
        StringBuilder(label).append(value).append(label2).append(value2).append(label3)
}

/** The agenda range row: "<n> days". */
object RangeLabels {
    @JvmStatic fun label(range: AgendaRange, composer: Composer): String = callComposable(composer) {
        pluralStringResource(R.plurals.visible_days_count, range.days, range.days)
    }
}

/** The month layout row (month_view_style). */
object MonthLabels {
    @JvmStatic fun labelRes(style: MonthViewStyle): Int = when (style) {
        MonthViewStyle.Paged -> R.string.onboarding_month_paged
        MonthViewStyle.Continuous -> R.string.onboarding_month_continuous
    }
}

/** The timeline row (timeline_scale): the preset's name, the custom hour height or the hours shown. */
object OptionLabels {
    @JvmStatic fun label(scale: TimelineScale, composer: Composer): String = when (scale) {
        is CustomTimelineScale -> "${scale.hourHeightDp.toInt()} dp"
        is HourRangeScale -> SettingsLabels.hourLabel(scale.startHour, composer) + " \u2013 " + SettingsLabels.hourLabel(scale.endHour, composer)
        else -> TimelineScale.encode(scale).replaceFirstChar { it.titlecase(Locale.getDefault()) }
    }
}

/** A settings row's click: shows its sheet (the sheet's visibility state, CalendarSettingsKt). */
class SettingsDialogLambda(private val sheet: MutableState<Any?>, @Suppress("UNUSED_PARAMETER") kind: Byte) : Function0<Unit> {
    override fun invoke() {
        sheet.value = true
    }
}

/** Kind 1: the custom hours switch (timeline_hours_enabled; the hours themselves stay). */
class FlagToggleLambda(
    private val viewModel: SettingsViewModel,
    @Suppress("UNUSED_PARAMETER") hours: SettingsFlags,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : Function1<Any?, Unit> {
    override fun invoke(enabled: Any?) {
        viewModel.update(AppSettings.timelineHoursEnabled, enabled as Boolean)
    }
}

/** The key of a reorderable item (kind 27: a quick view, 28: a drawer page): the page itself. */
class KeyLambda(@Suppress("UNUSED_PARAMETER") kind: Byte) : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? = item
}

/** A reordered list is stored: kind 11 the quick views (checked ones, in the new order), 12 the drawer order. */
class ReorderLambda(private val viewModel: SettingsViewModel, private val kind: Byte) : Function1<Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(order: Any?) {
        val kinds = order as List<PageKind>
        when (kind.toInt()) {
            11 -> {
                val shown = viewModel.uiState.value.let { (it as? SettingsModel2)?.listSettings?.views } ?: emptyList()
                viewModel.update(AppSettings.quickSwitchViews, kinds.map { it.name }.filter { it in shown })
            }
            12 -> viewModel.update(AppSettings.drawerViewOrder, kinds)
            else -> throw IllegalStateException("ReorderLambda: no body for kind $kind")
        }
    }
}

/** A quick view's row: its name and whether the toolbar shows it. */
class ItemContentLambda(private val config: QuickSwitchConfig, private val viewModel: SettingsViewModel) :
    Function3<Any?, Composer, Int, Unit> {
    override fun invoke(item: Any?, composer: Composer, changed: Int) = callComposable(composer) {
        val kind = item as PageKind
        val checked = kind.name in config.views
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(PageKindLabels.titleRes(kind)), Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
            Checkbox(checked, onCheckedChange = { on ->
                val names = config.items.map { it.name }.filter { if (it == kind.name) on else it in config.views }
                viewModel.update(AppSettings.quickSwitchViews, names)
            })
        }
    }
}

/**
 * A list whose rows are moved by a long press and drag ([onReorder] gets the new order). Rows are
 * drawn by [itemContent] (item, composer, changed), or show the page's name.
 */
object ReorderList {
    /** The plain row: the page's name. */
    @JvmField val DefaultItemContent: Function3<Any?, Composer, Int, Unit> = { item, composer, _ ->
        callComposable(composer) {
            val label = (item as? PageKind)?.let { stringResource(PageKindLabels.titleRes(it)) } ?: item.toString()
            Text(label, style = MaterialTheme.typography.bodyLarge)
        }
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun list(
        items: List<*>, key: Function1<*, *>, onReorder: Function1<*, *>, modifier: Modifier?,
        @Suppress("UNUSED_PARAMETER") spacing: Float, @Suppress("UNUSED_PARAMETER") elevation: Float,
        itemContent: Any, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int,
    ) = callComposable(composer) {
        val content = itemContent as Function3<Any?, Composer, Int, Any?>
        val keyOf = key as Function1<Any?, Any?>
        val reorder by rememberUpdatedState(onReorder as Function1<Any?, Any?>)
        var order by remember(items) { mutableStateOf(items.toList()) }
        var dragged by remember { mutableIntStateOf(-1) }
        var offset by remember { mutableFloatStateOf(0f) }
        var rowHeight by remember { mutableIntStateOf(1) }
        Column(modifier ?: Modifier, verticalArrangement = Arrangement.spacedBy(0.dp)) {
            order.forEachIndexed { index, item ->
                key(keyOf.invoke(item)) {
                    val moving = index == dragged
                    Surface(
                        Modifier.fillMaxWidth()
                            .onSizeChanged { rowHeight = it.height.coerceAtLeast(1) }
                            .graphicsLayer { translationY = if (moving) offset else 0f }
                            .pointerInput(item) {
                                detectDragGesturesAfterLongPress(
                                    onDragStart = { dragged = order.indexOf(item); offset = 0f },
                                    onDrag = { change, amount ->
                                        change.consume()
                                        offset += amount.y
                                        val from = dragged
                                        val to = (from + Math.round(offset / rowHeight)).coerceIn(0, order.lastIndex)
                                        if (from >= 0 && to != from) {
                                            order = order.toMutableList().apply { add(to, removeAt(from)) }
                                            offset -= (to - from) * rowHeight
                                            dragged = to
                                        }
                                    },
                                    onDragEnd = { dragged = -1; offset = 0f; reorder.invoke(order) },
                                    onDragCancel = { dragged = -1; offset = 0f },
                                )
                            },
                        tonalElevation = if (moving) 4.dp else 0.dp,
                    ) {
                        Row(Modifier.padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                            Icon(Icons.Filled.Menu, contentDescription = null, Modifier.padding(end = 16.dp).size(20.dp))
                            Row(Modifier.weight(1f)) { content.invoke(item, currentComposer, 0) }
                        }
                    }
                }
            }
        }
    }
}
