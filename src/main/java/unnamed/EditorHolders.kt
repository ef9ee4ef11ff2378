package unnamed

import android.content.Context
import android.net.Uri
import android.provider.ContactsContract
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import de.pelrelor.calendula.R
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.reflect.KClass

// Holders of the event editor's lowered UI (EventEditorComposables.java): library composables at
// the argument lists the lowered code uses, and the editor's own small UI pieces.

/** Padding, insets and text metrics of the editor. */
object EditorDefaults {
    @JvmStatic fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)
    @JvmStatic fun withInsets(modifier: Modifier, insets: WindowInsets): Modifier = modifier.windowInsetsPadding(insets)
    /** The keyboard's insets, so the focused field stays above it. */
    @JvmStatic fun systemInsets(composer: Composer): WindowInsets = callComposable(composer) { WindowInsets.ime }
    @JvmStatic fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float, @Suppress("UNUSED_PARAMETER") defaults: Int): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)
    @JvmStatic fun paddingHV(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)
    @JvmStatic fun paddingSides(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, @Suppress("UNUSED_PARAMETER") defaults: Int): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)
    @JvmStatic fun currentLocale(composer: Composer): Locale = callComposable(composer) {
        val locales = LocalConfiguration.current.locales
        if (locales.isEmpty) Locale.getDefault() else locales[0]
    }

    /** The font size of [style] packed as a TextUnit (type sp = 1 in the high word, the float bits low). */
    @JvmStatic fun fontSizeOf(style: TextStyle?): Long {
        val size = style?.fontSize ?: TextUnit.Unspecified
        if (size.type != TextUnitType.Sp) return 0L
        return (1L shl 32) or (java.lang.Float.floatToRawIntBits(size.value).toLong() and 0xffffffffL)
    }

    /** A packed sp size in dp at the density's font scale. */
    @JvmStatic fun spToDp(density: Density, packed: Long): Float =
        java.lang.Float.intBitsToFloat((packed and 0xffffffffL).toInt()) * density.fontScale

    @JvmField val dialogTitleContent: ComposableLambdaWrapper = ComposableLambdaWrapper(1, false, TextSlot(R.string.event_save_failed, 0))
    @JvmField val dialogTextContent: ComposableLambdaWrapper = ComposableLambdaWrapper(2, false, TextSlot(R.string.event_status_error, 1))
    @JvmField val promptTitleContent: ComposableLambdaWrapper = ComposableLambdaWrapper(3, false, TextSlot(R.string.import_default_reminder_label, 0))
    /** The icon of an option of the visibility list. */
    @JvmField val optionIconContent: ComposableLambdaWrapper = ComposableLambdaWrapper(4, false, OptionIcon())
}

/** A dialog title (kind 0) or body text (kind 1) from a string resource. */
class TextSlot(private val textRes: Int, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = callComposable(composer) {
        if (kind == 0) Text(stringResource(textRes)) else Text(stringResource(textRes), style = MaterialTheme.typography.bodyMedium)
    }
}

/** The lock icon shown next to restricted visibility options. */
class OptionIcon : (Any?, Composer, Int) -> Unit {
    override fun invoke(option: Any?, composer: Composer, changed: Int) = callComposable(composer) {
        if (option == Visibility.Private || option == Visibility.Confidential) {
            Icon(Icons.Filled.Lock, contentDescription = null)
        }
    }
}

/** The editor's form modifiers. */
object EditorModifiers {
    /** The form column fills the width. */
    @JvmField val DEFAULT: Modifier = Modifier.fillMaxWidth()
    @JvmStatic fun apply(modifier: Modifier, extra: Modifier): Modifier = modifier.then(extra)
}

/** Icons and section transitions of the editor. */
object EditorAssets {
    @JvmStatic fun scheduleIcon(): ImageVector = Icons.Filled.DateRange
    @JvmStatic fun enterTransition(composer: Composer): EnterTransition = fadeIn() + expandVertically()
    @JvmStatic fun exitTransition(composer: Composer): ExitTransition = fadeOut() + shrinkVertically()
}

