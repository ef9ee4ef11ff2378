package unnamed

import android.Manifest
import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import androidx.work.WorkInfo
import androidx.work.WorkManager
import de.pelrelor.calendula.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// The special-dates settings page: SpecialDatesScreen (kind 1 rows) over
// SyncSettingsViewModel, and the page's host, state and row callbacks.

/** What the special-dates rows show (SpecialDatesScreen kind 1). */
class SpecialDatesState(
    /** The detail rows (kinds, sync) show once the feature is on. */
    @JvmField val loaded: Boolean,
    /** A sync is running ("special-dates-sync-now" work). */
    @JvmField val showProgress: Boolean,
    /** special_dates_enabled: contacts' dates are imported. */
    @JvmField val enabled: Boolean,
    @JvmField val selectedKinds: Set<SpecialDateType>,
    /** The title template of each kind's events. */
    @JvmField val labels: Map<SpecialDateType, String>,
    /** The reminders of each kind's calendar. */
    @JvmField val dates: Map<SpecialDateType, EventDate>,
    @JvmField val lastSyncedAt: Long,
) {
    companion object {
        @JvmField val INITIAL = SpecialDatesState(false, false, false, emptySet(), emptyMap(), emptyMap(), 0L)
    }
}

/** The reminders of a kind's managed calendar. */
sealed class EventDate

/** Reminder [days] before each event of the managed calendar (0: on the day). */
class ManagedCalendarIds(@JvmField val days: List<Int>) : EventDate()

/** The special-dates settings: SyncSettingsViewModel's state and writes, and the page that hosts SpecialDatesScreen. */
object SpecialDatesSettings {
    /** The default title template of the events (CalendarSync fills {name} and {year}). */
    private const val DEFAULT_TITLE = "{name} ({year})"
    private const val DAY = 1440

    @JvmStatic
    fun state(viewModel: SyncSettingsViewModel): StateFlow<SpecialDatesState> {
        val running: Flow<Boolean> = flow {
            emitAll(WorkManager.getInstance(viewModel.context).getWorkInfosForUniqueWorkFlow("special-dates-sync-now"))
        }.map { works -> works.any { it.state == WorkInfo.State.RUNNING } }.catch { emit(false) }
        return combine(viewModel.preferences.data, running) { prefs, syncing -> stateOf(prefs, syncing) }
            .stateIn(viewModel.viewModelScope, SharingStarted.Eagerly, SpecialDatesState.INITIAL)
    }

    private fun stateOf(prefs: Preferences, syncing: Boolean): SpecialDatesState {
        val enabled = AppSettings.specialDatesEnabled.read(prefs)
        val perCalendar = specialDatesCalendarReminders.read(prefs)
        val defaults = specialDatesDefaultReminders.read(prefs)
        return SpecialDatesState(
            loaded = enabled,
            showProgress = syncing,
            enabled = enabled,
            selectedKinds = SpecialDateType.entries.filter { AppSettings.specialDatesTypes.getValue(it).read(prefs) }.toSet(),
            labels = SpecialDateType.entries.associateWith { AppSettings.specialDatesTitles.getValue(it).read(prefs).ifBlank { DEFAULT_TITLE } },
            dates = SpecialDateType.entries.associateWith { type ->
                val calendarId = AppSettings.specialDatesCalendars.getValue(type).read(prefs)
                ManagedCalendarIds((calendarId?.let { perCalendar[it] } ?: defaults).map { it / DAY })
            },
            lastSyncedAt = AppSettings.specialDatesLastRun.read(prefs),
        )
    }

    private fun edit(viewModel: SyncSettingsViewModel, then: () -> Unit, change: (androidx.datastore.preferences.core.MutablePreferences) -> Unit) {
        viewModel.viewModelScope.launch {
            viewModel.preferences.edit { change(it) }
            then()
        }
    }

    /** Runs the special-dates sync now. */
    @JvmStatic
    fun syncNow(viewModel: SyncSettingsViewModel) = SpecialDatesScheduler.schedule(viewModel.context)

