/*
 * Stores a tapped date in the widget state under SelectedDateKey and then renders MonthDayWidget
 * again. This lets the calendar show the new selection.
 */
package de.pelrelor.calendula.widget.split

import android.content.Context
import unnamed.ActionKey
import unnamed.ActionParameters
import unnamed.SelectedDateKey
import unnamed.WidgetAction
import unnamed.WidgetSession
import unnamed.updateAppWidgetIfPresent

internal class SelectDayAction : WidgetAction {
    override suspend fun run(context: Context, session: WidgetSession, parameters: ActionParameters) {
        // If no "date" parameter is present, the action returns early and changes nothing.
        val key = parameters[dateKey] ?: return

        context.updateAppWidgetIfPresent(session) { it[SelectedDateKey] = key }
        MonthDayWidget().render(context.applicationContext, session)
    }

    internal companion object {
        val dateKey = ActionKey<String>("date")
    }
}
