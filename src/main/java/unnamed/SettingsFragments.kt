package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.pelrelor.calendula.R
import java.util.Locale

// Small pieces of the lowered settings screens (ScreenContent.java and its neighbours).

/** Which edge an anchored panel sits at. */
enum class VerticalEdge { Top, Bottom }

@Suppress("UNCHECKED_CAST")
private fun <T> st(value: Any?): MutableState<T> = value as MutableState<T>

@Composable
private fun slot(f: Any?) {
    @Suppress("UNCHECKED_CAST")
    (f as Function2<Composer, Int, Any?>?)?.invoke(currentComposer, 0)
}

/** Kind 26: opens the picker (its shown flag becomes true). */
class ScreenStateAction(private val state: Any?, private val kind: Byte) : ComposeScope {
    override fun invoke(): Any? {
        when (kind.toInt()) {
            26 -> st<Any?>(state).value = true
            else -> throw IllegalStateException("ScreenStateAction: no body for kind $kind")
        }
        return Unit
    }
}

/** Kind 5: selects the segmented option (the state takes it). */
class ActionCallbackFactory(private val option: Any?, private val state: Any?, private val kind: Byte) : ComposeScope {
    override fun invoke(): Any? {
        when (kind.toInt()) {
            5 -> st<Any?>(state).value = option
            else -> throw IllegalStateException("ActionCallbackFactory: no body for kind $kind")
        }
        return Unit
    }
}

/** Opens a settings section: kind 20 the widgets, kind 14 the licences. */
class Wrapper(private val state: Any?, private val kind: Byte) : ComposeScope {
    override fun invoke(): Any? {
        st<Any?>(state).value = when (kind.toInt()) {
            20 -> SettingsSection.Widgets
            14 -> SettingsSection.Licences
            else -> throw IllegalStateException("Wrapper: no body for kind $kind")
        }
        return Unit
    }
}

/**
 * Option labels (R8-merged): kind 26 draws a segmented option's clock choice (composable content); kinds 17-24
 * give the text of a choice in the calendar view page's sheets (AppUtilsKt.SingleSelectDialog label / supporting
 * text: (option, composer, changed) -> String?).
 */
class OptionLabel(private val option: Any?, private val kind: Byte) : Function2<Any?, Any?, Any?>, Function3<Any?, Any?, Any?, Any?> {
    constructor(kind: Byte) : this(null, kind)

    override fun invoke(composer: Any?, changed: Any?): Any? = invoke(null, composer, changed)

    override fun invoke(value: Any?, composer: Any?, changed: Any?): Any? = callComposable(composer as Composer) {
        when (kind.toInt()) {
            26 -> {
                Text(stringResource(when (option as SettingsList) {
                    SettingsList.System -> R.string.time_format_system
                    SettingsList.H12 -> R.string.time_format_12h
                    SettingsList.H24 -> R.string.time_format_24h
                }))
                Unit
            }
            else -> ViewsLabels.label(kind.toInt(), value, currentComposer)
        }
    }
}

/** Kind 7: the anchored panel's content, the state's text. */
class StateBoundContent(private val state: Any?, private val kind: Byte) : EditorLambda() {
    @Composable override fun Content(scope: Any?) {
        when (kind.toInt()) {
            7 -> Text(st<Any?>(state).value?.toString() ?: "", Modifier.padding(16.dp), style = MaterialTheme.typography.bodyMedium)
            else -> throw IllegalStateException("StateBoundContent: no body for kind $kind")
        }
    }
}

/** A boxed TextAlign (TextLambda0(3) = centered). */
class TextLambda0(value: Int) : TextAlignValue(value)

/** Holder of material3 Text at the lowered argument list (as Texts.text). */
object MaterialTextDefaults {
    @JvmStatic
    @JvmName("text")
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: androidx.compose.ui.text.font.FontStyle?,
        fontWeight: androidx.compose.ui.text.font.FontWeight?, letterSpacing: Long, decoration: androidx.compose.ui.text.style.TextDecoration?,
        align: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        style: androidx.compose.ui.text.TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = Texts.text(text, modifier, color, fontSize, fontStyle, fontWeight, letterSpacing, decoration, align, lineHeight, overflow, softWrap,
        maxLines, minLines, style, composer, changed, changed1, defaults)
}

object ComposerUtils {
    @JvmStatic fun currentLocale(composer: Composer): Locale = EditorDefaults.currentLocale(composer)
}

/** Holder of the segmented button shapes. */
object SegmentShapes {
    @JvmStatic fun itemShape(index: Int, count: Int, composer: Composer): Shape =
        callComposable(composer) { SegmentedButtonDefaults.itemShape(index, count) }
}

