/*
 * Defines the home-screen widget for ProviderType.WEEK_STRIP on top of AppWidgetBase, with layout
 * and events routed through WidgetSupport. provideContent loads the week data and this widget's
 * settings for the id, wraps them in an ObservableArgsHolder, and renders a wrapped composable
 * with variant 5.
 */
package de.pelrelor.calendula.widget.week

import android.content.Context
import androidx.glance.appwidget.SizeMode
import unnamed.AppWidgetBase
import unnamed.ComposableVariantLambda
import unnamed.ComposeLambdaWrapper
import unnamed.ObservableArgsHolder
import unnamed.ProviderType
import unnamed.WeekStateDefinition
import unnamed.WidgetDataLoader
import unnamed.WidgetEvent
import unnamed.WidgetId
import unnamed.WidgetLayoutSpec
import unnamed.WidgetSettings
import unnamed.WidgetSizeMode
import unnamed.WidgetSupport
import unnamed.WidgetUpdater

class WeekStripWidget : AppWidgetBase() {

    override val sizeMode: WidgetSizeMode = SizeMode.Single
    /**
     * State for this widget is described by WeekStateDefinition rather than
     * StandardStateDefinition.
     */
    override val stateDefinition: WeekStateDefinition = WeekStateDefinition.INSTANCE

    override val layout: WidgetLayoutSpec = WidgetSupport.layoutFor(ProviderType.WEEK_STRIP)

    override fun onWidgetEvent(context: Context, event: WidgetEvent) {
        WidgetSupport.handleEvent(this, context, ProviderType.WEEK_STRIP, event)
    }

    override suspend fun provideContent(context: Context, id: WidgetId) {
        val data = WidgetDataLoader.loadWeek(context, id)
        val settings = arrayOf<Any?>(WidgetSettings.read(context, id))
        val args = ObservableArgsHolder(data, settings)
        // Variant 5 picks the body that ComposableVariantLambda runs. The integer and true are
        // passed to ComposeLambdaWrapper as they stand.
        WidgetUpdater.render(ComposeLambdaWrapper(-568456906, true, ComposableVariantLambda(args, context, id, 5)))
    }
}
