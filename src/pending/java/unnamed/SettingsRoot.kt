package unnamed

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import de.pelrelor.calendula.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The settings screen (J36): the list of sections, each opening its page — appearance, calendar views,
 * event form and notifications (the lowered ReminderSettingsScreen.NotificationSettings). The app's
 * first-commit settings root is lost (SettingsScreenKt holds another version's screen), so this is its
 * replacement; the values are the SettingsStore keys of AppSettings, written through SettingsViewModel.
 */
object SettingsRoot {
    /** Entry for Java / lowered callers: SettingsRoot.Screen(onBack, composer, 0). */
    @JvmStatic
    fun Screen(onBack: Function0<*>, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
        callComposable(composer) { SettingsScreen(onBack = { onBack.invoke() }) }
}

private enum class SettingsPage { Appearance, Views, EventForm, Notifications }

/** The settings screen; [viewModel] defaults to the activity's (Hilt) SettingsViewModel. */
@Composable
fun SettingsScreen(onBack: () -> Unit, viewModel: SettingsViewModel? = null) {
    val owner = LocalViewModelStoreOwner.current
    val model = viewModel ?: remember(owner) { ViewModelProvider(owner!!)[SettingsViewModel::class.java] }
    var page by rememberSaveable { mutableStateOf<String?>(null) }
    val current = page?.let { SettingsPage.valueOf(it) }
    BackHandler(enabled = current != null) { page = null }
    val prefs by model.settingsStore.data.collectAsState(initial = null as Preferences?)
    val p = prefs
    when {
        current == SettingsPage.Notifications -> NotificationsPage(model, p, onBack = { page = null })
        current != null && p != null -> SettingsUi.Screen(stringResource(titleOf(current)), { page = null }) { padding ->
            Column(Modifier.padding(padding).verticalScroll(rememberScrollState())) {
                when (current) {
                    SettingsPage.Appearance -> AppearancePage(model, p)
                    SettingsPage.Views -> ViewsPage(model, p)
                    else -> EventFormPage(model, p)
                }
            }
        }
        else -> SettingsUi.Screen(stringResource(R.string.settings_title), onBack) { padding ->
            Column(Modifier.padding(padding).verticalScroll(rememberScrollState())) {
                SettingsUi.ClickRow(stringResource(R.string.settings_appearance), stringResource(R.string.settings_appearance_summary)) { page = SettingsPage.Appearance.name }
                SettingsUi.ClickRow(stringResource(R.string.settings_calendar_view), stringResource(R.string.settings_calendar_view_summary)) { page = SettingsPage.Views.name }
                SettingsUi.ClickRow(stringResource(R.string.settings_event_duration), stringResource(R.string.settings_default_duration)) { page = SettingsPage.EventForm.name }
                SettingsUi.ClickRow(stringResource(R.string.settings_reminders), stringResource(R.string.settings_reminders_summary)) { page = SettingsPage.Notifications.name }
            }
        }
    }
}

private fun titleOf(page: SettingsPage): Int = when (page) {
    SettingsPage.Appearance -> R.string.settings_appearance
    SettingsPage.Views -> R.string.settings_calendar_view
    SettingsPage.EventForm -> R.string.settings_event_duration
    SettingsPage.Notifications -> R.string.settings_reminders
}

/** A row showing the current choice; a click opens a dialog with all choices. */
@Composable
private fun <T> ChoiceRow(title: String, options: List<T>, selected: T, label: @Composable (T) -> String, onSelect: (T) -> Unit) {
    var open by remember { mutableStateOf(false) }
    val labels = options.associateWith { label(it) }
    SettingsUi.ClickRow(title, labels[selected]) { open = true }
    if (open) SettingsUi.ChoiceDialog(title, options, selected, { labels[it] ?: it.toString() }, { onSelect(it); open = false }, { open = false })
}

@Composable
private fun AppearancePage(model: SettingsViewModel, p: Preferences) {
    ChoiceRow(stringResource(R.string.theme_dialog_title), ThemeMode.ALL, p[AppSettings.primarySetting], {
        stringResource(when (it) {
            ThemeMode.SYSTEM -> R.string.theme_mode_system
            ThemeMode.LIGHT -> R.string.theme_mode_light
            ThemeMode.DARK -> R.string.theme_mode_dark
            ThemeMode.BLACK -> R.string.theme_mode_black
        })
    }) { model.update(AppSettings.primarySetting, it) }
    if (Build.VERSION.SDK_INT >= 31) {
        SettingsUi.SwitchRow(stringResource(R.string.palette_dialog_title), stringResource(R.string.settings_appearance_summary),
            p[AppSettings.secondarySetting]) { model.update(AppSettings.secondarySetting, it) }
    }
    SettingsUi.SwitchRow(stringResource(R.string.settings_calendars), stringResource(R.string.settings_calendars_summary),
        p[AppSettings.softenCalendarColors]) { model.update(AppSettings.softenCalendarColors, it) }
}

@Composable
private fun ViewsPage(model: SettingsViewModel, p: Preferences) {
    ChoiceRow(stringResource(R.string.settings_default_view), PageKind.entries, p[AppSettings.defaultView], { stringResource(PageKindLabels.titleRes(it)) }) {
        model.update(AppSettings.defaultView, it)
    }
    val weekStarts: List<WeekStart> = listOf<WeekStart>(LocaleWeekStart) + java.time.DayOfWeek.entries.map { FixedWeekStart(it) }
    ChoiceRow(stringResource(R.string.settings_week_start), weekStarts, p[AppSettings.weekStart], {
        if (it is FixedWeekStart) it.day.getDisplayName(java.time.format.TextStyle.FULL, java.util.Locale.getDefault())
        else stringResource(R.string.week_start_default)
    }) { model.update(AppSettings.weekStart, it) }
    ChoiceRow(stringResource(R.string.settings_time_format), TimeFormat.entries, p[AppSettings.timeFormat], {
        stringResource(when (it) {
            TimeFormat.AUTO -> R.string.time_format_system
            TimeFormat.H12 -> R.string.time_format_12h
            TimeFormat.H24 -> R.string.time_format_24h
        })
    }) { model.update(AppSettings.timeFormat, it) }
    ChoiceRow(stringResource(R.string.settings_month_layout), MonthViewStyle.entries, p[AppSettings.monthViewStyle], { it.name }) {
        model.update(AppSettings.monthViewStyle, it)
    }
    SettingsUi.SwitchRow(stringResource(R.string.settings_week_numbers_title), stringResource(R.string.settings_week_numbers_summary),
        p[AppSettings.showWeekNumbers]) { model.update(AppSettings.showWeekNumbers, it) }
    SettingsUi.SwitchRow(stringResource(R.string.settings_hour_grid_title), stringResource(R.string.settings_hour_grid_summary),
        p[AppSettings.showHourLines]) { model.update(AppSettings.showHourLines, it) }
    SettingsUi.SwitchRow(stringResource(R.string.settings_month_start_times_title), stringResource(R.string.settings_month_start_times_summary),
        p[AppSettings.monthShowStartTimes]) { model.update(AppSettings.monthShowStartTimes, it) }
    SettingsUi.SwitchRow(stringResource(R.string.settings_today_button_title), stringResource(R.string.settings_today_button_summary),
        p[AppSettings.todayButtonInToolbar]) { model.update(AppSettings.todayButtonInToolbar, it) }
    SettingsUi.SwitchRow(stringResource(R.string.settings_agenda_show_today_title), stringResource(R.string.settings_agenda_show_today_summary),
        p[AppSettings.agendaShowToday]) { model.update(AppSettings.agendaShowToday, it) }
    SettingsUi.SwitchRow(stringResource(R.string.settings_agenda_range_bar_title), stringResource(R.string.settings_agenda_range_bar_summary),
        p[AppSettings.agendaShowRangeBar]) { model.update(AppSettings.agendaShowRangeBar, it) }
}

@Composable
private fun EventFormPage(model: SettingsViewModel, p: Preferences) {
    val durations = listOf(15, 30, 45, 60, 90, 120)
    val current = p[AppSettings.defaultEventDurationMinutes]
    ChoiceRow(stringResource(R.string.settings_default_duration), (durations + current).distinct().sorted(), current, { "$it min" }) {
        model.update(AppSettings.defaultEventDurationMinutes, it)
    }
    SettingsUi.SwitchRow(stringResource(R.string.event_field_title), null, p[AppSettings.autofocusEventTitle]) {
        model.update(AppSettings.autofocusEventTitle, it)
    }
}

/** The notification settings page: its model is built from the stored settings, the calendars and the silent period. */
@Composable
private fun NotificationsPage(model: SettingsViewModel, p: Preferences?, onBack: () -> Unit) {
    val context = LocalContext.current
    val calendars by produceState(emptyList<CalendarEntry>(), context) {
        value = withContext(Dispatchers.IO) { runCatching { CalendarStore(context).calendars() }.getOrDefault(emptyList()) }
    }
    val silent by model.silentRange.collectAsState()
    var granted by remember { mutableStateOf(notificationsAllowed(context)) }
    val lifecycle = androidx.lifecycle.compose.LocalLifecycleOwner.current.lifecycle
    LaunchedEffect(lifecycle) {
        lifecycle.currentStateFlow.collect { if (it == androidx.lifecycle.Lifecycle.State.RESUMED) granted = notificationsAllowed(context) }
    }
    if (p == null) return
    val excluded = p[AppSettings.digestExcludedCalendarIds]
    val muted = p[AppSettings.mutedReminderCalendarIds]
    val settingsModel = SettingsModel2(
        p[AppSettings.alldayReminderTimeMinutes],
        DailyDigestSettings(p[AppSettings.dailyDigestEnabled], p[AppSettings.dailyDigestTimeMinutes], p[AppSettings.dailyDigestDay],
            excluded, p[AppSettings.dailyDigestArmedAt]),
        calendars, silent, p[AppSettings.snoozeMinutes],
        calendars.filter { it.id in excluded }, calendars.filter { it.id !in muted },
    )
    val openSystemSettings = {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        runCatching { context.startActivity(intent) }
        Unit
    }
    ReminderSettingsScreen.NotificationSettings(settingsModel, model, onBack, openSystemSettings, granted, currentComposer, 0)
}

private fun notificationsAllowed(context: Context): Boolean = Build.VERSION.SDK_INT < 33 ||
    ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