/** Holder of material3 SegmentedButton in a single-choice row (row scope, selected, onClick, shape, ..., icon, label). */
object SegmentedRow {
    @JvmStatic
    @OptIn(ExperimentalMaterial3Api::class)
    fun button(row: SingleChoiceSegmentedButtonRowScope, selected: Boolean, onClick: Function0<*>, shape: Shape, modifier: Modifier?,
               @Suppress("UNUSED_PARAMETER") enabled: Boolean, @Suppress("UNUSED_PARAMETER") colors: Any?, @Suppress("UNUSED_PARAMETER") border: Any?,
               @Suppress("UNUSED_PARAMETER") interaction: Any?, icon: Any?, label: Any?, composer: Composer,
               @Suppress("UNUSED_PARAMETER") changed: Int, @Suppress("UNUSED_PARAMETER") changed1: Int, @Suppress("UNUSED_PARAMETER") defaults: Int) =
        callComposable(composer) {
            with(row) {
                SegmentedButton(selected, { onClick.invoke() }, shape, modifier ?: Modifier,
                    icon = { if (icon == null) SegmentedButtonDefaults.Icon(selected) else slot(icon) }, label = { slot(label) })
            }
        }
}

/** Holder of composable slots the lowered settings code takes from a shared table. */
object ContentValuesReader {
    // The .ics text helpers of the writers and the import (IcsWriter, SwitchFunction 23).
    /** A TEXT value escaped for an .ics file. */
    @JvmStatic
    fun escapeText(text: String): String = EventProjection.escape(text)

    /** An .ics content line (name, parameters, value), or null when the line is none. */
    @JvmStatic
    fun parseValue(line: String): ContentLine? = EventProjection.R(line)

    // The calendar fields of a settings file (CalendarAccountParser; read by JsonSupport).
    @JvmStatic fun requireString(data: kotlinx.serialization.json.JsonObject, key: String): String = JsonSupport.requireString(data, key)
    @JvmStatic fun optString(data: kotlinx.serialization.json.JsonObject, key: String): String? = JsonSupport.optString(data, key)
    @JvmStatic fun optBoolean(data: kotlinx.serialization.json.JsonObject, key: String): Boolean? = JsonSupport.optBoolean(data, key)
    @JvmStatic fun optElement(data: kotlinx.serialization.json.JsonObject, key: String): kotlinx.serialization.json.JsonElement? = JsonSupport.optElement(data, key)
    @JvmStatic fun optArray(data: kotlinx.serialization.json.JsonObject, key: String): kotlinx.serialization.json.JsonArray? = JsonSupport.optArray(data, key)
    @JvmStatic fun optList(data: kotlinx.serialization.json.JsonObject, key: String): ArrayList<Int>? = JsonSupport.optList(data, key)

    /**
     * A calendar's reminder row (StatusContent): its own reminders ([state], ComposeHelpersKt.getValueState
     * of the per-calendar overrides) or the [defaults]; a click hands [allDay] to [onClick] (the picker).
     */
    @JvmStatic
    fun render(@Suppress("UNUSED_PARAMETER") calendarId: Long, allDay: Boolean, state: Any?, defaults: List<*>?, position: Any?,
               color: Long, onClick: Function1<*, *>, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) = callComposable(composer) {
        val own: List<*>? = when (state) {
            is ComposeHelpersKt.ListValue -> state.values
            is ComposeHelpersKt.EmptyValue -> emptyList<Any?>()
            else -> null
        }
        val shown = own ?: defaults.orEmpty()
        val text = if (shown.isEmpty()) "—" else shown.joinToString { "$it min" }
        @Suppress("UNCHECKED_CAST")
        SettingsRows.row(stringResource(if (allDay) R.string.import_all_day_reminder_label else R.string.event_field_reminders), position, null,
            if (own == null) "$text (${stringResource(R.string.default_calendar_automatic)})" else text, false, false,
            ColorOverride.ColorOverrideImpl(color), null, 0f, false, null, null, { (onClick as Function1<Any?, Any?>).invoke(allDay) }, false,
            currentComposer, 0, 0, 0)
    }

    /** The text of the picker button: "Change". */
    @JvmField val pickerContent: ComposableLambdaWrapper = ComposableLambdaWrapper(5, false, TextSlotOf("…"))
    /** Segmented buttons use their default check icon. */
    @JvmField val segmentIcon: ComposableLambdaWrapper? = null
    /** The content of the restore button. */
    @JvmField val buttonContent: ComposableLambdaWrapper = ComposableLambdaWrapper(7, false, TextSlot(R.string.action_restore, 0))

    /** The heading of a settings section (kind 0: backup). */
    @JvmStatic fun sectionHeader(@Suppress("UNUSED_PARAMETER") kind: Int, composer: Composer) = callComposable(composer) {
        Text(stringResource(R.string.action_back_up), Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.titleSmall)
    }

