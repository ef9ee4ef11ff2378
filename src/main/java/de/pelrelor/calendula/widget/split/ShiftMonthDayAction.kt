/*
 * Moves the month shown by MonthDayWidget by a signed delta. It adds the delta to the stored
 * WeekStartKey value, or to the current month number if none is stored, and then renders the
 * widget again.
 */
package de.pelrelor.calendula.widget.split

import android.content.Context
import unnamed.ActionKey
import unnamed.ActionParameters
import unnamed.Month
import unnamed.WeekStartKey
import unnamed.WidgetAction
import unnamed.WidgetSession
import unnamed.monthNumber
import unnamed.toDate
import unnamed.updateAppWidgetIfPresent

internal class ShiftMonthDayAction : WidgetAction {
    override suspend fun run(context: Context, session: WidgetSession, parameters: ActionParameters) {
        // A missing delta counts as 0. This still writes the current month when no month was
        // stored.
        val delta = parameters[deltaKey] ?: 0
        val current = monthNumber(toDate(Month.current()))

        context.updateAppWidgetIfPresent(session) {
            // Stored 5 with delta -1 gives 4. With nothing stored, a current month of 7 and a
            // delta of 1 gives 8.
            it[WeekStartKey] = (it[WeekStartKey] ?: current) + delta
        }
        MonthDayWidget().render(context.applicationContext, session)
    }

    internal companion object {
        val deltaKey = ActionKey<Int>("delta")
    }
}
