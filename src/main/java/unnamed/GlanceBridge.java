package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.glance.appwidget.GlanceAppWidget;
import androidx.glance.appwidget.GlanceAppWidgetManager;
import androidx.glance.appwidget.GlanceAppWidgetReceiver;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Glance 1.1.1's per-id entry points that GlanceAppWidgetReceiver itself calls (module-internal in
 * Kotlin, public in bytecode): update, delete, resize and run a lambda action of one widget id, and
 * record which receiver hosts which widget (what GlanceAppWidgetManager.getGlanceIds reads).
 * Suspending: each returns a result or COROUTINE_SUSPENDED like any lowered suspend call.
 */
public final class GlanceBridge {
    private GlanceBridge() {
    }

    public static Object update(GlanceAppWidget widget, Context context, int appWidgetId, Bundle options,
            Continuation<? super Unit> continuation) {
        return widget.update$glance_appwidget_release(context, appWidgetId, options, continuation);
    }

    public static Object deleted(GlanceAppWidget widget, Context context, int appWidgetId,
            Continuation<? super Unit> continuation) {
        return widget.deleted$glance_appwidget_release(context, appWidgetId, continuation);
    }

    public static Object resize(GlanceAppWidget widget, Context context, int appWidgetId, Bundle options,
            Continuation<? super Unit> continuation) {
        return widget.resize$glance_appwidget_release(context, appWidgetId, options, continuation);
    }

    public static Object triggerAction(GlanceAppWidget widget, Context context, int appWidgetId, String actionKey,
            Continuation<? super Unit> continuation) {
        return widget.triggerAction$glance_appwidget_release(context, appWidgetId, actionKey, null, continuation);
    }

    /** The AppWidgetManager id inside a Glance id of an app widget. */
    public static int appWidgetIdOf(androidx.glance.GlanceId id) {
        return ((androidx.glance.appwidget.AppWidgetId) id).getAppWidgetId();
    }

    public static Object registerReceiver(Context context, GlanceAppWidgetReceiver receiver, GlanceAppWidget widget,
            Continuation<? super Unit> continuation) {
        return new GlanceAppWidgetManager(context).updateReceiver$glance_appwidget_release(receiver, widget, continuation);
    }
}
