// goAsync(context, block) is Glance's internal coroutine form of BroadcastReceiver.goAsync().
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package de.pelrelor.calendula.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import java.util.concurrent.CancellationException
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.goAsync
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import unnamed.deleteById
import unnamed.resizeById
import unnamed.triggerActionById
import unnamed.updateById
import unnamed.MonthCache
import unnamed.WidgetKind
import unnamed.WidgetReceivers
import unnamed.WidgetSettings
import unnamed.WidgetUpdates
import unnamed.WidgetDefinition
import unnamed.yf0

/**
 * Base receiver for one widget kind, where each subclass supplies its WidgetDefinition through
 * getWidget. Each suspend helper below calls setup to register this receiver with WidgetReceivers
 * before it acts on the ids.
 */
abstract class CalendulaWidgetReceiver : GlanceAppWidgetReceiver() {
    abstract fun getWidget(): WidgetDefinition

    /**
     * Resolved through widget() on each access, so Glance and the helpers below both use whatever
     * getWidget returns.
     */
    override val glanceAppWidget: GlanceAppWidget
        get() = widget()

    fun widget(): WidgetDefinition = getWidget()

    /**
     * For each id, a either renders the widget or, if AppWidgetManager no longer reports that id,
     * drops its Glance session and state. setup only launches the registration in scope, so the
     * loop does not wait for it.
     */
    suspend fun updateWidgets(scope: CoroutineScope, context: Context, appWidgetIds: IntArray) {
        setup(scope, context);
        appWidgetIds.forEach {
            widget().a(context, it)
        }
    }

    /**
     * Forwards the stored action key to the widget's handler for id. It is reached from the
     * ACTION_TRIGGER_LAMBDA branch of onReceive.
     */
    suspend fun sendAction(scope: CoroutineScope, context: Context, id: Int, key: String) {
        setup(scope, context)
        widget().triggerActionById(context, id, key)
    }

    /**
     * Applies new widget options as a resize. Example: on API 33 with SizeMode.Responsive it
     * returns at once. On API 31 with Responsive, or with any other non-Single mode on any level,
     * resizeById gets the bundle, which may be null.
     */
    suspend fun sendBundleAction(scope: CoroutineScope, context: Context, id: Int, bundle: Bundle?) {
        setup(scope, context)
        val widget = widget()
        // options changes are ignored for these size modes
        if (widget.d() is SizeMode.Single || Build.VERSION.SDK_INT > 31 && widget.d() is SizeMode.Responsive) return
        // On API 31 and lower, SizeMode.Responsive still gets the options bundle.
        widget.resizeById(context, id, bundle)
    }

    /**
     * The update runs only when yf0.I returns false. In that case the takeIf/let chain hands
     * updateWidgets to goAsync on dispatcher, which keeps the broadcast pending until the block
     * ends.
     */
    fun onSetup(context: Context, appWidgetIds: IntArray) {
        yf0.I(context) { onSetupLambda(appWidgetIds) }.takeIf { !it }?.let {
                goAsync(dispatcher) {
                    updateWidgets(this, context, appWidgetIds)
                }
            }
    }

    fun setup(scope: CoroutineScope, context: Context) {
        scope.launch {
            WidgetReceivers.register(context, this@CalendulaWidgetReceiver)
        }
    }

    /**
     * Does nothing; it only fills the block passed to yf0.I.
     */
    private fun onSetupLambda(appWidgetIds: IntArray) = Unit

