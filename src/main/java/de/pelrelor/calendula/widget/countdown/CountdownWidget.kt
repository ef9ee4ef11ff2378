/*
 * Defines the countdown widget, which renders one fixed layout and keeps its Glance state in
 * preferences. When Glance asks for content, it computes an initial countdown state through
 * CountdownUtils and awaits an update state for the same widget id. It then pairs the two in an
 * ObservableArgsHolder and hands that holder to CountdownContent. The Context-only override loads
 * preview data under the COUNTDOWN provider type.
 */
package de.pelrelor.calendula.widget.countdown

import unnamed.CountdownContent
import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import unnamed.PreviewSizeMode
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.provideContent
import androidx.glance.state.GlanceStateDefinition
import androidx.glance.state.PreferencesGlanceStateDefinition
import unnamed.CountdownUtils
import unnamed.ObservableArgsHolder
import unnamed.ProviderType
import unnamed.WidgetUpdater
import unnamed.loadPreviewData
import unnamed.wrapInSet
import unnamed.WidgetDefinition

class CountdownWidget : WidgetDefinition() {
    override val sizeMode = SizeMode.Single

    override val previewSizeMode: PreviewSizeMode = wrapInSet(ProviderType.COUNTDOWN)

    override val stateDefinition: GlanceStateDefinition<*> = PreferencesGlanceStateDefinition

    override suspend fun provideContent(context: Context) {
        loadPreviewData(context, ProviderType.COUNTDOWN)
    }

    override suspend fun provideGlance(context: Context, glanceId: GlanceId) {
        val initialState = CountdownUtils.updateWidget(context, glanceId)
        val state = WidgetUpdater.awaitUpdate(context, glanceId)
        val holder = ObservableArgsHolder(initialState, state)
        // The lambda form is Glance's composable provideContent, not the Context-only override
        // above.
        provideContent {
            CountdownContent(holder, context, glanceId)
        }
    }
}
