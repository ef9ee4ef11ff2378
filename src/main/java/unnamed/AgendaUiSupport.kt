@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "ClassName", "FunctionName")
@file:OptIn(kotlin.time.ExperimentalTime::class, androidx.compose.runtime.InternalComposeApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import android.net.Uri
import android.provider.Settings
import android.util.SparseArray
import android.util.TypedValue
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.height as composeHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.res.ColorStateListInflaterCompat
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.glance.GlanceModifier
import androidx.glance.action.clickable
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.width
import androidx.glance.text.FontWeight
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import de.pelrelor.calendula.MainActivity
import de.pelrelor.calendula.R
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.WeakHashMap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.toJavaLocalDate
import kotlinx.datetime.toJavaLocalTime
import kotlinx.datetime.toLocalDateTime

/*
 * Names AgendaUiUtils uses: its agenda widget pieces draw with Glance; its other
 * members are copies of Compose / Material / AndroidX code and hand on to the public library API.
 */

/** `Modifier.then`. */
fun Modifier.d(other: Modifier): Modifier = then(other)

/** `GlanceModifier.then`. */
fun GlanceModifier.d(other: GlanceModifier): GlanceModifier = then(other)

/** Preferences.get under the lowered name. */
fun <T> Preferences.c(key: Preferences.Key<T>): T? = get(key)

// ---------------------------------------------------------------------------------------------
// Glance composition locals and layout (the agenda widget pieces).

/** Glance rows. */
object d92 {
    /** Glance Row(modifier, verticalAlignment (0 top, 1 center, 2 bottom), content). */
    @JvmStatic
    fun k(modifier: GlanceModifier, verticalAlignment: Int, content: Any, composer: Composer, changed: Int, defaults: Int) {
        @Suppress("UNCHECKED_CAST")
        val body = content as Function3<androidx.glance.layout.RowScope, Composer, Int, Any?>
        callComposable(composer) {
            androidx.glance.layout.Row(
                modifier = modifier,
                verticalAlignment = when (verticalAlignment) {
                    0 -> androidx.glance.layout.Alignment.Top
                    2 -> androidx.glance.layout.Alignment.Bottom
                    else -> androidx.glance.layout.Alignment.CenterVertically
                },
            ) { body(this, currentComposer, 0) }
        }
    }
}

/** The time of a date-time. */
fun LocalDateTime.c(): kotlinx.datetime.LocalTime = time

/** The java.time form of a time. */
val kotlinx.datetime.LocalTime.f: java.time.LocalTime
    get() = toJavaLocalTime()

/** Time labels. */
object TimeLabels {
    /** "14:30" or "2:30 PM" in [locale]. */
    @JvmStatic
    fun hourMinute(hour: Int, minute: Int, is24Hour: Boolean, locale: Locale): String {
        val pattern = android.text.format.DateFormat.getBestDateTimePattern(locale, if (is24Hour) "Hm" else "hm")
        return java.time.format.DateTimeFormatter.ofPattern(pattern, locale).format(java.time.LocalTime.of(hour, minute))
    }
}

/** The java.time form of a day, and its month. */
val LocalDate.f: java.time.LocalDate
    get() = toJavaLocalDate()

fun LocalDate.c(): kotlinx.datetime.Month = month

/** Glance Box(modifier, contentAlignment, content). */
object ue4 {
    @JvmStatic
    fun a(modifier: GlanceModifier, alignment: androidx.glance.layout.Alignment, content: Any, composer: Composer, changed: Int, defaults: Int) {
        @Suppress("UNCHECKED_CAST")
        val body = content as Function2<Composer, Int, Any?>
        callComposable(composer) { androidx.glance.layout.Box(modifier, alignment) { body(currentComposer, 0) } }
    }
}

/** A Glance text style: color, font size, weight (the remaining arguments at their defaults). */
fun uu3(color: ColorProvider, fontSize: TextUnit?, fontWeight: FontWeight?, fontStyle: Any?, textAlign: Any?, defaults: Int): TextStyle =
    TextStyle(color = color, fontSize = fontSize, fontWeight = fontWeight)

/** A font size in sp. */
fun zu3(size: Float): TextUnit = size.sp

/** Glance font weights by number. */
fun b81(weight: Int): FontWeight = when {
    weight >= 700 -> FontWeight.Bold
    weight >= 500 -> FontWeight.Medium
    else -> FontWeight.Normal
}

/** A Glance background color. */
fun aq(color: ColorProvider): GlanceModifier = GlanceModifier.background(color)

/** Glance rounded corners (one radius: the first). */
fun zl2(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float): GlanceModifier = GlanceModifier.cornerRadius(topStart.dp)

/** Sizes of the agenda widget: text sizes, paddings and icon size of one widget size. */
data class AgendaStyle(
    @JvmField val a: Float, @JvmField val b: Float, @JvmField val c: Float, @JvmField val d: Float, @JvmField val e: Float,
    @JvmField val f: Float, @JvmField val g: Float, @JvmField val h: Float, @JvmField val i: Float, @JvmField val j: Float,
    @JvmField val k: Float,
) {
    /** The header title size [b] in sp, packed as a TextUnit (ComposeSlotLambda's header reads it). */
    @JvmField
    val titleSize: Long = (1L shl 32) or (b.toRawBits().toLong() and 0xFFFFFFFFL)
}

/** The agenda widget styles per widget size (SMALL, MEDIUM, LARGE); outerPadding = the outer padding. */
object AgendaStyles {
    @JvmField
    val outerPadding: Float = 8f

    @JvmField
    val bySize: List<AgendaStyle> = listOf(
        AgendaStyle(0f, 14f, 0f, 0f, 11f, 0f, 13f, 0f, 20f, 2f, 6f),
        AgendaStyle(0f, 16f, 0f, 0f, 12f, 0f, 14f, 0f, 24f, 3f, 8f),
        AgendaStyle(0f, 18f, 0f, 0f, 13f, 0f, 16f, 0f, 28f, 4f, 10f),
    )
}

/** The agenda widget's state. */
interface AgendaWidgetState

/** The agenda loaded for a widget of size [i]. */
data class AgendaLoaded(@JvmField val agenda: AgendaState, @JvmField val size: WidgetSize) : AgendaWidgetState

/** The agenda widget without calendar access. */
object AgendaNoAccess : AgendaWidgetState

/** Event-row accessors: b = id, d = title, e/f = start/end, h = color. */
val CountdownEvent.b: Long get() = id
val CountdownEvent.d: String get() = title
val CountdownEvent.e: Instant get() = start
val CountdownEvent.f: Instant get() = end
val CountdownEvent.h: Int get() = colorId

/** Epoch millis of an instant. */
fun Instant.d(): Long = toEpochMilliseconds()

/** Event colors in the widget. */
object AgendaEventColors {
    /** The event's color (ARGB); the highlighted row uses it at full strength, others slightly softened in the dark. */
    @JvmStatic
    fun rowColor(color: Int, highlighted: Boolean, darkTheme: Boolean): Color {
        val base = Color(color)
        return if (darkTheme && !highlighted) base.copy(alpha = 0.85f).compositeOver(Color.Black) else base
    }
}

/** Intents and colors of the agenda rows. */
object AgendaIntents {
    /** Opens the app at [date] in [view]. */
    @JvmStatic
    fun openDay(context: Context, date: LocalDate, view: PageKind): Intent =
        Intent(context, MainActivity::class.java)
            .setData(Uri.parse("calendula://day/$date/${view.name}"))
            .putExtra("de.pelrelor.calendula.extra.SOURCE_VIEW", view.name)
            .putExtra("de.pelrelor.calendula.extra.DATE_ISO", date.toString())
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)

    /** Opens an event occurrence. */
    @JvmStatic
    fun openEvent(context: Context, eventId: Long, start: Long, end: Long): Intent =
        Intent(context, MainActivity::class.java)
            .setData(Uri.parse("calendula://event/$eventId/$start"))
            .putExtra("de.pelrelor.calendula.extra.EVENT_ID", eventId)
            .putExtra("de.pelrelor.calendula.extra.BEGIN", start)
            .putExtra("de.pelrelor.calendula.extra.END", end)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
}

