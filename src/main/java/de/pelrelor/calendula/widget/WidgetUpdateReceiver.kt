/*
 * Refreshes widgets on schedule and on events. handle runs for each received action. When
 * currentAction is the provider-changed action, it first calls handleProviderChanged and then
 * refreshes only WidgetUpdates.providerKinds; otherwise it refreshes every WidgetKind. Before any
 * refresh it aligns the process default locale with the widget language setting.
 */
package de.pelrelor.calendula.widget

import android.content.Context
import android.content.res.Resources
import android.os.LocaleList
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import unnamed.LanguageSettings
import unnamed.ScheduledUpdateReceiver
import unnamed.WidgetKind
import unnamed.WidgetUpdates

class WidgetUpdateReceiver : ScheduledUpdateReceiver() {
    override var currentAction: String? = null

    override suspend fun handle(context: Context) {
        val providerChanged = currentAction == "android.intent.action.PROVIDER_CHANGED"
        if (providerChanged) {
            WidgetUpdates.handleProviderChanged();
        }
        // Runs before updateAll, so the default locale is already set when the widgets are
        // updated.
        preserveLocales(context)
        val widget: List<WidgetKind> = if (providerChanged) WidgetUpdates.providerKinds else WidgetKind.entries
        WidgetUpdates.updateAll(context, widget)
    }

    /**
     * With no language tags the system locales are used; for example, the tags "de-DE" give a
     * one-entry LocaleList instead. setDefault is skipped when the lists already match.
     */
    private fun preserveLocales(context: Context) {
        val lp = LanguageSettings.languageTags(context)

        // fallback to system configuration if language has not been set for widget
        val configuration = if (lp == null) Resources.getSystem().configuration.locales else LocaleList.forLanguageTags(lp)

        // check locale is different
        if (LocaleList.getDefault() != configuration) {
            LocaleList.setDefault(configuration)
        }
    }
    override val rolloverAction: String = "de.pelrelor.calendula.widget.ROLLOVER"
    override val observers: ArrayList<Any> = WidgetUpdates.observers
    /**
     * This is the same action string that handle checks, so these broadcasts take the
     * provider-changed branch.
     */
    override val triggerActions: Set<String> = setOf("android.intent.action.PROVIDER_CHANGED")


    override val updateInterval: Duration = 15.minutes

}
