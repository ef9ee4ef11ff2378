/*
 * Draws two settings pages, the event form page and the per-calendar reminders page, behind
 * Java-callable objects whose `content` methods hand callComposable a lambda that composes a
 * private page. Each page reads the SettingsModel2 snapshot it is given and writes every change
 * back through SettingsViewModel, usually as `update` with an AppSettings key. Choice dialogs are
 * opened by flags held in `remember`. On the reminders page, each calendar becomes a StatusContent
 * built from the model and a set of callbacks. The sync-state objects and ErrorFormatter below
 * serve that section's sync row.
 */
package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import de.pelrelor.calendula.R

// The settings pages that SettingsScreenContent calls by these
// names: the event form page and the per-calendar reminders page. Their rows are the settings keys
// the model (SettingsModel2) carries; the per-calendar rows are StatusContent.

/** The event form page (SettingsScreenContent variant 3): default calendar, length, fields, title focus, colours. */
object EventFormSettings {
    /**
     * Wraps the Java-facing Function0 in a `() -> Unit`, so the private page can pass it to both
     * BackHandler and the screen's back action.
     */
    @JvmStatic
    fun content(model: SettingsModel2, viewModel: SettingsViewModel, onBack: Function0<*>, visible: Boolean, composer: Composer, changed: Int) =
        callComposable(composer) { EventFormPage(model, viewModel, { onBack.invoke() }, visible) }
}

@Composable
private fun EventFormPage(model: SettingsModel2, viewModel: SettingsViewModel, onBack: () -> Unit, visible: Boolean) {
    // Back is intercepted only while `visible` is true, so a page that stays composed but hidden
    // does not take the system back gesture.
    BackHandler(enabled = visible, onBack = onBack)
    SettingsUi.Screen(stringResource(R.string.settings_event_duration_title), onBack) { padding ->
        Column(Modifier.padding(padding).verticalScroll(rememberScrollState())) {
            // Only writable calendars are offered, and filterIsInstance drops any element of the
            // raw List that is not a CalendarEntry.
            val calendars = model.writableCalendars.filterIsInstance<CalendarEntry>()
            var pickCalendar by remember { mutableStateOf(false) }
            // A null default calendar shows the "automatic" string as the row's value.
            SettingsUi.ClickRow(stringResource(R.string.default_calendar_title),
                model.defaultCalendar?.label ?: stringResource(R.string.default_calendar_automatic)) { pickCalendar = true }
            if (pickCalendar) {
                // The choice is stored as a DefaultCalendarRef of id, account name, account type
                // and name, not as the entry itself. The last lambda closes the dialog by
                // resetting the flag.
                SettingsUi.ChoiceDialog(stringResource(R.string.default_calendar_title), calendars, model.defaultCalendar, { it.label },
                    { viewModel.update(AppSettings.defaultNewEventCalendar, DefaultCalendarRef(it.id, it.accountName, it.accountType, it.name)) },
                    { pickCalendar = false })
            }
            var pickDuration by remember { mutableStateOf(false) }
            val minutes = model.defaultEventDurationMinutes
            SettingsUi.ClickRow(stringResource(R.string.settings_event_duration), "$minutes min") { pickDuration = true }
            if (pickDuration) {
                // The stored length is added to the presets, then deduplicated and sorted, so a
                // custom value stays listed. For example, 50 gives 15, 30, 45, 50, 60, 90, 120,
                // while 60 leaves the six presets unchanged.
                SettingsUi.ChoiceDialog(stringResource(R.string.settings_event_duration), (DURATIONS + minutes).distinct().sorted(), minutes,
                    { "$it min" }, { viewModel.update(AppSettings.defaultEventDurationMinutes, it) }, { pickDuration = false })
            }
            // Unchecked cast of the model's raw set. The toggles below build new sets from this
            // snapshot.
            @Suppress("UNCHECKED_CAST")
            val shown = model.defaultFormFields as Set<EventField>
            // One switch per hideable field, labelled with the enum constant's name. Turning it on
            // writes `shown + field` and turning it off writes `shown - field`.
            for (field in EventField.hideable) {
                SettingsUi.SwitchRow(field.name, null, field in shown) { on ->
                    viewModel.update(AppSettings.eventFormDefaultFields, if (on) shown + field else shown - field)
                }
            }
            SettingsUi.SwitchRow(stringResource(R.string.event_field_title), null, model.autofocusEventTitle) {
                viewModel.update(AppSettings.autofocusEventTitle, it)
            }
            SettingsUi.SwitchRow(stringResource(R.string.event_color_label), null, model.allowColorOnUnsupportedCalendars) {
                viewModel.update(AppSettings.allowColorUnsupportedCalendars, it)
            }
        }
    }
}

