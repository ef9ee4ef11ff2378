@file:OptIn(kotlin.time.ExperimentalTime::class)

package unnamed

import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.util.Log
import de.pelrelor.calendula.widget.WidgetTickReceiver
import de.pelrelor.calendula.widget.WidgetUpdateReceiver
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.toDeprecatedInstant

/** The widget kinds (same enum as [ProviderType]). */
typealias WidgetKind = ProviderType

/**
 * Runs its block in [scope] whenever [request]ed; requests that come while it runs are merged
 * into one more run.
 */
class RefreshTask(private val scope: CoroutineScope, private val block: suspend (CoroutineScope) -> Unit) {
    private val requests = Channel<Unit>(Channel.CONFLATED)
    private val started = AtomicBoolean(false)

    fun request() {
        if (started.compareAndSet(false, true)) {
            scope.launch {
                for (ignored in requests) {
                    try {
                        block(this)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        Log.w("WidgetRefresh", "Refreshing widgets failed", e)
                    }
                }
            }
        }
        requests.trySend(Unit)
    }
}

/**
 * Keeps the placed widgets in step with the app: calendar changes and settings that widgets show
 * make the affected widget kinds load and draw again (wired by CalendulaApp, once per process).
 */
class WidgetRefreshObserver(
    context: Context,
    settings: CalendarSyncRepository,
    preferences: SettingsStore,
    scope: CoroutineScope,
) : ContextScope(context, settings, preferences, scope) {

    /** Collects [flow] with [collector] in the observer's scope. */
    fun observe(flow: Flow<*>, collector: FlowCollector<Any?>) {
        scope.launch { flow.collect(collector) }
    }

    /** Loads and draws all widgets of [type] again. */
    suspend fun refresh(type: ProviderType) {
        WidgetUpdates.updateAll(context, listOf(type))
    }

    /** Loads and draws all widgets again. */
    suspend fun refreshAll() {
        WidgetUpdates.updateAll(context, ProviderType.entries)
    }

    /** Something changed in the calendar data: the widgets that show events load again. */
    suspend fun onCalendarEvent(value: Any?) {
        WidgetUpdates.handleProviderChanged()
        WidgetUpdates.updateAll(context, WidgetUpdates.providerKinds)
    }
}

/** Updating all widgets of some kinds, and the midnight rollover alarm. */
object WidgetUpdates {
    const val ROLLOVER_ACTION = "de.pelrelor.calendula.widget.ROLLOVER"

    /** The kinds that show calendar events (all but quick-add and date). */
    val providerKinds: List<WidgetKind> =
        ProviderType.entries.filter { it != ProviderType.QUICK_ADD && it != ProviderType.DATE }

    /** Called after each widget update round (receivers add themselves here). */
    val observers = ArrayList<Any>()

    /** Calendar data changed: cached widget data is dropped. */
    fun handleProviderChanged() {
        MonthCache.entries.clear()
    }

    /** Loads and draws every placed widget of [kinds] again. */
    suspend fun updateAll(context: Context, kinds: List<WidgetKind>) {
        WidgetUpdater.bump()
        val manager = AppWidgetManager.getInstance(context) ?: return
        for (kind in kinds) {
            val ids = manager.getAppWidgetIds(ComponentName(context, kind.receiverClass))
            if (ids.isEmpty()) continue
            val widget = kind.updater()
            for (id in ids) {
                try {
                    widget.updateById(context, id)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Log.w("WidgetUpdates", "Updating widget $id failed", e)
                }
            }
        }
        for (observer in observers.toList()) {
            (observer as? Runnable)?.run()
        }
    }

    /**
     * Sets the rollover alarm for the next local midnight (widgets show today's date), or cancels it
     * when no widget is placed.
     */
    fun reschedule(context: Context) {
        val alarmManager = context.getSystemService(AlarmManager::class.java) ?: return
        val intent = Intent(context, WidgetUpdateReceiver::class.java).setAction(ROLLOVER_ACTION)
        val pendingIntent = PendingIntent.getBroadcast(
            context, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val manager = AppWidgetManager.getInstance(context)
        val anyPlaced = manager != null && ProviderType.entries.any {
            manager.getAppWidgetIds(ComponentName(context, it.receiverClass)).isNotEmpty()
        }
        if (!anyPlaced) {
            alarmManager.cancel(pendingIntent)
            return
        }
        val zone = TimeZone.currentSystemDefault()
        val tomorrow = Clock.System.now().toLocalDateTime(zone).date.plus(1, DateTimeUnit.DAY)
        val midnight = tomorrow.atStartOfDayIn(zone).toDeprecatedInstant().toEpochMilliseconds()
        alarmManager.set(AlarmManager.RTC, midnight, pendingIntent)
    }
}

private fun tickIntent(context: Context, kind: WidgetKind, appWidgetId: Int): PendingIntent {
    val intent = Intent(context, WidgetTickReceiver::class.java)
        .setAction("de.pelrelor.calendula.widget.TICK")
        .setData(android.net.Uri.parse("calendula-widget://tick/${kind.name}/$appWidgetId"))
        .putExtra("appWidgetId", appWidgetId)
        .putExtra(WidgetTick.EXTRA_KIND, kind.name)
    return PendingIntent.getBroadcast(
        context, appWidgetId, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    )
}

/** Names of the per-widget tick broadcast (WidgetTickReceiver). */
object WidgetTick {
    const val EXTRA_KIND = "de.pelrelor.calendula.widget.KIND"
}

/** Has widget [appWidgetId] of [kind] drawn again at [at] (WidgetTickReceiver). */
fun scheduleWidgetUpdate(context: Context, kind: WidgetKind, appWidgetId: Int, at: Instant) {
    val alarmManager = context.getSystemService(AlarmManager::class.java) ?: return
    alarmManager.set(AlarmManager.RTC, at.toEpochMilliseconds(), tickIntent(context, kind, appWidgetId))
}

/** Drops the scheduled redraw of widget [appWidgetId] of [kind]. */
fun cancelWidgetUpdate(context: Context, kind: WidgetKind, appWidgetId: Int) {
    val alarmManager = context.getSystemService(AlarmManager::class.java) ?: return
    alarmManager.cancel(tickIntent(context, kind, appWidgetId))
}
