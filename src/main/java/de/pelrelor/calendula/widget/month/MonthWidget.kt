/*
 * Defines the month widget, which stores a month index for each widget in its Glance preferences
 * and renders calendar data for the quarter containing that month. provideGlance reads the index,
 * derives the quarter's first month and awaits an update state. It then loads cached data for that
 * quarter and renders MonthContent from a holder of data, quarter start and state.
 * ResetMonthAction deletes the stored index, so the fallback to today's month takes over.
 */
package de.pelrelor.calendula.widget.month

import unnamed.MonthContent
import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import unnamed.PreviewSizeMode
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.provideContent
import androidx.glance.appwidget.state.getAppWidgetState
import androidx.glance.state.GlanceStateDefinition
import androidx.glance.state.PreferencesGlanceStateDefinition
import unnamed.CalendarWidgetUtils
import unnamed.DateTimeZoneInfo
import unnamed.MonthKeys
import unnamed.ObservableArgsHolder
import unnamed.ProviderType
import unnamed.WidgetUpdater
import unnamed.loadPreviewData
import unnamed.wrapInSet
import unnamed.systemZoneTime
import unnamed.WidgetDefinition

class MonthWidget : WidgetDefinition() {
    override val sizeMode = SizeMode.Exact

    override val previewSizeMode: PreviewSizeMode = wrapInSet(ProviderType.MONTH)

    override val stateDefinition: GlanceStateDefinition<*> = PreferencesGlanceStateDefinition

    override suspend fun provideContent(context: Context) {
        loadPreviewData(context, ProviderType.MONTH)
    }

    override suspend fun provideGlance(context: Context, glanceId: GlanceId) {
        // Reads this widget's own preference store, the one declared by stateDefinition and
        // written by the month actions.
        val prefs = getAppWidgetState<Preferences>(context, glanceId)
        // Fall back to the current month when no month has been stored yet
        val currentMonth = prefs[MonthKeys.MONTH_INDEX]
            ?: CalendarWidgetUtils.toMonthIndex(CalendarWidgetUtils.todayDate(DateTimeZoneInfo.systemZoneTime()))
        val state = WidgetUpdater.awaitUpdate(context, glanceId)
        // Data is selected by the quarter's start month rather than the shown month, so the holder
        // and loader both work on that start month.
        val quarterStart = CalendarWidgetUtils.quarterStartMonth(currentMonth)
        val data = CalendarWidgetUtils.loadCachedWidgetData(context, glanceId, quarterStart, state, null)
        val holder = ObservableArgsHolder(data, quarterStart, state)
        provideContent {
            MonthContent(holder, context, glanceId)
        }
    }
}