object IconSet {
    @JvmStatic fun calendarIcon(): ImageVector = Icons.Filled.DateRange
    /** The check mark of a selected option card (WidgetUtils.OptionCard). */
    @JvmStatic fun check(): ImageVector = Icons.Filled.Check
    /** The add action of the calendar list's all-calendars section (CalendarScreenLambda variant 1). */
    @JvmStatic fun allCalendars(): ImageVector = Icons.Filled.Add

    // The trailing icons of the per-calendar reminder rows (StatusContent): open, settings, help, unmute.
    @JvmField val ICON_PRIMARY: @Composable () -> Unit = { Icon(Icons.Filled.KeyboardArrowRight, null) }
    @JvmField val ICON_SECONDARY: @Composable () -> Unit = { Icon(Icons.Filled.Settings, null) }
    @JvmField val ICON_TERTIARY: @Composable () -> Unit = { Icon(Icons.Filled.Info, null) }
    @JvmField val ICON_QUATERNARY: @Composable () -> Unit = { Icon(Icons.Filled.Notifications, null) }
}

/** Small editor UI helpers. */
object UiKit {
    /** The guest icon, built once by ContactRow. */
    @JvmField var personIcon: ImageVector? = null

    @JvmStatic fun focusable(composer: Composer, modifier: Modifier): Modifier = modifier.focusable()

    /** System back runs [onBack] while [enabled]... inverted: the lowered call passes `false` meaning "not disabled". */
    @JvmStatic fun onBackModifier(modifier: Modifier, onBack: Function0<*>, disabled: Boolean, composer: Composer,
                                  @Suppress("UNUSED_PARAMETER") changed: Int, @Suppress("UNUSED_PARAMETER") defaults: Int): Modifier {
        callComposable(composer) { BackHandler(enabled = !disabled) { onBack.invoke() } }
        return modifier
    }
}

object ThemeUtils {
    @JvmStatic fun isDarkTheme(composer: Composer): Boolean = callComposable(composer) { isSystemInDarkTheme() }
}

/** Calendar colors as the editor shows them. */
object EditorColors {
    /** Whether calendar colors are softened (the soften_calendar_colors setting). */
    @JvmField val LOCAL_COLOR_MODE: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf { true }

    /** A calendar's ARGB color for display: softened towards the background when [soften] is on. */
    @JvmStatic fun displayColor(argb: Int, dark: Boolean, soften: Boolean): Long {
        val color = Color(argb)
        if (!soften) return color.value.toLong()
        val background = if (dark) Color(0xFF121212) else Color.White
        return lerp(color, background, 0.15f).value.toLong()
    }
}

/** Holder of material3 Text at the lowered argument list (text, modifier, color, fontSize, fontStyle, fontWeight, letterSpacing, decoration, align, lineHeight, overflow, softWrap, maxLines, minLines, style). */
object Texts {
    @JvmStatic
    @JvmName("text")
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
        letterSpacing: Long, decoration: TextDecoration?, align: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = text(text, modifier, color, fontSize, fontStyle, fontWeight, letterSpacing, decoration, align as Any?, lineHeight, overflow, softWrap,
        maxLines, minLines, style, composer, changed, changed1, defaults)

    /** The same with the alignment as a TextAlign or a TextAlignValue (the app's boxed TextAlign). */
    @JvmStatic
    @JvmName("text")
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
        letterSpacing: Long, decoration: TextDecoration?, align: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ): Unit = callComposable(composer) {
        Text(
            text = text,
            modifier = modifier ?: Modifier,
            color = if (color == 0L) Color.Unspecified else Color(color.toULong()),
            fontSize = textUnit(fontSize),
            fontStyle = fontStyle,
            fontWeight = fontWeight,
            letterSpacing = textUnit(letterSpacing),
            textDecoration = decoration,
            textAlign = when (align) { is TextAlign -> align; is TextAlignValue -> align.toTextAlign(); else -> null },
            lineHeight = textUnit(lineHeight),
            overflow = if (overflow == 2) TextOverflow.Ellipsis else TextOverflow.Clip,
            softWrap = softWrap || defaults and (1 shl 11) != 0,
            maxLines = if (maxLines <= 0) Int.MAX_VALUE else maxLines,
            minLines = if (minLines <= 0) 1 else minLines,
            style = style ?: LocalTextStyle.current,
        )
    }

    private fun textUnit(packed: Long): TextUnit {
        val value = java.lang.Float.intBitsToFloat((packed and 0xffffffffL).toInt())
        return when (packed ushr 32) {
            1L -> TextUnit(value, TextUnitType.Sp)
            2L -> TextUnit(value, TextUnitType.Em)
            else -> TextUnit.Unspecified
        }
    }
}