    /** Turns the import on or off; the periodic work follows (on: scheduled and run now, off: cancelled). */
    suspend fun setEnabled(viewModel: SyncSettingsViewModel, enabled: Boolean) {
        viewModel.preferences.edit { it[AppSettings.specialDatesEnabled] = enabled }
        SpecialDatesScheduler.update(viewModel.context, enabled)
        if (enabled) SpecialDatesScheduler.schedule(viewModel.context)
    }

    /** Turns one kind on or off; the sync then creates or removes its calendar. */
    suspend fun setTypeEnabled(viewModel: SyncSettingsViewModel, type: SpecialDateType, enabled: Boolean) {
        viewModel.preferences.edit { it[AppSettings.specialDatesTypes.getValue(type)] = enabled }
        syncNow(viewModel)
    }

    /** The title template of one kind's events; the sync rewrites the titles. */
    @JvmStatic
    fun setTitle(viewModel: SyncSettingsViewModel, type: SpecialDateType, title: String) =
        edit(viewModel, { syncNow(viewModel) }) { it[AppSettings.specialDatesTitles.getValue(type)] = title.trim() }

    /**
     * The reminders of one kind's calendar, [days] before each event: CalendarSync records them and
     * rewrites the calendar's events; before the calendar exists they become the default.
     */
    @JvmStatic
    fun setReminderDays(viewModel: SyncSettingsViewModel, type: SpecialDateType, days: List<Int>) {
        val minutes = days.distinct().sorted().map { it * DAY }
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            val prefs = viewModel.preferences.data.first()
            if (AppSettings.specialDatesCalendars.getValue(type).read(prefs) != null) {
                viewModel.syncState.syncCalendar(CalendarKind.valueOf(type.name), SyncStatus.Explicit(minutes))
            } else {
                viewModel.preferences.edit { it[specialDatesDefaultReminders] = minutes }
            }
        }
    }

    /** The page, for lowered callers. */
    @JvmStatic
    fun Page(onBack: Function0<*>, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
        callComposable(composer) { SpecialDatesPage { onBack.invoke() } }
}

/** SyncSettingsViewModel.setSyncEnabled's work (kind 9): the import on or off. */
class FlagTask(private val viewModel: SyncSettingsViewModel, private val enabled: Boolean, @Suppress("UNUSED_PARAMETER") completion: Any?, @Suppress("UNUSED_PARAMETER") kind: Int) : SuspendBlock2 {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? =
        startSuspending(continuation) { SpecialDatesSettings.setEnabled(viewModel, enabled) }
}

/** SyncSettingsViewModel.toggleCalendar's work (kind 6): one kind's calendar on or off. */
class PairedTask(
    private val viewModel: SyncSettingsViewModel, private val type: SpecialDateType, private val enabled: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Any?, @Suppress("UNUSED_PARAMETER") kind: Int,
) : SuspendBlock2 {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? =
        startSuspending(continuation) { SpecialDatesSettings.setTypeEnabled(viewModel, type, enabled) }
}

