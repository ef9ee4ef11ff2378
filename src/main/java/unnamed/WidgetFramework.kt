package unnamed

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.glance.GlanceId
import androidx.glance.appwidget.action.ActionCallback
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.provideContent
import androidx.glance.appwidget.state.getAppWidgetState
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.YearMonth
import kotlinx.datetime.toLocalDateTime

// ---------------------------------------------------------------------------------------------
// Glance per-id entry points (see GlanceBridge), as Kotlin suspend functions.

/** Renders widget [appWidgetId] (starting its Glance session when none runs). */
suspend fun GlanceAppWidget.updateById(context: Context, appWidgetId: Int, options: Bundle? = null): Unit =
    suspendCoroutineUninterceptedOrReturn { GlanceBridge.update(this, context, appWidgetId, options, it) }

/** Drops the Glance session and state of a widget id that was removed from the host. */
suspend fun GlanceAppWidget.deleteById(context: Context, appWidgetId: Int): Unit =
    suspendCoroutineUninterceptedOrReturn { GlanceBridge.deleted(this, context, appWidgetId, it) }

/** Hands new host options (size) to the session of [appWidgetId]. */
suspend fun GlanceAppWidget.resizeById(context: Context, appWidgetId: Int, options: Bundle?): Unit =
    suspendCoroutineUninterceptedOrReturn { GlanceBridge.resize(this, context, appWidgetId, options, it) }

/** Runs the lambda action [actionKey] of the running session of [appWidgetId]. */
suspend fun GlanceAppWidget.triggerActionById(context: Context, appWidgetId: Int, actionKey: String): Unit =
    suspendCoroutineUninterceptedOrReturn { GlanceBridge.triggerAction(this, context, appWidgetId, actionKey, it) }

// ---------------------------------------------------------------------------------------------
// Widget bases.

/**
 * A Calendula Glance widget. Besides Glance's members it names the size its previews are drawn at
 * and the preview content (sample data), drawn through [provideContent] inside a composition.
 */
abstract class WidgetDefinition : GlanceAppWidget() {
    open val previewSizeMode: PreviewSizeMode
        get() = SizeMode.Single

    /** The preview content of this widget; the default has none. */
    open suspend fun provideContent(context: Context) {}
}

/** A widget session: the Glance id of the widget being drawn or acted on. */
class WidgetSession(val id: GlanceId)

/** How a [BaseWidget] is sized; DEFAULT composes for the exact size the host reports. */
enum class SizingMode(val mode: SizeMode) {
    DEFAULT(SizeMode.Exact),
}

/** Where the previews of a [BaseWidget] are shown (widget categories of AppWidgetProviderInfo). */
class PreviewSpec(val categories: Int) {
    companion object {
        @JvmField
        val DEFAULT = PreviewSpec(android.appwidget.AppWidgetProviderInfo.WIDGET_CATEGORY_HOME_SCREEN)
    }
}

/** Receives the preview of a widget: the scope its sample content is loaded in. */
class PreviewHost(val scope: CoroutineScope)

/**
 * Widget base of the month+day and quick-add widgets: the content is provided per [WidgetSession],
 * the preview through [provideGlance] with a [PreviewHost].
 */
abstract class BaseWidget : WidgetDefinition() {
    abstract val info: WidgetInfo
    abstract val sizing: SizingMode
    abstract val preview: PreviewSpec

    override val sizeMode: SizeMode
        get() = sizing.mode

    override val previewSizeMode: PreviewSizeMode
        get() = info

    abstract suspend fun provideContent(context: Context, session: WidgetSession)

    abstract fun provideGlance(context: Context, host: PreviewHost)

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent(context, WidgetSession(id))
    }

    /** Draws the widget of [session] again. */
    suspend fun render(context: Context, session: WidgetSession) {
        update(context, session.id)
    }
}

