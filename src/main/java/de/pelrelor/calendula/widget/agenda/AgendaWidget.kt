package de.pelrelor.calendula.widget.agenda

import unnamed.AgendaWidgetContent
import android.content.Context
import unnamed.WidgetContentState
import unnamed.WidgetIds
import unnamed.WidgetKind
import unnamed.WidgetSizes
import unnamed.WidgetTexts
import unnamed.as1
import unnamed.hd4
import unnamed.id4
import unnamed.jd4
import unnamed.WidgetDefinition
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.provideContent
import androidx.glance.state.PreferencesGlanceStateDefinition
import unnamed.za2

class AgendaWidget : WidgetDefinition() {
    override val stateDefinition: za2 = PreferencesGlanceStateDefinition

    override val sizeMode: id4 = SizeMode.Single
    override val previewSizeMode: hd4 = WidgetSizes.responsive(WidgetKind.AGENDA)

    fun c(): hd4 = previewSizeMode

    /**
     * Because this is id4, sendBundleAction ignores option changes for this widget.
     */
    fun d(): jd4 = sizeMode

    fun e(): za2 = stateDefinition

    override suspend fun provideGlance(context: Context, id: as1) {
        val appWidgetId = WidgetIds.appWidgetId(context, id)
        val offlineString = WidgetTexts.offlineString(context, id);
        // The widget id is the only extra argument passed with the offline text.
        val state = WidgetContentState(offlineString, arrayOf<Any>(appWidgetId))

        provideContent {
            AgendaWidgetContent(state, context, id)
        }
    }
}