object FontWeights {
    /** The weight of emphasised titles. */
    @JvmField val EMPHASIS: FontWeight = FontWeight.SemiBold
}

/** Holder of TextStyle.copy at the lowered argument list (only the weight is taken). */
object TextStyleHolder {
    @JvmStatic
    fun copy(style: TextStyle?, @Suppress("UNUSED_PARAMETER") color: Long, @Suppress("UNUSED_PARAMETER") fontSize: Long, fontWeight: FontWeight?,
             @Suppress("UNUSED_PARAMETER") fontStyle: Any?, @Suppress("UNUSED_PARAMETER") a: Long, @Suppress("UNUSED_PARAMETER") b: Long,
             @Suppress("UNUSED_PARAMETER") c: Any?, @Suppress("UNUSED_PARAMETER") defaults: Int): TextStyle =
        (style ?: TextStyle.Default).copy(fontWeight = fontWeight)
}

/** The 24-hour setting and time formatting of the editor. */
object LocalKeys {
    /** Times use the 24-hour clock: the stored time_format as the pages read it (TimeFormats' local, provided by MainScreen). */
    @Suppress("UNCHECKED_CAST")
    @JvmField val LOCAL_USE_24H: ProvidableCompositionLocal<Boolean> = TimeFormats.defaultFormat as ProvidableCompositionLocal<Boolean>

    @JvmStatic fun timeFormatter(use24Hour: Boolean, locale: Locale): DateTimeFormatter =
        DateTimeFormatter.ofPattern(if (use24Hour) "HH:mm" else "h:mm a", locale)
}

/** Vector icon building as the lowered icon code calls it. */
object PathBuilderFactory {
    @JvmStatic fun start(x: Float, y: Float): PathBuilder = PathBuilder().moveTo(x, y)
}

object VectorDefaults {
    @JvmField val FILL_TYPE: Int = 0
}

/** A solid fill color of an icon path. */
class SolidBrush(@JvmField val color: Long) {
    constructor(color: ColorValue) : this(color.value)
}

/** ImageVector.Builder at the lowered constructor (name, size in dp, viewport, tint, blend mode, autoMirror, defaults). */
class ImageVectorBuilder(
    name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float,
    @Suppress("UNUSED_PARAMETER") tint: Long, @Suppress("UNUSED_PARAMETER") blendMode: Int, autoMirror: Boolean,
    @Suppress("UNUSED_PARAMETER") defaults: Int,
) {
    private val builder = ImageVector.Builder(name, width.dp, height.dp, viewportWidth, viewportHeight, autoMirror = autoMirror)

    fun build(): ImageVector = builder.build()

    companion object {
        @JvmStatic fun addPath(builder: ImageVectorBuilder, nodes: List<PathNode>, brush: SolidBrush) {
            builder.builder.addPath(nodes, PathFillType.NonZero, "", SolidColor(Color(brush.color.toULong())))
        }
    }
}

/** The ViewModelStoreOwner of the composition. */
object ViewModelOwners {
    @JvmStatic fun current(composer: Composer): ViewModelStoreOwner? = callComposable(composer) { LocalViewModelStoreOwner.current }
}

object ComposeErrors {
    /** A `when` over a closed set met a value it does not list. */
    @JvmStatic fun invalidBranch(key: Int, @Suppress("UNUSED_PARAMETER") composer: Composer, @Suppress("UNUSED_PARAMETER") flag: Boolean): RuntimeException =
        IllegalStateException("Unexpected branch (group $key)")
}