/** The special-dates page: SpecialDatesScreen's rows, the contacts permission and the rows' dialogs. */
@Composable
fun SpecialDatesPage(onBack: () -> Unit) {
    BackHandler(onBack = onBack)
    val context = LocalContext.current
    val owner = LocalViewModelStoreOwner.current
    val viewModel = remember(owner) { ViewModelProvider(owner!!)[SyncSettingsViewModel::class.java] }
    val holder: MutableState<Any?> = remember { mutableStateOf(viewModel.specialDatesState.value) }
    LaunchedEffect(viewModel) { viewModel.specialDatesState.collect { holder.value = it } }
    val requesting: MutableState<Any?> = remember { mutableStateOf(false) }
    val confirmKind: MutableState<Any?> = remember { mutableStateOf(null) }
    val labelKind: MutableState<Any?> = remember { mutableStateOf(null) }
    val daysKind: MutableState<Any?> = remember { mutableStateOf(null) }
    val permission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        requesting.value = false
        if (granted) viewModel.setSyncEnabled(true)
    }
    // Turning the import on needs READ_CONTACTS (SwitchTask kind 21 asks for it); turning it off does not.
    val turnOn = SwitchTask(context, viewModel, permission, 21)
    val toggle: () -> Unit = {
        if ((holder.value as SpecialDatesState).enabled) viewModel.setSyncEnabled(false)
        else {
            requesting.value = !hasPermission(context, Manifest.permission.READ_CONTACTS)
            turnOn.invoke()
        }
    }
    val rows = remember(viewModel) { SpecialDatesScreen(holder, toggle, viewModel, context, null, requesting, confirmKind, labelKind, daysKind) }
    SettingsUi.Screen(stringResource(R.string.settings_special_dates), onBack) { padding ->
        Column(Modifier.padding(padding).verticalScroll(rememberScrollState()).padding(horizontal = 16.dp)) {
            rows.invoke(this, currentComposer, 0)
        }
    }
    val state = holder.value as SpecialDatesState
    (confirmKind.value as SpecialDateType?)?.let { type ->
        // Turning a kind off removes its calendar and the events in it.
        AlertDialog(
            onDismissRequest = { confirmKind.value = null },
            text = { Text(stringResource(R.string.delete_selected_events_question)) },
            confirmButton = {
                TextButton(SwitchTask(viewModel, type, confirmKind, 22)::invoke) { Text(stringResource(android.R.string.ok)) }
            },
            dismissButton = { TextButton({ confirmKind.value = null }) { Text(stringResource(R.string.action_cancel)) } },
        )
    }
    (labelKind.value as SpecialDateType?)?.let { type ->
        var text by remember(type) { mutableStateOf(state.labels[type].orEmpty()) }
        AlertDialog(
            onDismissRequest = { labelKind.value = null },
            title = { Text(stringResource(R.string.special_dates_label_title)) },
            text = { TextField(text, { text = it }, singleLine = true) },
            confirmButton = {
                TextButton({ labelKind.value = null; viewModel.setSpecialDateTitle(type, text) }) { Text(stringResource(android.R.string.ok)) }
            },
            dismissButton = { TextButton({ labelKind.value = null }) { Text(stringResource(R.string.action_cancel)) } },
        )
    }
    (daysKind.value as SpecialDateType?)?.let { type ->
        val current = (state.dates[type] as? ManagedCalendarIds)?.days.orEmpty()
        var chosen by remember(type) { mutableStateOf(current.toSet()) }
        AlertDialog(
            onDismissRequest = { daysKind.value = null },
            title = { Text(stringResource(R.string.special_dates_dates_title)) },
            text = {
                Column {
                    for (day in (REMINDER_DAYS + current).distinct().sorted()) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Checkbox(day in chosen, { on -> chosen = if (on) chosen + day else chosen - day })
                            Text(dayText(day))
                        }
                    }
                }
            },
            confirmButton = {
                TextButton({ daysKind.value = null; viewModel.setSpecialDateReminderDays(type, chosen.toList()) }) { Text(stringResource(android.R.string.ok)) }
            },
            dismissButton = { TextButton({ daysKind.value = null }) { Text(stringResource(R.string.action_cancel)) } },
        )
    }
}

/** The reminder choices of the dates dialog: days before the event. */
private val REMINDER_DAYS = listOf(0, 1, 2, 3, 7, 14)

@Composable
private fun dayText(day: Int): String =
    if (day == 0) stringResource(R.string.reminder_at_start) else pluralStringResource(R.plurals.reminder_lead_days, day, day)

/** Formats the reminder days of a kind's row. */
object ListFormatter {
    @JvmStatic
    fun formatList(days: List<*>, composer: Composer): String = callComposable(composer) {
        if (days.isEmpty()) stringResource(R.string.reminder_none)
        else days.map { dayText((it as Number).toInt()) }.joinToString(", ")
    }
}

/** Strings read inside their own replaceable group, or after a spacer. */
object StringPicker {
    @JvmStatic
    fun pickString(composer: Composer, key: Int, id: Int, @Suppress("UNUSED_PARAMETER") same: Composer, @Suppress("UNUSED_PARAMETER") flag: Boolean): String {
        composer.startReplaceableGroup(key)
        val text = ComposeResources.stringResource(id, composer)
        composer.endReplaceableGroup()
        return text
    }