/**
 * Preset event lengths in minutes, merged with the current value in the duration dialog.
 */
private val DURATIONS = listOf(15, 30, 45, 60, 90, 120)

/**
 * The per-calendar reminders page (SettingsScreenContent variant 0): one StatusContent section per
 * calendar whose events the app shows.
 */
object CalendarReminderSettings {
    // Both Function0 callbacks are adapted to Kotlin lambdas before the private page is composed.
    @JvmStatic
    fun content(model: SettingsModel2, viewModel: SettingsViewModel, onBack: Function0<*>, onOpenNotifications: Function0<*>,
                visible: Boolean, composer: Composer, changed: Int) =
        callComposable(composer) { CalendarRemindersPage(model, viewModel, { onBack.invoke() }, { onOpenNotifications.invoke() }, visible) }
}

@Composable
private fun CalendarRemindersPage(model: SettingsModel2, viewModel: SettingsViewModel, onBack: () -> Unit, onOpenNotifications: () -> Unit,
                                  visible: Boolean) {
    BackHandler(enabled = visible, onBack = onBack)
    SettingsUi.Screen(stringResource(R.string.settings_reminders), onBack) { padding ->
        Column(Modifier.padding(padding).verticalScroll(rememberScrollState())) {
            // While reminders are off globally, an extra row at the top leads to the notifications
            // page through onOpenNotifications.
            if (!model.remindersEnabled) {
                SettingsUi.ClickRow(stringResource(R.string.settings_reminders), stringResource(R.string.settings_reminders_summary),
                    onClick = onOpenNotifications)
            }
            // One section for each element of model.calendars, cast to CalendarEntry, so an
            // element of another type throws ClassCastException.
            for (item in model.calendars) {
                val calendar = item as CalendarEntry
                CalendarReminderSection(model, viewModel, calendar)
            }
        }
    }
}

/** Which of a calendar's rows StatusContent shows besides its reminder rows (the calendar settings and help rows). */
class ProgressState(@JvmField val settingsVisible: Boolean, @JvmField val helpVisible: Boolean)