/** Holder of material3 AlertDialog at the lowered argument list (no icon slot; tonal elevation default). */
object AlertDialogs {
    @JvmStatic
    fun alertDialog(
        onDismiss: Function0<*>, confirmButton: Function2<Composer, Int, *>, modifier: Modifier?,
        dismissButton: Function2<Composer, Int, *>?, title: Function2<Composer, Int, *>?, text: Function2<Composer, Int, *>?,
        shape: Shape?, containerColor: Long, iconColor: Long, titleColor: Long, textColor: Long, properties: DialogProperties?,
        composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) = callComposable(composer) {
        AlertDialog(
            onDismissRequest = { onDismiss.invoke() },
            confirmButton = { confirmButton.invoke(currentComposer, 0) },
            modifier = modifier ?: Modifier,
            dismissButton = dismissButton?.let { slot -> { slot.invoke(currentComposer, 0) } },
            title = title?.let { slot -> { slot.invoke(currentComposer, 0) } },
            text = text?.let { slot -> { slot.invoke(currentComposer, 0) } },
            shape = shape ?: androidx.compose.material3.AlertDialogDefaults.shape,
            containerColor = if (containerColor == 0L) androidx.compose.material3.AlertDialogDefaults.containerColor else Color(containerColor.toULong()),
            properties = properties ?: DialogProperties(),
        )
    }
}

/** Activity results and clickable modifiers of the editor. */
object ModifierUtils {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun rememberLauncherForResult(contract: ActivityResultContract<*, *>, onResult: Function1<*, *>, composer: Composer,
                                  @Suppress("UNUSED_PARAMETER") changed: Int): ActivityResultLauncher<Any?> =
        callComposable(composer) {
            // A DayPredicate that is also a () -> Any? (StateCallback) fails Kotlin's function-arity cast check: call it as the Java interface.
            rememberLauncherForActivityResult(contract as ActivityResultContract<Any?, Any?>) {
                if (onResult is DayPredicate) onResult.invoke(it) else (onResult as Function1<Any?, Any?>).invoke(it)
            }
        }

    @JvmName("clickable")
    @JvmStatic fun clickable(modifier: Modifier, enabled: Boolean, label: String?, role: Role?, onClick: Function0<*>,
                             @Suppress("UNUSED_PARAMETER") defaults: Int): Modifier =
        modifier.clickable(enabled = enabled, onClickLabel = label, role = role) { onClick.invoke() }
}

/**
 * R8-merged activity result contracts. Int kinds (the editor): 4 picks an .ics file (Uri), 5 picks a
 * contact's e-mail address (Uri of the e-mail row). Byte kinds (other merged classes): 3 and 4 request
 * a runtime permission — a String input gives a Boolean (granted), a String array gives a
 * Map<String, Boolean>. areEqual is Kotlin's null-safe equality.
 */
class ResultContract private constructor(private val kind: Int, private val permission: Boolean) : ActivityResultContract<Any?, Any?>() {
    constructor(kind: Int) : this(kind, false)
    constructor(kind: Byte) : this(kind.toInt(), true)

    private var multiple = false

    @Suppress("UNCHECKED_CAST")
    override fun createIntent(context: Context, input: Any?): android.content.Intent = when {
        permission -> {
            multiple = input is Array<*>
            lastMultiple[kind] = multiple
            if (multiple) ActivityResultContracts.RequestMultiplePermissions().createIntent(context, input as Array<String>)
            else ActivityResultContracts.RequestPermission().createIntent(context, input as String)
        }
        kind == 4 -> ActivityResultContracts.OpenDocument().createIntent(context, arrayOf("text/calendar", "application/octet-stream", "text/plain"))
        kind == 5 -> android.content.Intent(android.content.Intent.ACTION_PICK).setType(ContactsContract.CommonDataKinds.Email.CONTENT_TYPE)
        else -> throw IllegalStateException("ResultContract: no contract for kind $kind")
    }

    @Suppress("UNCHECKED_CAST")
    override fun getSynchronousResult(context: Context, input: Any?): ActivityResultContract.SynchronousResult<Any?>? = when {
        !permission -> null
        input is Array<*> -> ActivityResultContracts.RequestMultiplePermissions().getSynchronousResult(context, input as Array<String>)
            ?.let { ActivityResultContract.SynchronousResult<Any?>(it.value) }
        else -> ActivityResultContracts.RequestPermission().getSynchronousResult(context, input as String)
            ?.let { ActivityResultContract.SynchronousResult<Any?>(it.value) }
    }