// ---------------------------------------------------------------------------------------------
// Composable lambdas of the agenda widget pieces.

/** Restart lambdas of AgendaUiUtils' composables. */
class r6(private val changed: Int, private val kind: Int, private val style: AgendaStyle) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) = AgendaUiUtils.agendaHeader(style, composer, updateChangedFlags(changed or 1))
}

class t6(private val state: AgendaWidgetState, private val compact: Boolean, private val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) =
        AgendaUiUtils.agendaWidgetContent(state, compact, composer, updateChangedFlags(changed or 1))
}

class u1(private val date: LocalDate, private val today: LocalDate, private val style: AgendaStyle, private val changed: Int, private val kind: Int) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) =
        AgendaUiUtils.agendaDayHeader(date, today, style, composer, updateChangedFlags(changed or 1))
}

class c7(
    private val event: CountdownEvent, private val today: LocalDate, private val highlighted: Boolean, private val darkTheme: Boolean,
    private val showDetails: Boolean, private val dimmed: Boolean, private val style: AgendaStyle, private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) = AgendaUiUtils.agendaEventRow(
        event, today, highlighted, darkTheme, showDetails, dimmed, style, composer, updateChangedFlags(changed or 1)
    )
}

class o4(private val iconId: Int, private val description: String, private val modifier: GlanceModifier, private val style: AgendaStyle, private val changed: Int) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) =
        AgendaUiUtils.agendaIcon(iconId, description, modifier, style, composer, updateChangedFlags(changed or 1))
}

