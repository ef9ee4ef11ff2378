/*
 * Defines the home-screen widget for ProviderType.UPCOMING on top of AppWidgetBase, with layout
 * and events routed through WidgetSupport. provideContent first reads the calendar config for the
 * widget id, then loads events with it. It pairs the events with the widget's settings in an
 * ObservableArgsHolder and renders a wrapped composable with variant 4 through WidgetUpdater.
 */
package de.pelrelor.calendula.widget.upcoming

import android.content.Context
import androidx.glance.appwidget.SizeMode
import unnamed.AppWidgetBase
import unnamed.CalendarWidgetUtils
import unnamed.ComposableVariantLambda
import unnamed.ComposeLambdaWrapper
import unnamed.ConfigCallback
import unnamed.ObservableArgsHolder
import unnamed.ProviderType
import unnamed.StandardStateDefinition
import unnamed.WidgetEvent
import unnamed.WidgetId
import unnamed.WidgetLayoutSpec
import unnamed.WidgetSettings
import unnamed.WidgetSizeMode
import unnamed.WidgetSupport
import unnamed.WidgetUpdater

class UpcomingWidget : AppWidgetBase() {

    override val sizeMode: WidgetSizeMode = SizeMode.Single
    override val stateDefinition: StandardStateDefinition = StandardStateDefinition.INSTANCE

    override val layout: WidgetLayoutSpec = WidgetSupport.layoutFor(ProviderType.UPCOMING)

    override fun onWidgetEvent(context: Context, event: WidgetEvent) {
        WidgetSupport.handleEvent(this, context, ProviderType.UPCOMING, event)
    }

    override suspend fun provideContent(context: Context, id: WidgetId) {
        val config = CalendarWidgetUtils.loadConfig(context, id)
        // The config must be loaded first because both the loader and the ConfigCallback (variant
        // 2) take it. The events that come back, not the config, become the holder's data.
        val events = CalendarWidgetUtils.loadEvents(context, config, ConfigCallback(config, 2))
        val settings = arrayOf<Any?>(WidgetSettings.read(context, id))
        val args = ObservableArgsHolder(events, settings)
        WidgetUpdater.render(ComposeLambdaWrapper(861533522, true, ComposableVariantLambda(args, context, id, 4)))
    }
}