    override fun parseResult(resultCode: Int, intent: android.content.Intent?): Any? = when {
        permission && (lastMultiple[kind] ?: multiple) -> ActivityResultContracts.RequestMultiplePermissions().parseResult(resultCode, intent)
        permission -> ActivityResultContracts.RequestPermission().parseResult(resultCode, intent)
        else -> if (resultCode == android.app.Activity.RESULT_OK) intent?.data else null
    }

    companion object {
        /** Whether the last permission request of each kind asked for several permissions; outlives a recreated contract. */
        private val lastMultiple = HashMap<Int, Boolean>()

        @JvmStatic fun areEqual(a: Any?, b: Any?): Boolean = a == b
    }
}

/** The editor's dialogs: time picker, recurring-save scope, view model lookup, time zone choice. */
object EditorDialogs {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun getViewModel(kind: Any, owner: ViewModelStoreOwner, key: String?, factory: ViewModelProvider.Factory?, extras: CreationExtras,
                     @Suppress("UNUSED_PARAMETER") composer: Composer): ViewModel {
        val provider = if (factory != null) ViewModelProvider.create(owner.viewModelStore, factory, extras)
        else ViewModelProvider.create(owner, extras = extras)
        val type: KClass<ViewModel> = (if (kind is Class<*>) kind.kotlin else kind as KClass<*>) as KClass<ViewModel>
        return if (key != null) provider[key, type] else provider[type]
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    fun timePickerDialog(time: kotlinx.datetime.LocalTime, onPick: Function1<*, *>, onDismiss: Function0<*>, composer: Composer,
                         @Suppress("UNUSED_PARAMETER") changed: Int) = callComposable(composer) {
        val state = rememberTimePickerState(time.hour, time.minute, LocalKeys.LOCAL_USE_24H.current)
        AlertDialog(
            onDismissRequest = { onDismiss.invoke() },
            confirmButton = {
                TextButton(onClick = {
                    @Suppress("UNCHECKED_CAST")
                    (onPick as Function1<Any?, Any?>).invoke(kotlinx.datetime.LocalTime(state.hour, state.minute))
                    onDismiss.invoke()
                }) { Text(stringResource(R.string.done)) }
            },
            dismissButton = { TextButton(onClick = { onDismiss.invoke() }) { Text(stringResource(R.string.action_cancel)) } },
            text = { TimePicker(state) },
        )
    }

    /**
     * Asks which occurrences a change covers: "this and following" is offered when [allowFollowing], "all"
     * when [allowAll], with [message] above the choices. [defaults] is the lowered default mask: bit 8
     * leaves [allowFollowing] and bit 16 [allowAll] at true, bit 32 [message] at none (the editor's call
     * passes 48, the move dialog 8).
     */
    @JvmStatic
    fun scopeDialog(title: String, onConfirm: Function1<*, *>, onDismiss: Function0<*>, allowFollowing: Boolean,
                    allowAll: Boolean, message: Any?, composer: Composer,
                    @Suppress("UNUSED_PARAMETER") changed: Int, defaults: Int) = callComposable(composer) {
        val following = defaults and 8 != 0 || allowFollowing
        val all = defaults and 16 != 0 || allowAll
        val shownMessage = if (defaults and 32 != 0) null else message as? String
        val scopes = EditScope.entries.filter { it == EditScope.ThisEvent || (it == EditScope.FollowingEvents && following) || (it == EditScope.AllEvents && all) }
        AlertDialog(
            onDismissRequest = { onDismiss.invoke() },
            title = { Text(title) },
            text = {
                Column {
                    shownMessage?.let { Text(it) }
                    for (scope in scopes) {
                        val label = when (scope) {
                            EditScope.ThisEvent -> R.string.recurring_scope_this_event
                            EditScope.FollowingEvents -> R.string.recurring_scope_following_events
                            EditScope.AllEvents -> R.string.recurring_scope_all_events
                        }
                        TextButton(onClick = {
                            @Suppress("UNCHECKED_CAST")
                            (onConfirm as Function1<Any?, Any?>).invoke(scope)
                        }) { Text(stringResource(label)) }
                    }
                }
            },
            confirmButton = {},
            dismissButton = { TextButton(onClick = { onDismiss.invoke() }) { Text(stringResource(R.string.action_cancel)) } },
        )
    }

    /** Lists [zones] (the event's zone and the device zone first) and hands the chosen id to [onPick]. */
    @JvmStatic
    fun timezoneDialog(current: String?, systemZone: String, zones: List<*>, onPick: Function1<*, *>, onDismiss: Function0<*>,
                       composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) = callComposable(composer) {
        val all = (listOf(current, systemZone) + zones + java.util.TimeZone.getAvailableIDs().toList()).filterIsInstance<String>().distinct()
        AlertDialog(
            onDismissRequest = { onDismiss.invoke() },
            confirmButton = { TextButton(onClick = { onDismiss.invoke() }) { Text(stringResource(R.string.action_close)) } },
            text = {
                androidx.compose.foundation.lazy.LazyColumn {
                    items(all.size) { index ->
                        val zone = all[index]
                        Row(Modifier.fillMaxWidth().clickable {
                            @Suppress("UNCHECKED_CAST")
                            (onPick as Function1<Any?, Any?>).invoke(zone)
                            onDismiss.invoke()
                        }.padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                            RadioButton(selected = zone == (current ?: systemZone), onClick = null)
                            Spacer(Modifier.width(8.dp))
                            Text(zone)
                        }
                    }
                }
            },
        )
    }
}

/** The text field of the editor at the lowered argument list (value, onChange, placeholder, modifier, style, readOnly, minLines, enabled, keyboardType, maxLines, imeAction). */
object ComposeNodes {
    @JvmStatic fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)