class qx0(private val date: LocalDate, private val style: AgendaStyle, private val changed: Int, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) =
        AgendaUiUtils.agendaDayLinkLabel(date, style, composer, updateChangedFlags(changed or 1))
}

class a7(private val messageId: Int, private val style: AgendaStyle, private val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) = AgendaUiUtils.agendaMessageBox(messageId, style, composer, updateChangedFlags(changed or 1))
}

/** The agenda widget body: the header row and the days of the agenda (or a message). */
@Suppress("UNCHECKED_CAST")
class e7(private val style: AgendaStyle, private val state: AgendaWidgetState, private val compact: Boolean, private val kind: Int) :
    Function3<androidx.glance.layout.ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: androidx.glance.layout.ColumnScope, composer: Composer, changed: Int) {
        AgendaUiUtils.agendaHeader(style, composer, 0)
        val loaded = state as? AgendaLoaded
        if (loaded == null) {
            AgendaUiUtils.agendaMessageBox(R.string.permission_request_message, style, composer, 0)
            return
        }
        val agenda = loaded.agenda
        val days = agenda.sections.filter { it.events.isNotEmpty() }
        if (days.isEmpty()) {
            AgendaUiUtils.agendaMessageBox(R.string.no_upcoming_events, style, composer, 0)
            return
        }
        val dark = (callComposable(composer) { androidx.glance.LocalContext.current }.resources.configuration.uiMode and
            Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        // The days scroll in a list (a Column draws only its first 10 children), the link stays below.
        callComposable(composer) {
            androidx.glance.appwidget.lazy.LazyColumn(with(scope) { GlanceModifier.defaultWeight() }) {
                var rows = 0
                for (section in days) {
                    if (agenda.maxRows in 1..rows) break
                    item { AgendaUiUtils.agendaDayHeader(section.date, agenda.today, style, currentComposer, 0) }
                    for (event in section.events) {
                        if (agenda.maxRows in 1..rows) break
                        item {
                            AgendaUiUtils.agendaEventRow(
                                event, agenda.today, section.date == agenda.today, dark, agenda.showLocation && !compact,
                                event.end < agenda.now, style, currentComposer, 0,
                            )
                        }
                        rows++
                    }
                }
            }
        }
        AgendaUiUtils.agendaDayLinkLabel(days.last().date, style, composer, 0)
    }
}