/** The widget whose content is being provided; lets [WidgetUpdater.render] reach it. */
class RenderTarget(val widget: GlanceAppWidget) : AbstractCoroutineContextElement(Key) {
    companion object Key : CoroutineContext.Key<RenderTarget>
}

/**
 * Widget base of the today, upcoming and week-strip widgets: layout and tap handling come from
 * [WidgetSupport] for the widget's kind, the content is set with [WidgetUpdater.render].
 */
abstract class AppWidgetBase : WidgetDefinition() {
    abstract val layout: WidgetLayoutSpec

    abstract fun onWidgetEvent(context: Context, event: WidgetEvent)

    abstract suspend fun provideContent(context: Context, id: WidgetId)

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        withContext(RenderTarget(this)) { provideContent(context, id) }
    }
}

/**
 * A Glance action callback of the month+day widget, run with the widget's [WidgetSession].
 */
interface WidgetAction : ActionCallback {
    suspend fun run(context: Context, session: WidgetSession, parameters: ActionParameters)

    override suspend fun onAction(context: Context, glanceId: GlanceId, parameters: ActionParameters) {
        run(context, WidgetSession(glanceId), parameters)
    }
}

// ---------------------------------------------------------------------------------------------
// Helpers the widgets call.

/** The preview size mode of a widget kind: its default size as the one responsive size. */
fun wrapInSet(type: ProviderType): WidgetInfo =
    SizeMode.Responsive(setOf(DpSize(type.previewWidthDp.dp, type.previewHeightDp.dp)))

/** [wrapInSet] as a property of the kind. */
val ProviderType.wrapInSet: WidgetInfo
    get() = wrapInSet(this)

/** Draws the preview content (sample events) of a widget of [type]. */
suspend fun WidgetDefinition.loadPreviewData(context: Context, type: ProviderType) {
    ComposeHelpersKt.loadPreviewData(this, context, type)
}

/** Loads the preview content of [widget] in the scope of [host]. */
fun loadPreviewData(widget: WidgetDefinition, context: Context, type: ProviderType, host: PreviewHost) {
    host.scope.launch { ComposeHelpersKt.loadPreviewData(widget, context, type) }
}

/** The refresh stamp of the widget of [session]: changes whenever widget data must be loaded again. */
suspend fun refresh(context: Context, session: WidgetSession): Long =
    WidgetUpdater.awaitUpdate(context, session.id)

/** The stored Glance state of the widget of [session]. */
suspend fun resolve(context: Context, sizing: SizingMode, session: WidgetSession): Preferences =
    getAppWidgetState(context, PreferencesGlanceStateDefinition, session.id)

/** Sets the composable content of the widget being provided (Glance provideContent). */
suspend fun GlanceAppWidget.setWidgetContent(content: @Composable () -> Unit): Nothing =
    provideContent(content)

/**
 * Edits the stored Glance state of the widget of [session], when that widget is still placed on
 * the home screen.
 */
suspend fun Context.updateAppWidgetIfPresent(session: WidgetSession, edit: (MutablePreferences) -> Unit) {
    val appWidgetId = try {
        GlanceAppWidgetManager(this).getAppWidgetId(session.id)
    } catch (e: IllegalArgumentException) {
        return
    }
    if (AppWidgetManager.getInstance(this)?.getAppWidgetInfo(appWidgetId) == null) return
    updateAppWidgetState(this, session.id) { edit(it) }
}

/** The month+day widget's shown month (a month index, see [monthNumber]). */
@JvmField
val WeekStartKey: Preferences.Key<Int> = intPreferencesKey("month_day_month_index")

/** The month+day widget's selected day (ISO date). */
@JvmField
val SelectedDateKey: Preferences.Key<String> = stringPreferencesKey("month_day_selected_date")

/** Preference keys of the month widget. */
object MonthKeys {
    /** The shown month (a month index, year * 12 + month - 1); absent while it follows today. */
    @JvmField
    val MONTH_INDEX: Preferences.Key<Int> = intPreferencesKey("month_index")
}

