/*
 * Renders the quick-add widget. provideContent passes the result of loadToday and the value
 * returned by refresh into an ObservableArgsHolder, which QuickAddContent then receives together
 * with the context. provideGlance hands preview loading to loadPreviewData under
 * ProviderType.QUICK_ADD.
 */
package de.pelrelor.calendula.widget.quickadd

import unnamed.QuickAddContent
import android.content.Context
import unnamed.BaseWidget
import unnamed.ObservableArgsHolder
import unnamed.PreviewHost
import unnamed.PreviewSpec
import unnamed.ProviderType
import unnamed.SizingMode
import unnamed.WidgetInfo
import unnamed.WidgetSession
import unnamed.loadPreviewData
import unnamed.loadToday
import unnamed.refresh
import unnamed.setWidgetContent
import unnamed.wrapInSet

class QuickAddWidget : BaseWidget() {
    override val info: WidgetInfo = ProviderType.QUICK_ADD.wrapInSet
    override val sizing = SizingMode.DEFAULT
    override val preview = PreviewSpec.DEFAULT

    override suspend fun provideContent(context: Context, session: WidgetSession) {
        val today = loadToday(context)
        // loadToday and refresh both finish before the holder is built, so the content gets both
        // values on its first draw.
        val args = ObservableArgsHolder(today, refresh(context, session))
        setWidgetContent {
            QuickAddContent(args, context)
        }

    }

    override fun provideGlance(context: Context, host: PreviewHost) {
        loadPreviewData(this, context, ProviderType.QUICK_ADD, host)
    }
}
