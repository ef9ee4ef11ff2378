/*
 * Keeps shared redraw bookkeeping for home-screen widgets: provider names and redrawable types
 * built once when the object loads, plus a last-redraw timestamp and a scheduled flag.
 * awaitCooldown suspends until the minimum interval since lastRedrawTime has passed, then clears
 * isRedrawScheduled even if the wait is cancelled. redrawWidgets walks each widget id of every
 * Glance-based provider, reads that widget's state and updates it unless a skip key is present.
 * redrawProviders updates whole provider types instead. In both, one failure is logged and the
 * loop moves on, while cancellation is rethrown.
 */
package unnamed

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.os.SystemClock
import android.util.Log
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.delay

object WidgetRedrawSupport {

    /**
     * Measured against SystemClock.elapsedRealtime, so values stored in lastRedrawTime must come
     * from that same clock.
     */
    private const val MIN_REDRAW_INTERVAL_MS = 5_000L

    val providerNames: ArrayList<String>

    /**
     * Every widget except the Quick Add and Date widgets.
     */
    val redrawableTypes: ArrayList<ProviderType>

    /**
     * Zero means no redraw has been recorded, and awaitCooldown then waits for no time at all.
     */
    val lastRedrawTime = AtomicLong(0L)

    /**
     * awaitCooldown resets this in a finally block, so a cancelled wait still clears it.
     */
    val isRedrawScheduled = AtomicBoolean(false)

    init {
        val types = ProviderType.entries
        // The size only sets the initial capacity, and every entry is still added below.
        providerNames = ArrayList(ListSizing.sizeOrDefault(types, 10))
        for (t in types) {
            providerNames.add(t.providerName)
        }
        redrawableTypes = ArrayList()
        for (t in types) {
            if (t != ProviderType.QUICK_ADD && t != ProviderType.DATE) {
                redrawableTypes.add(t)
            }
        }
    }

    suspend fun awaitCooldown() {
        try {
            val last = lastRedrawTime.get()
            val remaining = if (last == 0L) {
                0L
            } else {
                // Example: last=10_000 and now=12_000 give remaining 3_000, so a 3 s delay;
                // now=16_000 gives -1_000, so no delay.
                MIN_REDRAW_INTERVAL_MS - (SystemClock.elapsedRealtime() - last)
            }
            if (remaining > 0L) {
                delay(remaining)
            }
        } finally {
            isRedrawScheduled.set(false)
        }
    }

    suspend fun redrawWidgets(context: Context) {
        val applicationContext = context.applicationContext
        // If no widget manager is available, nothing is redrawn and no error is raised.
        val instance = AppWidgetManager.getInstance(applicationContext) ?: return
        val helper = WidgetManagerHelper(applicationContext)
        val arrayList = ArrayList<ProviderType>()
        for (t in ProviderType.entries) {
            if (t.isGlanceBased()) {
                arrayList.add(t)
            }
        }
        for (type in arrayList) {
            for (id in instance.getAppWidgetIds(ComponentName(applicationContext, type.providerName))) {
                try {
                    val glanceId = helper.glanceIdFor(id)
                    // The returned state is only used to check for the skip key before updating.
                    val state = updateGlanceWidget(
                        applicationContext,
                        WidgetStateDefinition.instance,
                        glanceId
                    )
                    // Widgets whose state carries this key are left as they are.
                    if (state.get(WidgetStateKeys.skipRedraw) == null) {
                        WidgetUpdater.update(type.updater(), applicationContext, glanceId)
                    }
                } catch (e: CancellationException) {
                    // Rethrown before the generic catch, so cancelling the caller's coroutine
                    // stops the loop instead of being logged as one widget's failure.
                    throw e
                } catch (e: Exception) {
                    Log.w("WidgetRedraw", "Redrawing widget $id failed", e)
                }
            }
        }
    }

    suspend fun redrawProviders(context: Context, list: List<ProviderType>) {
        for (type in list) {
            try {
                WidgetUpdater.updateAll(type.updater(), context, type.providerName, true)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.w("WidgetRedraw", "Redrawing $type widgets failed", e)
            }
        }
    }

    fun requestRedraw(context: Context) {
        // Passes every provider name, not only redrawableTypes.
        WidgetRedrawer.redraw(context, providerNames, RedrawOptions.DEFAULT)
    }
}
