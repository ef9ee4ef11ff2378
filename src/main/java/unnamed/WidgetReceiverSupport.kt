package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import kotlin.coroutines.Continuation
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope

/**
 * Base of WidgetUpdateReceiver: AbstractWidgetReceiver accepts the boot, package, rollover, time
 * and trigger broadcasts (trigger actions at most once per [updateInterval]) and runs [handle] with
 * the broadcast kept alive; the subclass names its actions and does the update.
 */
abstract class ScheduledUpdateReceiver : AbstractWidgetReceiver() {
    /** The action of the broadcast being handled (set before [handle] runs). */
    abstract var currentAction: String?

    /** The broadcast the rollover alarm sends (WidgetUpdates.reschedule). */
    abstract val rolloverAction: String

    /** Told after each update (Runnable). */
    abstract val observers: ArrayList<Any>

    /** Actions handled at most once per [updateInterval]. */
    abstract val triggerActions: Set<String>

    abstract val updateInterval: Duration

    /** [updateInterval] in milliseconds (for AbstractWidgetReceiver's throttle). */
    val updateIntervalMillis: Long
        get() = updateInterval.inWholeMilliseconds

    abstract suspend fun handle(context: Context)

    /** The lowered form of [handle] (context, continuation) AbstractWidgetReceiver declares. */
    final override fun handle(context: Context, continuation: Any?): Any? =
        startSuspending(continuation as Continuation<*>) { handle(context) }
}

/** The app's chosen UI languages (BCP 47 tags), or null to follow the system. */
object LanguageSettings {
    @JvmStatic
    fun languageTags(context: Context): String? = Sentinel.readLanguageTags(context)
}

/**
 * The work of a WidgetUpdateReceiver broadcast: runs the receiver's update when the broadcast
 * passed the throttle and the provider gate, re-arms the rollover alarm, and finishes the broadcast.
 */
class ReceiverWork(
    private val isRefresh: Boolean,
    private val context: Context,
    private val receiver: AbstractWidgetReceiver,
    private val isHandled: Boolean,
    private val result: BroadcastReceiver.PendingResult,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            if (isRefresh) {
                val scheduled = receiver as ScheduledUpdateReceiver
                // Boot broadcasts (and provider changes let through by the throttle but not by the
                // 5 s gate) only re-arm the rollover alarm; the host updates widgets after boot.
                if (isHandled) {
                    scheduled.handle(context)
                    if (scheduled.currentAction == "android.intent.action.PROVIDER_CHANGED") {
                        ProviderGate.lastChangeMs.set(android.os.SystemClock.elapsedRealtime())
                        ProviderGate.claimed.set(false)
                    }
                }
                WidgetUpdates.reschedule(context)
            }
        } finally {
            result.finish()
        }
    }
}

/** Redraw work of WidgetRedrawReceiver (kind 2): waits out the redraw cool-down, then redraws. */
class RedrawAction(
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            2 -> {
                WidgetRedrawSupport.awaitCooldown()
                WidgetRedrawSupport.redrawWidgets(context)
                WidgetRedrawSupport.lastRedrawTime.set(android.os.SystemClock.elapsedRealtime())
            }
            else -> throw IllegalStateException("RedrawAction: no block for kind $kind")
        }
    }
}

/** Tick work of WidgetTickReceiver: draws widget [widgetId] of [kind] again. */
class TickAction(
    private val context: Context,
    private val widgetId: Int,
    private val kind: ProviderType,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        WidgetUpdater.bump()
        kind.updater().updateById(context, widgetId)
    }
}

/** `collectionSizeOrDefault` of the Kotlin library (internal there): the size of a collection, else [default]. */
object ListSizing {
    @JvmStatic
    fun sizeOrDefault(iterable: Iterable<*>, default: Int): Int = if (iterable is Collection<*>) iterable.size else default
}

/** Glance ids of placed widgets. */
class WidgetManagerHelper(context: Context) {
    private val manager = androidx.glance.appwidget.GlanceAppWidgetManager(context)

    fun glanceIdFor(appWidgetId: Int): androidx.glance.GlanceId = manager.getGlanceIdBy(appWidgetId)
}

/** The stored Glance state of widget [id], read through a (no-change) state update. */
suspend fun updateGlanceWidget(
    context: Context,
    definition: androidx.glance.state.GlanceStateDefinition<androidx.datastore.preferences.core.Preferences>,
    id: androidx.glance.GlanceId,
): androidx.datastore.preferences.core.Preferences =
    androidx.glance.appwidget.state.updateAppWidgetState(context, definition, id) { it }

/** Keys of the per-widget Glance state that redraws look at. */
object WidgetStateKeys {
    /** Set on a widget whose drawing must not be redone by a redraw round. */
    @JvmField
    val skipRedraw = androidx.datastore.preferences.core.booleanPreferencesKey("skip_redraw")
}

/** How a redraw is requested. */
enum class RedrawOptions { DEFAULT }

/** Asks WidgetRedrawReceiver to redraw the widgets (once per cool-down, see WidgetRedrawSupport). */
object WidgetRedrawer {
    const val ACTION_REDRAW = "de.pelrelor.calendula.widget.REDRAW"

    fun redraw(context: Context, providerNames: List<String>, options: RedrawOptions) {
        if (!WidgetRedrawSupport.isRedrawScheduled.compareAndSet(false, true)) return
        context.sendBroadcast(
            android.content.Intent(context, de.pelrelor.calendula.widget.WidgetRedrawReceiver::class.java)
                .setAction(ACTION_REDRAW)
        )
    }
}
