/*
 * Defines the date widget, whose layout is sized exactly to the widget bounds and whose state is
 * kept in preferences. Each content request loads today's data, awaits an update state for this
 * widget id, pairs both in an ObservableArgsHolder and renders DateRenderContent from it. Preview
 * data is loaded separately under the DATE provider type.
 */
package de.pelrelor.calendula.widget.date

import unnamed.DateRenderContent
import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import unnamed.PreviewSizeMode
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.provideContent
import androidx.glance.state.GlanceStateDefinition
import androidx.glance.state.PreferencesGlanceStateDefinition
import unnamed.CalendarWidgetUtils
import unnamed.ObservableArgsHolder
import unnamed.ProviderType
import unnamed.WidgetUpdater
import unnamed.loadPreviewData
import unnamed.wrapInSet
import unnamed.WidgetDefinition

class DateWidget : WidgetDefinition() {
    override val sizeMode = SizeMode.Exact
    override val previewSizeMode: PreviewSizeMode = wrapInSet(ProviderType.DATE)
    override val stateDefinition: GlanceStateDefinition<*> = PreferencesGlanceStateDefinition

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        val today = CalendarWidgetUtils.loadToday(context)
        val state = WidgetUpdater.awaitUpdate(context, id)
        val holder = ObservableArgsHolder(today, state)
        // The lambda call resolves to Glance's composable provideContent, not the Context overload
        // below.
        provideContent {
            DateRenderContent(holder, context)
        }
    }

    override suspend fun provideContent(context: Context) {
        loadPreviewData(context, ProviderType.DATE)
    }
}
