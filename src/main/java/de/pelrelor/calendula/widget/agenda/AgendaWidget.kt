/*
 * Defines the agenda widget for Glance. It renders at one fixed size, while its preview sizes come
 * from WidgetSizes for AGENDA, and it keeps its state in Glance's Preferences store. provideGlance
 * looks up the app widget id and the offline text for the Glance id. It wraps them in a
 * WidgetContentState and passes that, with the context and id, to AgendaWidgetContent.
 */
package de.pelrelor.calendula.widget.agenda

import unnamed.AgendaWidgetContent
import android.content.Context
import unnamed.WidgetContentState
import unnamed.WidgetIds
import unnamed.WidgetKind
import unnamed.WidgetSizes
import unnamed.WidgetTexts
import androidx.glance.GlanceId
import unnamed.WidgetDefinition
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.provideContent
import androidx.glance.state.PreferencesGlanceStateDefinition

class AgendaWidget : WidgetDefinition() {
    override val stateDefinition: PreferencesGlanceStateDefinition = PreferencesGlanceStateDefinition

    override val sizeMode: SizeMode.Single = SizeMode.Single
    override val previewSizeMode: SizeMode.Responsive = WidgetSizes.responsive(WidgetKind.AGENDA)

    fun c(): SizeMode.Responsive = previewSizeMode

    /**
     * Because this is SizeMode.Single, sendBundleAction ignores option changes for this widget.
     */
    fun d(): SizeMode = sizeMode

    fun e(): PreferencesGlanceStateDefinition = stateDefinition

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        val appWidgetId = WidgetIds.appWidgetId(context, id)
        val offlineString = WidgetTexts.offlineString(context, id);
        // The app widget id is passed as the only element of an Any array, next to the offline
        // text.
        val state = WidgetContentState(offlineString, arrayOf<Any>(appWidgetId))

        provideContent {
            AgendaWidgetContent(state, context, id)
        }
    }
}