    @JvmStatic
    fun textField(
        value: String, onChange: Function1<*, *>, placeholder: String?, modifier: Modifier, style: TextStyle?, readOnly: Boolean,
        minLines: Int, enabled: Boolean, @Suppress("UNUSED_PARAMETER") keyboardType: Int, maxLines: Int, imeAction: Int,
        @Suppress("UNUSED_PARAMETER") extra: Any?, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int,
        @Suppress("UNUSED_PARAMETER") changed1: Int, @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) = callComposable(composer) {
        TextField(
            value = value,
            onValueChange = {
                @Suppress("UNCHECKED_CAST")
                (onChange as Function1<Any?, Any?>).invoke(it)
            },
            modifier = modifier,
            enabled = enabled,
            readOnly = readOnly,
            textStyle = style ?: LocalTextStyle.current,
            placeholder = placeholder?.let { text -> { Text(text) } },
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences,
                imeAction = if (imeAction == 7) ImeAction.Done else ImeAction.Default,
            ),
            minLines = minLines.coerceAtLeast(1),
            maxLines = maxLines.coerceAtLeast(minLines.coerceAtLeast(1)),
            colors = TextFieldDefaults.colors(
                focusedContainerColor = Color.Transparent,
                unfocusedContainerColor = Color.Transparent,
                disabledContainerColor = Color.Transparent,
            ),
        )
    }
}

/** A boxed TextAlign from Java (value: 1 left, 2 right, 3 center, 4 justify, 5 start, 6 end). */
open class TextAlignValue(@JvmField val value: Int) {
    fun toTextAlign(): TextAlign = when (value) {
        1 -> TextAlign.Left
        2 -> TextAlign.Right
        3 -> TextAlign.Center
        4 -> TextAlign.Justify
        6 -> TextAlign.End
        else -> TextAlign.Start
    }
}

/** Holder of material3 Icon at the lowered argument list (icon, contentDescription, modifier, tint; defaults bit 2 modifier, 3 tint). */
object IconContent {
    @JvmStatic
    fun icon(icon: ImageVector?, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer,
             @Suppress("UNUSED_PARAMETER") changed: Int, defaults: Int) = callComposable(composer) {
        if (icon == null) {
            // No icon (a text-only label): the text itself is shown.
            if (contentDescription != null) Text(contentDescription, modifier ?: Modifier)
        } else {
            Icon(icon, contentDescription, modifier ?: Modifier,
                if (defaults and 8 != 0 || tint == 0L) androidx.compose.material3.LocalContentColor.current else Color(tint.toULong()))
        }
    }
}
