package de.pelrelor.calendula.widget.split

import android.content.Context
import unnamed.ActionParameters
import unnamed.SelectedDateKey
import unnamed.WeekStartKey
import unnamed.WidgetAction
import unnamed.WidgetSession
import unnamed.updateAppWidgetIfPresent

internal class ResetMonthDayAction : WidgetAction {
    override suspend fun run(context: Context, session: WidgetSession, parameters: ActionParameters) {
        // Removing the keys makes MonthDayWidget fall back to the current month and today.
        context.updateAppWidgetIfPresent(session) { it.remove(WeekStartKey); it.remove(SelectedDateKey) }
        // Rendering after the update lets the widget read the removed key.
        MonthDayWidget().render(context.applicationContext, session)
    }
}