    /** A [height] dp spacer, then the string [id]. */
    @JvmStatic
    fun spacedString(modifier: Modifier, height: Float, composer: Composer, id: Int, @Suppress("UNUSED_PARAMETER") same: Composer): String {
        ComposeResources.Spacer(composer, SizeModifiers.height(modifier, height))
        return ComposeResources.stringResource(id, composer)
    }
}

/** The sync progress bar's look: round ends and the [gap] (dp) between bar and track. */
class ProgressStroke(@JvmField val gap: Float)

object ProgressDefaults {
    @JvmStatic fun circleIndicator(gap: Float) = ProgressStroke(gap)
}

object ProgressIndicator {
    /**
     * An indeterminate linear bar in [color] (a sync reports no amount done; [trackColor] 0: the default track)
     * with the composable [label] under it.
     */
    @JvmStatic
    fun LinearProgressIndicator(
        modifier: Modifier, stroke: ProgressStroke, color: Long, trackColor: Long, @Suppress("UNUSED_PARAMETER") progress: Float,
        label: Function2<*, *, *>?, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) = callComposable(composer) {
        Column(modifier) {
            LinearProgressIndicator(
                Modifier.fillMaxWidth(), Color(color.toULong()),
                if (trackColor == 0L) ProgressIndicatorDefaults.linearTrackColor else Color(trackColor.toULong()),
                StrokeCap.Round, stroke.gap.dp,
            )
            @Suppress("UNCHECKED_CAST") (label as Function2<Composer, Int, Any?>?)?.invoke(currentComposer, 0)
        }
    }
}

/** Kind 8: the caption under the sync progress bar. */
class ProgressContent(private val kind: Int, @Suppress("unused") private val holder: Any?) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? = callComposable(composer as Composer) {
        when (kind) {
            8 -> Text(stringResource(R.string.sync_status_syncing), style = MaterialTheme.typography.bodySmall)
            else -> throw IllegalStateException("ProgressContent: no body for kind $kind")
        }
    }
}

/** The "import all" row's switch (kind 0): on while the import is on; off while the permission dialog is up. */
class ImportAllContent(private val toggle: Function0<*>, private val state: State<*>, private val requesting: MutableState<*>, private val kind: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? = callComposable(composer as Composer) {
        val current = state.value as SpecialDatesState
        Switch(current.enabled, { ImportAllAction(toggle, state, requesting, 20).invoke() }, enabled = requesting.value != true)
    }
}

/** The "import all" row's click (kind 20): turns the import on (asking for the contacts permission) or off. */
class ImportAllAction(private val toggle: Function0<*>, private val state: State<*>, private val requesting: MutableState<*>, private val kind: Int) :
    Function0<Any?> {
    override fun invoke(): Any? {
        if (requesting.value != true) toggle.invoke()
        return Unit
    }
}

/** A kind's switch (kind 1): on -> off asks first (the kind's calendar goes), off -> on applies. */
class SpecialDateToggleAction(
    private val checked: Boolean, private val type: SpecialDateType, private val viewModel: SyncSettingsViewModel,
    private val confirm: MutableState<Any?>, private val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        if (checked) confirm.value = type else viewModel.toggleCalendar(type, true)
        return Unit
    }
}

/** Opens a kind's dialog: 0 the title template, 1 the reminder days ([state] holds the kind being edited). */
class DateTypeAction(private val type: SpecialDateType, private val state: MutableState<Any?>, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        state.value = type
        return Unit
    }
}

/** The sync row's trailing part (kind 13): a small spinner while a sync runs. */
class SyncContent(private val kind: Int, private val viewModel: SyncSettingsViewModel, private val state: State<*>) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? = callComposable(composer as Composer) {
        if ((state.value as SpecialDatesState).showProgress) CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp)
    }
}

/** The sync row's click (kind 6): syncs now unless a sync runs. */
class SyncAction(private val kind: Int, private val viewModel: SyncSettingsViewModel, private val state: State<*>) : Function0<Any?> {
    override fun invoke(): Any? {
        if (!(state.value as SpecialDatesState).showProgress) viewModel.syncSpecialDatesNow()
        return Unit
    }
}