    override fun onAppWidgetOptionsChanged(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, newOptions: Bundle) {
        yf0.I(context) { onSetupLambda(intArrayOf(appWidgetId)) }.takeIf { !it }?.let {
                goAsync(dispatcher) {
                    sendBundleAction(this, context, appWidgetId, newOptions)
                }
            }
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        // Reuses the update path. For each id that AppWidgetManager no longer reports, a calls
        // deleteById instead of rendering.
        onSetup(context, appWidgetIds)
        // Drops the month cache entries keyed by each deleted id.
        for (id in appWidgetIds) { MonthCache.entries.remove(id) }

        // Settings are deleted only when some WidgetKind lists this concrete class as its
        // receiverClass; otherwise they are left in place.
        WidgetKind.entries.firstOrNull { it.receiverClass == this::class.java }?.let { info ->
            for (id in appWidgetIds)
                WidgetSettings.delete(context, info, id)
                }
    }

    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        // The set of placed widgets changed, so the scheduled updates are planned again.
        WidgetUpdates.reschedule(context)
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        // The set of placed widgets changed, so the scheduled updates are planned again.
        WidgetUpdates.reschedule(context)
    }

    override fun onReceive(context: Context, intent: Intent) {

        try {

            // Both branches run inside the try, so a missing extra throws into the catch below and
            // is only logged.
            when (intent.action) {
                "ACTION_TRIGGER_LAMBDA" -> {
                    val key = intent.getStringExtra("EXTRA_ACTION_KEY")
                        ?: throw IllegalStateException("Intent is missing ActionKey extra")
                    // -1 is the default when the extra is absent, so an id of -1 is treated as
                    // missing.
                    val appWidgetId = intent.getIntExtra("EXTRA_APPWIDGET_ID", -1)
                    if (appWidgetId == -1) throw IllegalStateException("Intent is missing AppWidgetId extra")
                    yf0.I(context) {
                        onSetupLambda(intArrayOf(appWidgetId))
                    }.takeIf { !it }?.let {
                        goAsync(dispatcher) {
                            sendAction(this, context, appWidgetId, key)
                        }
                    }
                }

                "android.intent.action.LOCALE_CHANGED",
                "androidx.glance.appwidget.action.DEBUG_UPDATE" -> {
                    val manager = AppWidgetManager.getInstance(context)
                    val component = ComponentName(context.packageName, javaClass.canonicalName ?: error("no canonical name"))
                    // Uses the ids carried in the intent when present. Otherwise it uses every id
                    // placed for this receiver's concrete class, then runs the normal onUpdate
                    // path.
                    val ids = if (intent.hasExtra("appWidgetIds")) intent.getIntArrayExtra("appWidgetIds")!! else manager.getAppWidgetIds(component)
                    onUpdate(context, manager, ids)
                }
                else -> super.onReceive(context, intent)
            }

        } catch (err: CancellationException) {
            // Swallow coroutine cancellations.
        } catch (err: Throwable) {
            Log.e("GlanceAppWidget", "Error in Glance App Widget", err)
        }


    }

    override fun onRestored(context: Context, oldWidgetIds: IntArray, newWidgetIds: IntArray) {
        val appContext = context.applicationContext
        // goAsync keeps the broadcast pending. finish sits in the finally block, so the broadcast
        // is released even when restore throws or is cancelled.
        val pendingResult = goAsync()
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            try {
                WidgetReceivers.restore(appContext, oldWidgetIds, newWidgetIds)
            } finally {
                pendingResult.finish()
            }
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        val appContext = context.applicationContext
        // Same pattern as onRestored: updates run on Dispatchers.IO, and finish is called in
        // finally.
        val pendingResult = goAsync()
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            try {
                updateWidgets(this, appContext, appWidgetIds)
            } finally {
                pendingResult.finish()
            }
        }
        // Runs right away, without waiting for the launched updates to finish.
        WidgetUpdates.reschedule(context)
    }

    /**
     * Dispatcher for the goAsync blocks in onSetup, onAppWidgetOptionsChanged and onReceive.
     * onUpdate and onRestored use Dispatchers.IO instead.
     */
    val dispatcher = Dispatchers.Default

}

/**
 * Renders widget [appWidgetId]; an id that is no longer placed (onDeleted) has its Glance session
 * and state dropped instead.
 */
private suspend fun WidgetDefinition.a(context: Context, appWidgetId: Int) {
    // Because of the safe call, a null manager also leads to deleteById, just like an id with no
    // widget info.
    if (AppWidgetManager.getInstance(context)?.getAppWidgetInfo(appWidgetId) == null) {
        deleteById(context, appWidgetId)
    } else {
        updateById(context, appWidgetId)
    }
}

/** The widget's size mode. */
private fun WidgetDefinition.d(): SizeMode = sizeMode