/** One calendar's reminder settings: StatusContent rows, each wired to the settings it changes. */
@Composable
private fun CalendarReminderSection(model: SettingsModel2, viewModel: SettingsViewModel, calendar: CalendarEntry) {
    val context = androidx.compose.ui.platform.LocalContext.current
    val id = calendar.id
    /**
     * The raw collections from the model are cast to typed snapshots. Each callback builds a new
     * set or map from them and hands it to the view model.
     */
    @Suppress("UNCHECKED_CAST") val muted = model.mutedReminderCalendarIds as Set<Long>
    @Suppress("UNCHECKED_CAST") val digestExcluded = model.digest.excludedCalendarIds as Set<Long>
    @Suppress("UNCHECKED_CAST") val styles = model.reminderStyles as Map<Long, AlertStyle>
    /**
     * A calendar with no sound entry, or a null map, gets an empty title.
     */
    val sounds by viewModel.reminderSounds.collectAsState()
    /**
     * null means no override dialog is open, true means the all-day override dialog, and false
     * means the timed one.
     */
    var overrideFor by remember { mutableStateOf<Boolean?>(null) }
    /**
     * Opens the system notification settings for this app. NEW_TASK is added, and runCatching
     * swallows any failure such as a missing settings activity.
     */
    val openNotificationSettings: () -> Unit = {
        runCatching {
            context.startActivity(android.content.Intent(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, context.packageName)
                .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
    /**
     * The muted switch removes the id from the muted set when `on` is true and adds it otherwise.
     * The digest switch works the same way on the excluded set. The `% size` in the alert-style
     * callback wraps the last style back to the first, and a calendar with no style counts as
     * Notification. ProgressState(false, false) hides the settings and help rows.
     */
    val section = StatusContent(
        model, calendar, false, id !in muted,
        { on: Any? -> viewModel.setMutedCalendars(if (on == true) muted - id else muted + id) },
        sounds?.get(id)?.title ?: "", openNotificationSettings, !calendar.locked, openNotificationSettings,
        // The alert style row steps through notification, full screen, full screen with ringing.
        { viewModel.update(AppSettings.reminderAlertStyles, styles + (id to AlertStyle.entries[((styles[id] ?: AlertStyle.Notification).ordinal + 1) % AlertStyle.entries.size])) },
        ProgressState(false, false), openNotificationSettings, {}, {},
        { on: Any? -> viewModel.setDigestExcludedCalendars(if (on == true) digestExcluded - id else digestExcluded + id) },
        { viewModel.setMutedCalendars(muted - id) },
        { allDay: Any? -> overrideFor = allDay as Boolean },
        { requestCalendarSync(context, calendar) },
    )
    /**
     * The section lambda is invoked with the Column's scope as receiver, the current composer and
     * a changed mask of 0.
     */
    androidx.compose.foundation.layout.Column { section.invoke(this, androidx.compose.runtime.currentComposer, 0) }
    /**
     * Copied to a local val so the null check smart-casts it to Boolean.
     */
    val allDay = overrideFor
    if (allDay != null) {
        @Suppress("UNCHECKED_CAST")
        val overrides = (if (allDay) model.perCalendarAllDayReminderOverride else model.perCalendarReminderOverride) as Map<Long, List<Int>>
        val key = if (allDay) AppSettings.perCalendarAlldayReminderOverride else AppSettings.perCalendarReminderOverride
        @Suppress("UNCHECKED_CAST")
        val presets = ReminderFormats.REMINDER_PRESETS as List<Int>
        // Choices are -1, shown as a dash, followed by the presets. Choosing -1 removes the
        // calendar's override, and any other value stores a one-element list. For example, with
        // overrides {7: [10, 30]}, the dialog preselects 10, and choosing 15 stores [15], dropping
        // 30.
        SettingsUi.ChoiceDialog(calendar.label, listOf(-1) + presets, overrides[id]?.firstOrNull() ?: -1,
            { if (it < 0) "—" else "$it min" },
            { viewModel.update(key, if (it < 0) overrides - id else overrides + (id to listOf(it))) },
            { overrideFor = null })
    }
}

/** Asks the sync adapter of [calendar]'s account for an expedited, forced sync (the app's calendar repository's request). */
private fun requestCalendarSync(context: android.content.Context, calendar: CalendarEntry) {
    // The repository is fetched through a Hilt entry point on the application context, because
    // this plain function gets no injection.
    val repository = dagger.hilt.EntryPoints.get(context.applicationContext, AppComponent::class.java)
        .calendarSyncRepositoryProvider.get() as CalendarSyncRepository
    // The sync target is identified only by the calendar's account name and type.
    repository.requestSync(EventEntry(calendar.accountName, calendar.accountType), true)
}


/** A calendar's sync state in the per-calendar section (StatusContent's sync row): idle, syncing or failed. */
object IdleState
object LoadingState
/**
 * Carries a failed sync's reason as any object. ErrorFormatter turns it into text.
 */
class ErrorState(@JvmField val reason: Any?)

/** The text of a failed sync's reason. */
object ErrorFormatter {
    /**
     * A null reason gives an empty string, and anything else gives its toString.
     */
    @JvmStatic
    fun format(reason: Any?, composer: Composer): String = reason?.toString() ?: ""
}
