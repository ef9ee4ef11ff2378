package de.pelrelor.calendula.widget.agenda

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.action.ActionCallback
import unnamed.WidgetUpdater

/** The agenda header's refresh button: loads the agenda widget's data again and draws it. */
class RefreshAgendaAction : ActionCallback {
    override suspend fun onAction(context: Context, glanceId: GlanceId, parameters: ActionParameters) {
        WidgetUpdater.bump()
        AgendaWidget().update(context, glanceId)
    }
}
