/*
 * Defines the home-screen widget for ProviderType.TODAY on top of AppWidgetBase. Its layout and
 * event handling both go to WidgetSupport under that provider type. provideContent loads today's
 * data and this widget's settings for the given id, bundles them into an ObservableArgsHolder, and
 * passes a wrapped composable with variant 3 to WidgetUpdater.render.
 */
package de.pelrelor.calendula.widget.today

import android.content.Context
import androidx.glance.appwidget.SizeMode
import unnamed.AppWidgetBase
import unnamed.ComposableVariantLambda
import unnamed.ComposeLambdaWrapper
import unnamed.ObservableArgsHolder
import unnamed.ProviderType
import unnamed.StandardStateDefinition
import unnamed.WidgetDataLoader
import unnamed.WidgetEvent
import unnamed.WidgetId
import unnamed.WidgetLayoutSpec
import unnamed.WidgetSettings
import unnamed.WidgetSizeMode
import unnamed.WidgetSupport
import unnamed.WidgetUpdater

class TodayWidget : AppWidgetBase() {

    override val sizeMode: WidgetSizeMode = SizeMode.Single
    override val stateDefinition: StandardStateDefinition = StandardStateDefinition.INSTANCE

    override val layout: WidgetLayoutSpec = WidgetSupport.layoutFor(ProviderType.TODAY)

    override fun onWidgetEvent(context: Context, event: WidgetEvent) {
        WidgetSupport.handleEvent(this, context, ProviderType.TODAY, event)
    }

    override suspend fun provideContent(context: Context, id: WidgetId) {
        val data = WidgetDataLoader.loadToday(context, id)
        // The settings go into a one-element Any? array because that array is the holder's second
        // argument, next to the loaded data.
        val settings = arrayOf<Any?>(WidgetSettings.read(context, id))
        val args = ObservableArgsHolder(data, settings)
        WidgetUpdater.render(ComposeLambdaWrapper(1683325575, true, ComposableVariantLambda(args, context, id, 3)))
    }
}
