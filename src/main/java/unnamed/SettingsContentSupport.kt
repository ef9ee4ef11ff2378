package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.pelrelor.calendula.R

// Pieces of the lowered settings content bodies (SettingsContent.java).

/** Where a settings action (export, restore...) stands. */
abstract class ActionState

/** Nothing has run yet. */
object ActionStateIdle : ActionState()

/** The action ran: [success] and an optional [message] to show. */
class ActionStateDone(@JvmField val success: Boolean, @JvmField val message: String?) : ActionState()

/** Arrangement constants (R8-merged holder). */
object TargetResolver {
    /** kotlin.io.closeFinally (SafFileHelper): closes [closeable], a failure of the close added to [cause]. */
    @JvmStatic
    fun closeFinally(closeable: java.io.Closeable?, cause: Throwable?) {
        if (closeable == null) return
        if (cause == null) closeable.close() else try { closeable.close() } catch (e: Throwable) { cause.addSuppressed(e) }
    }
    @JvmField val START: Arrangement.Horizontal = Arrangement.Start
    @JvmField val TOP: Arrangement.Vertical = Arrangement.Top

    // (WeekViewLambda's week content): the [events] on the days [first]..[last]
    // (zone [zone]), each with its first and last day in that range, by first day.
    @JvmStatic
    fun resolve(first: kotlinx.datetime.LocalDate, last: kotlinx.datetime.LocalDate, events: List<*>, zone: kotlinx.datetime.TimeZone): java.util.ArrayList<SlotEntry> {
        val spans = LinkedHashMap<CountdownEvent, kotlin.Pair<kotlinx.datetime.LocalDate, kotlinx.datetime.LocalDate>>()
        for (section in EventGrouping.groupByDay(first, last, events, zone)) {
            for (event in section.events) spans[event] = (spans[event]?.first ?: section.date) to section.date
        }
        return spans.entries.sortedBy { it.value.first }.mapTo(java.util.ArrayList()) { SlotEntry(it.key, it.value.first, it.value.second) }
    }
}

/** Holder of a switch row control (checked, onChange, modifier, enabled). */
object CollectionArrays {
    @JvmStatic
    fun switchRow(checked: Boolean, onChange: Function1<*, *>?, modifier: Modifier?, enabled: Boolean, @Suppress("UNUSED_PARAMETER") colors: Any?,
                  composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, @Suppress("UNUSED_PARAMETER") defaults: Int) =
        callComposable(composer) {
            @Suppress("UNCHECKED_CAST")
            Switch(checked, (onChange as Function1<Boolean, Any?>?)?.let { f -> { v: Boolean -> f(v); Unit } }, modifier ?: Modifier, enabled = enabled)
        }
}

/** Kinds 15/16: flips a boolean setting state (the row's switch). */
class FlowAction(private val state: Any?, @Suppress("UNUSED_PARAMETER") private val kind: Byte) : ComposeScope {
    override fun invoke(): Any? {
        @Suppress("UNCHECKED_CAST")
        val flag = state as MutableState<Any?>
        flag.value = !(flag.value as Boolean? ?: false)
        return Unit
    }
}

/** Holder of a text button (label, action, modifier). */
object ButtonRows {
    @JvmStatic
    fun textButton(@Suppress("UNUSED_PARAMETER") changed: Int, @Suppress("UNUSED_PARAMETER") defaults: Int, action: Function0<*>, composer: Composer,
                   @Suppress("UNUSED_PARAMETER") icon: Any?, modifier: Modifier?, label: String, @Suppress("UNUSED_PARAMETER") flag: Boolean) =
        callComposable(composer) { TextButton({ action.invoke() }, modifier ?: Modifier) { Text(label) } }
}

/** The label of a calendar account type. */
object AccountTypeLabels {
    @JvmStatic
    fun label(type: String?, composer: Composer): String = callComposable(composer) {
        when (type) {
            null, "" -> stringResource(R.string.account_type_calendar)
            "LOCAL" -> stringResource(R.string.account_type_local)
            "com.google" -> stringResource(R.string.account_type_google)
            "com.android.exchange", "com.google.android.gm.exchange" -> stringResource(R.string.account_type_exchange)
            else -> type.substringAfterLast('.').replaceFirstChar { it.uppercase() }
        }
    }
}

/** A calendar row's switch: on while the calendar is switched on; onToggle(entry, checked). */
class EntryToggle(private val entry: Any?, private val enabled: Boolean, private val onToggle: Any?) : EditorLambda() {
    @Composable override fun Content(scope: Any?) {
        val calendar = entry as CalendarEntry
        Switch(calendar.visible, { checked ->
            @Suppress("UNCHECKED_CAST")
            (onToggle as Function2<Any?, Any?, Any?>).invoke(calendar, checked)
        }, enabled = enabled)
    }
}

/** Kind 5: a calendar's color dot. */
class EntryIcon(private val entry: Any?, @Suppress("UNUSED_PARAMETER") kind: Byte) : EditorLambda() {
    @Composable override fun Content(scope: Any?) {
        Box(Modifier.size(16.dp).background(Color((entry as CalendarEntry).color), CircleShape))
    }
}

/** A tab indicator's width and color. */
class IndicatorSpec(@JvmField val width: Float, @JvmField val color: Long)

/** Draws a tab indicator line. */
object IndicatorDefaults {
    fun draw(@Suppress("UNUSED_PARAMETER") holder: Any?, modifier: Modifier?, spec: IndicatorSpec?, selected: Boolean, color: Long,
             composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) = callComposable(composer) {
        val tint = when {
            color != 0L -> Color(color.toULong())
            spec != null && spec.color != 0L -> Color(spec.color.toULong())
            else -> MaterialTheme.colorScheme.primary
        }
        if (selected) Box((modifier ?: Modifier).fillMaxWidth().height(3.dp).background(tint, RoundedCornerShape(2.dp)))
    }
}

/** A widget preview's state: its title, text scale and whether it is dark. */
class CalendarScreenState(@JvmField val title: String, @JvmField val style: ScaledSize, @JvmField val dark: Boolean)

/** A text size (sp) with the font scale applied. */
class ScaledSize(@JvmField val textSize: Float)

/** A light and a dark color of a swatch. */
class ColorPair(@JvmField val light: Long, @JvmField val dark: Long)

object ColorSelector {
    @JvmStatic fun pick(light: Long, dark: Long, @Suppress("UNUSED_PARAMETER") composer: Composer): ColorPair = ColorPair(light, dark)
}

/** Preview titles and color swatches of the widget settings. */
object SwatchViews {
    @JvmStatic fun title(text: String, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
        callComposable(composer) { Text(text, style = MaterialTheme.typography.titleSmall) }

    @JvmStatic fun swatch(colors: ColorPair, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) = callComposable(composer) {
        Row {
            Box(Modifier.size(12.dp).background(Color(colors.light.toULong()), CircleShape))
            Box(Modifier.size(12.dp).background(Color(colors.dark.toULong()), CircleShape))
        }
    }
}
