package de.pelrelor.calendula.widget.month

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.appwidget.action.ActionCallback
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.state.updateAppWidgetState
import unnamed.CalendarWidgetUtils
import unnamed.DateTimeZoneInfo
import unnamed.MonthKeys
import unnamed.systemZoneTime

/**
 * Action to shift the month widget by a number of months
 */
internal class ShiftMonthAction : ActionCallback {
    companion object {
        val deltaKey = ActionParameters.Key<Int>("delta")
    }

    override suspend fun onAction(context: Context, glanceId: GlanceId, parameters: ActionParameters) {
        // A missing delta counts as 0, which still writes the current index back.
        val delta = parameters[deltaKey] ?: 0
        // Reading and writing inside one state update makes rapid taps build on the last stored
        // value.
        updateAppWidgetState(context, glanceId) { prefs ->
            val current = prefs[MonthKeys.MONTH_INDEX]
                ?: CalendarWidgetUtils.toMonthIndex(CalendarWidgetUtils.todayDate(DateTimeZoneInfo.systemZoneTime()))
            // With no stored month, this pins today's month plus delta, so the widget stops
            // following the date until reset. Stored 5 with delta -1 writes 4.
            prefs[MonthKeys.MONTH_INDEX] = current + delta
        }

        // Update the widget so it picks up the new month index
        MonthWidget().update(context.applicationContext, glanceId)
    }
}