/** The content of an agenda event row: color bar, title and (with details) the time. */
class y6(
    private val style: AgendaStyle, private val color: Color, private val textColor: ColorProvider, private val event: CountdownEvent,
    private val title: String, private val context: Context, private val today: LocalDate, private val showDetails: Boolean,
) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        callComposable(composer) {
            androidx.glance.layout.Box(
                GlanceModifier.width(3.dp).height((style.g * 2 + 4).dp).cornerRadius(2.dp).background(color)
            ) {}
            androidx.glance.layout.Spacer(GlanceModifier.width(6.dp))
        }
        val zone = TimeZone.currentSystemDefault()
        val label = EventGrouping.timeLabelFor(event, today, zone)
        val use24 = android.text.format.DateFormat.is24HourFormat(context)
        val time = when (label) {
            is TimeSpanLabel -> AgendaUiUtils.formatTime(label.start, use24) + " – " + AgendaUiUtils.formatTime(label.end, use24)
            is StartsAtLabel -> AgendaUiUtils.formatTime(label.time, use24)
            is EndsAtLabel -> "– " + AgendaUiUtils.formatTime(label.time, use24)
            else -> context.getString(R.string.event_all_day)
        }
        val text = if (showDetails && !event.location.isNullOrBlank()) "$title · ${event.location}" else title
        callComposable(composer) {
            androidx.glance.layout.Column {
                androidx.glance.text.Text(text, style = TextStyle(color = textColor, fontSize = style.g.sp), maxLines = 1)
                androidx.glance.text.Text(time, style = TextStyle(color = textColor, fontSize = (style.g - 2).sp), maxLines = 1)
            }
        }
    }
}

/** Icon / message box contents: an icon (iconId, style, description) or a message text (context, messageId, style). */
class z6 private constructor(
    private val iconId: Int, private val style: AgendaStyle, private val text: String?, private val context: Context?,
) : (Composer, Int) -> Unit {
    constructor(iconId: Int, style: AgendaStyle, description: String) : this(iconId, style, description, null)
    constructor(context: Context, messageId: Int, style: AgendaStyle, kind: Int) : this(messageId, style, null, context)

    override fun invoke(composer: Composer, changed: Int) {
        if (context == null) {
            callComposable(composer) {
                androidx.glance.Image(
                    provider = androidx.glance.ImageProvider(iconId),
                    contentDescription = text,
                    modifier = GlanceModifier.fillMaxSize().padding(3.dp),
                    colorFilter = androidx.glance.ColorFilter.tint(androidx.glance.GlanceTheme.colors.onSurface),
                )
            }
        } else {
            callComposable(composer) {
                androidx.glance.text.Text(
                    context.getString(iconId),
                    modifier = GlanceModifier.padding(12.dp),
                    style = TextStyle(color = androidx.glance.GlanceTheme.colors.onSurfaceVariant, fontSize = style.g.sp),
                )
            }
        }
    }
}

// ---------------------------------------------------------------------------------------------
// Glance theme colors by their letters (ColorProviders: a primary, s surface, t onSurface, v onSurfaceVariant).

val androidx.glance.color.ColorProviders.a: ColorProvider get() = primary
val androidx.glance.color.ColorProviders.s: ColorProvider get() = surface
val androidx.glance.color.ColorProviders.t: ColorProvider get() = onSurface
val androidx.glance.color.ColorProviders.v: ColorProvider get() = onSurfaceVariant

// ---------------------------------------------------------------------------------------------
// Compose locals, effects and scopes.

/** A DisposableEffect: runs [effect] when remembered, its result's dispose when forgotten. */
class DisposableEffectImpl(private val effect: Function1<Any?, Any?>) : RememberObserver {
    private var onDispose: DisposableEffectResult? = null