    /** An action's idle text. */
    @JvmStatic fun statusMessage(textRes: Int, @Suppress("UNUSED_PARAMETER") handler: Any?, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
        callComposable(composer) { Text(stringResource(textRes), Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.bodyMedium) }

    /** An action's outcome: its message, in the error color when it failed. */
    @JvmStatic fun statusResult(state: ActionStateDone, @Suppress("UNUSED_PARAMETER") handler: Any?, @Suppress("UNUSED_PARAMETER") flag: Boolean,
                                composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) = callComposable(composer) {
        Text(state.message ?: stringResource(if (state.success) R.string.event_status_done else R.string.event_status_error),
            Modifier.padding(horizontal = 16.dp),
            color = if (state.success) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.error)
    }
}

/** Holder of the picker button (a text button running onClick with the given content). */
object PickerWidgets {
    /** An outlined button running onClick with the given content. */
    @JvmStatic
    fun outlinedButton(onClick: Function0<*>, modifier: Modifier?, @Suppress("UNUSED_PARAMETER") enabled: Boolean, @Suppress("UNUSED_PARAMETER") shape: Any?,
                       @Suppress("UNUSED_PARAMETER") colors: Any?, @Suppress("UNUSED_PARAMETER") elevation: Any?, content: Any?, composer: Composer,
                       @Suppress("UNUSED_PARAMETER") changed: Int, @Suppress("UNUSED_PARAMETER") defaults: Int) = callComposable(composer) {
        androidx.compose.material3.OutlinedButton(onClick = { onClick.invoke() }, modifier = modifier ?: Modifier) { slot(content) }
    }

    @JvmStatic
    fun showPicker(onClick: Function0<*>, modifier: Modifier?, @Suppress("UNUSED_PARAMETER") enabled: Boolean, @Suppress("UNUSED_PARAMETER") shape: Any?,
                   @Suppress("UNUSED_PARAMETER") colors: Any?, @Suppress("UNUSED_PARAMETER") elevation: Any?, content: Any?, composer: Composer,
                   @Suppress("UNUSED_PARAMETER") changed: Int, @Suppress("UNUSED_PARAMETER") defaults: Int) = callComposable(composer) {
        TextButton(onClick = { onClick.invoke() }, modifier = modifier ?: Modifier) { slot(content) }
    }
}

/** The links to the widget (kind 0) and licence (kind 1) sections of the settings. */
object SettingsRows {
    /** The heading of a settings section with its [title] (CalendarScreenLambda's calendar settings list). */
    @JvmStatic fun sectionHeader(title: String, modifier: Modifier?, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) = callComposable(composer) {
        Text(title, (modifier ?: Modifier).padding(horizontal = 16.dp, vertical = 8.dp), style = MaterialTheme.typography.titleSmall,
            color = MaterialTheme.colorScheme.primary)
    }

    /**
     * A settings row (the lowered pages' 18-argument row): [title], [subtitle], an optional trailing
     * [icon] slot, text in [colors] (a ColorOverride), clickable when [onClick] is given. The
     * remaining flags of the lowered signature do not change how it is drawn.
     */
    @JvmStatic
    fun row(title: String, @Suppress("UNUSED_PARAMETER") position: Any?, modifier: Modifier?, subtitle: String?,
            @Suppress("UNUSED_PARAMETER") b1: Boolean, @Suppress("UNUSED_PARAMETER") b2: Boolean, colors: Any?,
            @Suppress("UNUSED_PARAMETER") x: Any?, @Suppress("UNUSED_PARAMETER") alpha: Float, @Suppress("UNUSED_PARAMETER") b3: Boolean,
            @Suppress("UNUSED_PARAMETER") leading: Any?, icon: Any?, onClick: Function0<*>?, @Suppress("UNUSED_PARAMETER") b4: Boolean,
            composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, @Suppress("UNUSED_PARAMETER") changed1: Int,
            @Suppress("UNUSED_PARAMETER") defaults: Int) = callComposable(composer) {
        val color = (colors as? ColorOverride.ColorOverrideImpl)?.let { androidx.compose.ui.graphics.Color(it.color.toULong()) }
            ?: androidx.compose.ui.graphics.Color.Unspecified
        val base = (modifier ?: Modifier).fillMaxWidth()
        Row((if (onClick != null) base.clickable { onClick.invoke() } else base).padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically) {
            androidx.compose.foundation.layout.Column(Modifier.weight(1f)) {
                Text(title, style = MaterialTheme.typography.bodyLarge, color = color)
                if (subtitle != null) Text(subtitle, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            if (icon != null) slot(icon)
        }
    }

    @JvmStatic
    fun sectionLink(kind: Int, onClick: Function0<*>, composer: Composer, selected: Boolean) = callComposable(composer) {
        // [selected] highlights the link of the open section.
        Row(Modifier.fillMaxWidth().clickable { onClick.invoke() }.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(if (kind == 0) R.string.settings_widgets_title else R.string.settings_about_licenses_title), Modifier.weight(1f),
                color = if (selected) MaterialTheme.colorScheme.primary else androidx.compose.ui.graphics.Color.Unspecified)
            Icon(Icons.Filled.KeyboardArrowRight, null)
        }
    }

    /** A panel anchored to [edge] holding [content]. */
    @JvmStatic
    fun anchored(edge: VerticalEdge, modifier: Modifier?, content: Any?, composer: Composer) = callComposable(composer) {
        Box(Modifier.fillMaxWidth().then(modifier ?: Modifier),
            contentAlignment = if (edge == VerticalEdge.Top) Alignment.TopCenter else Alignment.BottomCenter) { slot(content) }
    }
}
