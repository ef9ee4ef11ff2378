/*
 * Returns a month widget to the current month. It removes the stored month index from that
 * widget's preferences, so MonthWidget falls back to today's month on its next render. It then
 * asks WidgetUpdater to push an update for the same widget id with the application context.
 */
package de.pelrelor.calendula.widget.month

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.appwidget.action.ActionCallback
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.state.updateAppWidgetState
import unnamed.MonthKeys
import unnamed.WidgetUpdater

internal class ResetMonthAction : ActionCallback {

    override suspend fun onAction(context: Context, glanceId: GlanceId, parameters: ActionParameters) {
        updateAppWidgetState(context, glanceId) { prefs ->
            prefs.remove(MonthKeys.MONTH_INDEX)
        }
        val widget = MonthWidget()
        WidgetUpdater.pushUpdate(widget, context.applicationContext, glanceId)
    }
}