    override fun onRemembered() {
        onDispose = effect(DisposableEffectScope()) as DisposableEffectResult
    }

    override fun onForgotten() {
        onDispose?.dispose()
        onDispose = null
    }

    override fun onAbandoned() {}
}

/** A LaunchedEffect: runs the lowered suspend [block] in a scope of [context] while remembered. */
class LaunchedEffectImpl(context: CoroutineContext, private val block: Function2<Any?, Any?, Any?>) : RememberObserver {
    private val scope = CoroutineScope(context)
    private var job: Job? = null

    override fun onRemembered() {
        job?.cancel()
        @Suppress("UNCHECKED_CAST")
        job = scope.launch(block = asScopeBlock<Any?>(block as SuspendBlock2) as suspend CoroutineScope.() -> Unit)
    }

    override fun onForgotten() {
        job?.cancel()
        job = null
    }

    override fun onAbandoned() {
        job?.cancel()
        job = null
    }
}

/** The coroutine scope of a composition (rememberCoroutineScope), on [context]. */
fun wx2(context: CoroutineContext): CoroutineScope = CoroutineScope(context + Job(context[Job]))

/** The notification manager of a context. */
fun hg2(context: Context): NotificationManagerCompat = NotificationManagerCompat.from(context)

val NotificationManagerCompat.b: NotificationManagerCompat get() = this

/** A preferences key of the agenda options. */
@Suppress("UNCHECKED_CAST")
fun et2(name: String): Preferences.Key<Any?> = stringPreferencesKey(name) as Preferences.Key<Any?>

// ---------------------------------------------------------------------------------------------
// Holders shared with the editor's files (ComposeRenderer.java uses q22.J, r82.g, ok2.n).

/** Glance Text(text, modifier, style, maxLines) in its lowered form (o); Material Text (g). */
object r82 {
    @JvmStatic
    fun o(text: String, modifier: GlanceModifier, style: TextStyle, maxLines: Int, composer: Composer, changed: Int, defaults: Int) {
        callComposable(composer) {
            androidx.glance.text.Text(text, modifier, style, if ((defaults and 8) != 0 || maxLines <= 0) Int.MAX_VALUE else maxLines)
        }
    }

    @JvmStatic
    fun g(text: String, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
        callComposable(composer) { androidx.compose.material3.Text(text) }
}

/** Backgrounds (i), the enabled check of semantics nodes (e), rounding (J). */
object q22 {
    @JvmStatic
    fun i(modifier: Modifier, color: Color, shape: Shape): Modifier = modifier.background(color, shape)

    /** Whether [node] is enabled (not marked disabled). */
    @JvmStatic
    fun e(node: androidx.compose.ui.semantics.SemanticsNode): Boolean =
        !node.unmergedConfig.contains(androidx.compose.ui.semantics.SemanticsProperties.Disabled)

    /** [value] rounded to the nearest int (Math.round). */
    @JvmStatic
    fun J(value: Float): Any = Math.round(value)
}

/** Sets the composite key hash of the node being composed (v); a spaced string resource (n). */
object ok2 {
    @JvmStatic
    fun v(hash: Int, composer: Composer, setter: Function2<Any?, Any?, Unit>, sameComposer: Composer) {
        if (composer.inserting || composer.rememberedValue() != hash) {
            composer.updateRememberedValue(hash)
            composer.apply<Int, Any?>(hash) { value -> setter(this, value) }
        }
    }

    /** A spacer of [height] dp, then the string resource [id]. */
    @JvmStatic
    fun n(modifier: Modifier, height: Float, composer: Composer, id: Int, @Suppress("UNUSED_PARAMETER") same: Composer): String =
        callComposable(composer) {
            androidx.compose.foundation.layout.Spacer(modifier.composeHeight(height.dp))
            androidx.compose.ui.res.stringResource(id)
        }
}
