/*
 * Shows a month calendar whose first month comes from the stored WeekStartKey value.
 * provideContent turns that stored month number into an anchor with quarterStart. It then loads
 * data for the anchor through a loader lambda tied to this context and session. The same lambda
 * goes to MonthCalendarContent, so later loads take the same path with a month and a stamp chosen
 * by the content.
 */
package de.pelrelor.calendula.widget.split

import unnamed.MonthCalendarContent
import android.content.Context
import unnamed.BaseWidget
import unnamed.Month
import unnamed.ObservableArgsHolder
import unnamed.PreviewHost
import unnamed.PreviewSpec
import unnamed.ProviderType
import unnamed.SizingMode
import unnamed.WeekStartKey
import unnamed.WidgetInfo
import unnamed.WidgetSession
import unnamed.loadMonthDay
import unnamed.loadPreviewData
import unnamed.monthNumber
import unnamed.quarterStart
import unnamed.refresh
import unnamed.resolve
import unnamed.setWidgetContent
import unnamed.toDate
import unnamed.wrapInSet

class MonthDayWidget : BaseWidget() {
    override val info: WidgetInfo = ProviderType.MONTH_DAY.wrapInSet
    override val sizing = SizingMode.DEFAULT
    override val preview = PreviewSpec.DEFAULT

    override suspend fun provideContent(context: Context, session: WidgetSession) {
        // refresh runs first, and its stamp is used both for the first load and as the holder's
        // stamp.
        val stamp = refresh(context, session)
        val prefs = resolve(context, SizingMode.DEFAULT, session)
        // Without a stored month the widget falls back to the current one.
        val week = prefs[WeekStartKey] ?: monthNumber(toDate(Month.current()))
        val anchor = week.quarterStart()
        // The lambda captures context and session, so callers pass only a month number and a
        // refresh stamp.
        val loader: suspend (Int, Long) -> Any? = { month, refreshStamp ->
            loadMonthDay(context, session, month, refreshStamp)
        }
        // The data is loaded before setWidgetContent runs, so the holder starts with the anchor
        // month's data.
        val args = ObservableArgsHolder(loader(anchor, stamp), anchor, stamp)
        setWidgetContent {
            MonthCalendarContent(args, loader)
        }
    }

    override fun provideGlance(context: Context, host: PreviewHost) {
        loadPreviewData(this, context, ProviderType.MONTH_DAY, host)
    }
}