/** Calendar-month values of the month+day widget. */
object Month {
    /** The current month in the system time zone. */
    fun current(): YearMonth {
        val today = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date
        return YearMonth(today.year, today.month)
    }
}

/** The first day of [month]. */
fun toDate(month: YearMonth): LocalDate = LocalDate(month.year, month.month, 1)

/** The month index of [date]: year * 12 + month - 1 (as CalendarWidgetUtils.toMonthIndex). */
fun monthNumber(date: LocalDate): Int = date.year * 12 + date.month.ordinal

/** The middle month of the quarter of this month index (see CalendarWidgetUtils.quarterStartMonth). */
fun Int.quarterStart(): Int = Math.floorDiv(this, 3) * 3 + 1

// ---------------------------------------------------------------------------------------------
// Updates.

/**
 * Widget data versions. Widget content reads [currentVersion] while composing, so raising the
 * version makes every running widget (and screen) content load its data again.
 */
object WidgetUpdater {
    private val version = mutableLongStateOf(0L)

    /** The data version now; content keyed by it loads again when it changes. */
    suspend fun awaitUpdate(context: Context, id: GlanceId): Long = Snapshot.withoutReadObservation { version.longValue }

    /** Reads the data version while composing (lowered composable). */
    @JvmStatic
    fun currentVersion(composer: Composer): Long = version.longValue

    /** Marks all loaded widget data as stale. */
    fun bump() {
        // Written in the global snapshot: refreshes run concurrently, and nested mutable snapshots
        // writing the same state would fail to apply.
        synchronized(this) { version.longValue = version.longValue + 1 }
        Snapshot.sendApplyNotifications()
    }

    /** Draws the widget [id] of [widget] again. */
    suspend fun pushUpdate(widget: GlanceAppWidget, context: Context, id: GlanceId) {
        widget.update(context, id)
    }

    /** Loads and draws the widget [id] of [widget] again. */
    suspend fun update(widget: GlanceAppWidget, context: Context, id: GlanceId) {
        bump()
        widget.update(context, id)
    }

    /** Loads and draws every widget of [providerName] again. */
    suspend fun updateAll(widget: GlanceAppWidget, context: Context, providerName: String, force: Boolean) {
        if (force) bump()
        val manager = AppWidgetManager.getInstance(context) ?: return
        for (appWidgetId in manager.getAppWidgetIds(ComponentName(context.packageName, providerName))) {
            widget.updateById(context, appWidgetId)
        }
    }

    /** Sets the content of the widget whose content is being provided (an AppWidgetBase). */
    @Suppress("UNCHECKED_CAST")
    suspend fun render(content: Any): Nothing {
        val target = coroutineContext[RenderTarget] ?: error("render is only possible while a widget provides its content")
        val block = content as Function2<Composer, Int, Any?>
        target.widget.provideContent { block(currentComposer, 0) }
    }
}

/** Keeps Glance's record of which receiver hosts which widget (read by getGlanceIds / updateAll). */
object WidgetReceivers {
    suspend fun register(context: Context, receiver: GlanceAppWidgetReceiver) {
        suspendCoroutineUninterceptedOrReturn<Unit> {
            GlanceBridge.registerReceiver(context, receiver, receiver.glanceAppWidget, it)
        }
    }

    /**
     * Restored widgets get new ids: the Glance state of each old id (`appWidget-<old>`) is copied to
     * the new one.
     */
    fun restore(context: Context, oldWidgetIds: IntArray, newWidgetIds: IntArray) {
        for (i in oldWidgetIds.indices) {
            if (i >= newWidgetIds.size) break
            val from = PreferencesGlanceStateDefinition.getLocation(context, "appWidget-${oldWidgetIds[i]}")
            val to = PreferencesGlanceStateDefinition.getLocation(context, "appWidget-${newWidgetIds[i]}")
            if (from.exists() && !to.exists()) {
                from.copyTo(to)
            }
        }
    }
}
