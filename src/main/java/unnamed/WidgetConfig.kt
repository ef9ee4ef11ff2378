/*
 * Backs the widget configuration screen. WidgetViewModel loads one placed widget's stored options
 * into a WidgetEditorState, the screen edits that state through dispatch lambdas, and save writes
 * it back to the widget's Glance state and redraws the widget. The view model's state flow is the
 * one shared piece of state: the screen collects it, and load, refreshCalendars and save replace
 * or update it. ConfigLoadAction starts the load, then waits for a SaveFinished status before
 * returning RESULT_OK and closing the activity. The small objects near the end wrap activity and
 * Compose calls so they can be reached as plain static functions.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package unnamed

import android.app.Activity
import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.getAppWidgetState
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import de.pelrelor.calendula.R
import de.pelrelor.calendula.widget.config.WidgetConfigActivity
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/*
 * The widget configuration screen (WidgetConfigActivity). The state changes are
 * these pieces: EventDispatchLambda kinds 21-23 (display data, calendars, countdown
 * settings) and ViewModelActionRunner ids 20 (load), 18 (finish) and the default id (save). This
 * file holds the types they work on, the load/save bodies they launch, and the screen.
 */

/** The screen's state: idle, loading, then the editor ([WidgetEditorState]). */
sealed interface WidgetUiState

/**
 * The value state starts with; the screen shows its loading text until load replaces it.
 */
object IdleWidgetState : WidgetUiState

object LoadingWidgetState : WidgetUiState

/** Where a save stands: none yet, running, done (the screen closes) or failed (may be retried). */
sealed interface SaveStatus

/**
 * Every freshly loaded editor starts with this status.
 */
object SaveIdle : SaveStatus

object SavePending : SaveStatus

/**
 * A singleton, so ConfigLoadAction can test for it by identity (===).
 */
object SaveFinished : SaveStatus

/**
 * Carries the exception caught in save. The Done button stays enabled, so pressing it again
 * retries.
 */
class WidgetSaveFailed(@JvmField val error: Throwable) : SaveStatus

/** The widget's display options (agenda and upcoming widgets: how far ahead they list events). */
data class WidgetData(@JvmField val agendaRange: AgendaRange?)

/** The calendars the widget leaves out. */
data class WidgetEventSet(@JvmField val hiddenCalendars: Set<Long>)

/** The configuration of one placed widget (stored in its Glance state). */
class WidgetConfig(
    @JvmField val data: WidgetData,
    @JvmField val events: WidgetEventSet,
    @JvmField val kind: WidgetKind?,
    @JvmField val prefs: CountdownSettings,
) {
    /**
     * A clear bit takes the argument instead, and for data, events and prefs that argument must be
     * non-null or !! throws. For example, mask 11 (bits 1, 2 and 8) keeps data, events and prefs
     * and takes kind from the argument, which may be null.
     */
    companion object {
        /** Lowered copy: a set [mask] bit keeps that field (data, events, kind, prefs). */
        @JvmStatic
        fun `copy$default`(config: WidgetConfig, data: WidgetData?, events: WidgetEventSet?, kind: WidgetKind?, prefs: CountdownSettings?, mask: Int) =
            WidgetConfig(
                if (mask and 1 != 0) config.data else data!!,
                if (mask and 2 != 0) config.events else events!!,
                if (mask and 4 != 0) config.kind else kind,
                if (mask and 8 != 0) config.prefs else prefs!!,
            )
    }
}

/** The loaded screen: the widget's configuration and what it can choose from. */
abstract class LoadedWidgetState(
    @JvmField val config: WidgetConfig,
    @JvmField val calendars: List<CalendarEntry>,
    @JvmField val events: List<CountdownEvent>,
) : WidgetUiState {
    /**
     * Each subclass returns its own type with only the config swapped, so copy$default keeps the
     * subclass and its extra fields.
     */
    abstract fun withConfig(config: WidgetConfig): LoadedWidgetState

    /**
     * Only the bit with value 2 is read. With mask 0 the config argument must be non-null; with
     * mask 2 the same instance comes back. All other arguments are ignored.
     */
    companion object {
        /** Lowered copy from EventDispatchLambda: mask bit 1 clear replaces the config. */
        @JvmStatic
        fun `copy$default`(state: LoadedWidgetState, config: WidgetConfig?, a: Any?, b: Any?, c: Boolean, d: Boolean, mask: Int): LoadedWidgetState =
            if (mask and 2 == 0) state.withConfig(config!!) else state
    }
}

/** The editor: the loaded state and its save status. */
class WidgetEditorState(
    config: WidgetConfig,
    calendars: List<CalendarEntry>,
    events: List<CountdownEvent>,
    @JvmField val saveStatus: SaveStatus,
) : LoadedWidgetState(config, calendars, events) {
    override fun withConfig(config: WidgetConfig) = WidgetEditorState(config, calendars, events, saveStatus)

    /**
     * Used by refreshCalendars. Like the two neighbouring methods, it builds a new state and keeps
     * every other field, so the flow always sees a new object.
     */
    fun withEvents(events: List<CountdownEvent>) = WidgetEditorState(config, calendars, events, saveStatus)

    fun withStatus(status: SaveStatus) = WidgetEditorState(config, calendars, events, status)

    /**
     * With mask 0x80 (128) set, the state is returned unchanged. With any mask lacking it, such as
     * 0x7F, the status is replaced and must be non-null.
     */
    companion object {
        /** Lowered copy from ViewModelActionRunner: mask bit 7 clear replaces the save status. */
        @JvmStatic
        fun copy(state: WidgetEditorState, a: Any?, b: Any?, saveStatus: SaveStatus?, c: Boolean, d: Boolean, mask: Int): WidgetEditorState =
            if (mask and 0x80 == 0) state.withStatus(saveStatus!!) else state
    }
}

/** The view model of the widget configuration screen. */
class WidgetViewModel(application: Application, savedStateHandle: SavedStateHandle) : AndroidViewModel(application) {
    /** The widget being configured (0 = none). */
    @JvmField
    val appWidgetId: Int = savedStateHandle.get<Int>(AppWidgetManager.EXTRA_APPWIDGET_ID) ?: 0

    /**
     * Starts idle. load sets a WidgetEditorState, and refreshCalendars and save only update it
     * while it is an editor.
     */
    @JvmField
    val state = MutableStateFlow<WidgetUiState>(IdleWidgetState)

    /**
     * The Application context serves Glance, AppWidgetManager and the calendar provider, so the
     * view model holds no activity.
     */
    private val context: Context get() = getApplication<Application>()

    /** Loads the widget's configuration, the calendars and (countdown) the events to choose from. */
    suspend fun load() {
        // A widget Glance doesn't know (yet) starts from the defaults.
        val prefs = try {
            val glanceId = GlanceAppWidgetManager(context).getGlanceIdBy(appWidgetId)
            getAppWidgetState(context, PreferencesGlanceStateDefinition, glanceId)
        } catch (e: IllegalArgumentException) {
            // The fallback is an empty Preferences, so AGENDA_RANGE reads as null and the other
            // readers below get an empty store.
            Log.w("WidgetConfig", "No Glance state for widget $appWidgetId", e)
            emptyPreferences()
        }
        // Any missing link in the chain, such as an unknown widget id, yields a null class name.
        val provider = AppWidgetManager.getInstance(context)?.getAppWidgetInfo(appWidgetId)?.provider?.className
        // The agenda range is decoded only when the key is present. Otherwise it stays null and
        // the screen treats it as AgendaRange.DEFAULT.
        val config = WidgetConfig(
            WidgetData(prefs[WidgetPrefs.AGENDA_RANGE]?.let { AgendaRange.decode(it) }),
            WidgetEventSet(WidgetPrefs.hiddenCalendars(prefs)),
            ProviderType.entries.firstOrNull { it.providerName == provider },
            prefs.readSettings(),
        )
        // Runs on the IO dispatcher because it queries the calendar provider. Without calendar
        // permission it returns an empty list instead of querying, and it keeps only calendars
        // marked visible.
        val calendars = withContext(Dispatchers.IO) {
            if (context.hasCalendarPermission()) CalendarStore(context).calendars().filter { it.visible } else emptyList()
        }
        // Events are loaded after the config is built because loadEvents depends on its kind and
        // hidden calendars. One assignment then moves the screen from loading to the editor.
        state.value = WidgetEditorState(config, calendars, loadEvents(config), SaveIdle)
    }

    /** Lists the countdown events again after the calendars or the countdown settings changed. */
    fun refreshCalendars() {
        // Reads the config at call time and does nothing before the editor is loaded.
        val config = (state.value as? LoadedWidgetState)?.config ?: return
        viewModelScope.launch {
            val events = loadEvents(config)
            // The identity check drops the result if the config was replaced while loading, so a
            // slower earlier refresh cannot overwrite the list for a newer config.
            state.update { if (it is WidgetEditorState && it.config === config) it.withEvents(events) else it }
        }
    }

    private suspend fun loadEvents(config: WidgetConfig): List<CountdownEvent> {
        // Only countdown widgets list events, and only with calendar permission; every other case
        // gives an empty list.
        if (config.kind != WidgetKind.COUNTDOWN || !context.hasCalendarPermission()) return emptyList()
        val hidden = config.events.hiddenCalendars
        return withContext(Dispatchers.IO) {
            val now = System.currentTimeMillis()
            // The window is 730 days: 730 × 24 × 60 × 60 × 1000 = 63,072,000,000 ms. Because the
            // first factor is a Long (730L), this product does not overflow, whereas in Int
            // arithmetic (max about 2.1 billion) it would.
            CountdownEvents.load(context, now, now + 730L * 24 * 60 * 60 * 1000)
                .filter { it.calendarId !in hidden }
                .distinctBy { it.id }
        }
    }

    /** Stores the configuration in the widget's Glance state and draws the widget again. */
    suspend fun save() {
        // Nothing is saved before the editor is loaded.
        val editor = state.value as? WidgetEditorState ?: return
        val config = editor.config
        // The try yields the status. Any failure other than cancellation becomes WidgetSaveFailed
        // rather than escaping.
        val status = try {
            val glanceId = GlanceAppWidgetManager(context).getGlanceIdBy(appWidgetId)
            // All keys are written inside one updateAppWidgetState edit. Optional keys are removed
            // when their value is null, so a value cleared in the editor does not survive from an
            // earlier save.
            updateAppWidgetState(context, glanceId) { prefs ->
                prefs[WidgetPrefs.HIDDEN_CALENDARS] = config.events.hiddenCalendars.map { it.toString() }.toSet()
                val range = config.data.agendaRange
                if (range != null) prefs[WidgetPrefs.AGENDA_RANGE] = AgendaRange.encode(range) else prefs.remove(WidgetPrefs.AGENDA_RANGE)
                prefs[MODE_KEY] = config.prefs.mode.name
                val eventId = config.prefs.eventId
                if (eventId != null) prefs[EVENT_KEY] = eventId else prefs.remove(EVENT_KEY)
                val title = config.prefs.title
                if (title != null) prefs[TITLE_KEY] = title else prefs.remove(TITLE_KEY)
            }
            // Drops this widget's MonthCache entry before the redraw below.
            MonthCache.entries.remove(appWidgetId)
            val kind = config.kind
            // With no known kind the options are still stored, but no redraw is requested.
            if (kind != null) {
                // Called before updateById, so the bump has happened by the time the widget is
                // redrawn.
                WidgetUpdater.bump()
                kind.updater().updateById(context, appWidgetId)
            }
            // This status is what lets ConfigLoadAction return RESULT_OK and close the screen.
            SaveFinished
        } catch (e: CancellationException) {
            // Rethrown so a cancelled save stops the coroutine instead of showing up as a failed
            // save.
            throw e
        } catch (e: Exception) {
            Log.w("WidgetConfig", "Saving widget $appWidgetId failed", e)
            WidgetSaveFailed(e)
        }
        // The status is applied only if the state is still an editor.
        state.update { if (it is WidgetEditorState) it.withStatus(status) else it }
    }
}

/** ViewModelActionRunner id 20's load (kind 1). */
class WidgetLoadTask(
    private val viewModel: WidgetViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The task's result is simply load's result; the scope argument is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.load()
}

/** ViewModelActionRunner's save. */
class WidgetSaveTask(
    private val viewModel: WidgetViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.save()
}

/**
 * Kind 1: starts loading the configuration (ViewModelActionRunner id 20) and, once it is saved,
 * reports RESULT_OK for the widget and closes the screen.
 */
class ConfigLoadAction(
    private val activity: WidgetConfigActivity,
    private val appWidgetId: Int,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.getViewModel()
        ViewModelActionRunner(0, viewModel, WidgetViewModel::class.java, "load", "load()V", 0, 20.toByte()).invoke()
        // Suspends until the state flow holds an editor whose status is SaveFinished. The current
        // value is checked first, then each later one. A failed save keeps waiting, so the screen
        // stays open.
        viewModel.state.first { it is WidgetEditorState && it.saveStatus === SaveFinished }
        // The result intent carries the widget id with RESULT_OK, the form AppWidgetManager
        // expects from a configuration activity.
        activity.setResult(Activity.RESULT_OK, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId))
        activity.finish()
    }
}

/** The view-model producers of an activity: 0 factory, 1 store, 2 creation extras. */
class ActivityLambda(private val activity: ComponentActivity, private val kind: Byte) : Function0<Any> {
    /**
     * Any kind other than 0 or 1 gives the creation extras.
     */
    override fun invoke(): Any = when (kind.toInt()) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}

/** The lifecycle scope of an activity. */
object LifecycleScopes {
    @JvmStatic
    fun lifecycleScope(activity: ComponentActivity): CoroutineScope = activity.lifecycleScope
}

/** Edge-to-edge window of the configuration screen. */
object WindowSetup {
    @JvmStatic
    fun apply(activity: ComponentActivity) = activity.enableEdgeToEdge()
}

/** Activity.setContent. */
object ComposeActivityHelper {
    @JvmStatic
    fun setContent(activity: ComponentActivity, content: ComposeLambdaWrapper) {
        @Suppress("UNCHECKED_CAST")
        val body = content as Function2<Composer, Int, Any?>
        // The body is invoked with the current composer and a changed value of 0.
        activity.setContent { body(androidx.compose.runtime.currentComposer, 0) }
    }
}

/** Theme overrides an activity is started with (extras), or null to follow the app. */
object ThemeOverrides {
    const val EXTRA_THEME = "de.pelrelor.calendula.extra.THEME"
    const val EXTRA_DYNAMIC_COLOR = "de.pelrelor.calendula.extra.DYNAMIC_COLOR"

    /**
     * Returns null when the extra is absent or names no ThemeMode.
     */
    @JvmStatic
    fun themeMode(activity: Activity): ThemeMode? =
        activity.intent?.getStringExtra(EXTRA_THEME)?.let { name -> ThemeMode.entries.firstOrNull { it.name == name } }

    /**
     * The hasExtra check turns a missing extra into null, so the getBooleanExtra default of true
     * never decides the result.
     */
    @JvmStatic
    fun dynamicColor(activity: Activity): Boolean? =
        activity.intent?.takeIf { it.hasExtra(EXTRA_DYNAMIC_COLOR) }?.getBooleanExtra(EXTRA_DYNAMIC_COLOR, true)
}

/** The settings flow of the store mapped for a screen (kind 14: the widget settings). */
class SettingsMapper(private val source: Flow<*>, private val kind: Byte) : Flow<WidgetSettings> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<WidgetSettings>) {
        // The source must emit Preferences, or the cast throws. Each emission becomes one
        // WidgetSettings.
        source.map { WidgetSettings.from(it as Preferences) }.collect(collector)
    }
}

/** Screen content in the app theme (kind 12: the widget configuration screen). */
class ThemeContent(
    private val kind: Byte,
    private val activity: WidgetConfigActivity,
    private val themeMode: ThemeMode,
    private val settings: Flow<WidgetSettings>,
    private val dynamicColor: Boolean,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        callComposable(composer) {
            val appSettings by settings.collectAsState(null)
            // An explicit theme extra wins unless it is SYSTEM. SYSTEM defers to the app setting,
            // and while settings are still null the result is SYSTEM. For example, SYSTEM with an
            // app theme of BLACK gives BLACK.
            val mode = if (themeMode != ThemeMode.SYSTEM) themeMode else appSettings?.theme ?: ThemeMode.SYSTEM
            // Dynamic colour needs both the extra and the app setting. Settings not yet loaded
            // (null) count as allowing it.
            val dynamic = dynamicColor && appSettings?.dynamicColor != false
            AgendaCards.theme(AgendaCards.useDarkTheme(mode, isSystemInDarkTheme()), dynamic, mode == ThemeMode.BLACK) {
                Surface(Modifier.fillMaxSize()) { WidgetConfigScreen(activity, activity.getViewModel()) }
            }
        }
    }
}

/** The screen; its changes go through EventDispatchLambda (21-23) and ViewModelActionRunner. */
@Composable
private fun WidgetConfigScreen(activity: WidgetConfigActivity, viewModel: WidgetViewModel) {
    val uiState by viewModel.state.collectAsState()
    val owner = WidgetViewModel::class.java
    // Keyed on the view model, so these dispatch objects, like onEvents, onPrefs and onSave,
    // survive recomposition and are rebuilt only for a new view model.
    val onData = remember(viewModel) { EventDispatchLambda(1, viewModel, owner, "setData", "setData(Lunnamed/WidgetData;)V", 0, 21) }
    val onEvents = remember(viewModel) { EventDispatchLambda(1, viewModel, owner, "setEvents", "setEvents(Lunnamed/WidgetEventSet;)V", 0, 22) }
    val onPrefs = remember(viewModel) { EventDispatchLambda(1, viewModel, owner, "setPrefs", "setPrefs(Lunnamed/CountdownSettings;)V", 0, 23) }
    val onSave = remember(viewModel) { ViewModelActionRunner(0, viewModel, owner, "save", "save()V", 0, 21) }
    // Keyed on the activity. Pressing Cancel finishes it without setting a result in this code.
    val onClose = remember(activity) { ViewModelActionRunner(0, activity, WidgetConfigActivity::class.java, "finish", "finish()V", 0, 18) }
    Column(Modifier.fillMaxSize().safeDrawingPadding().padding(16.dp)) {
        Text(stringResource(R.string.widget_settings_title), style = MaterialTheme.typography.headlineSmall)
        // Any state other than an editor shows the loading text and leaves the column early.
        val state = uiState as? WidgetEditorState
        if (state == null) {
            Text(stringResource(R.string.widget_loading), Modifier.padding(vertical = 16.dp))
            return@Column
        }
        val config = state.config
        LazyColumn(Modifier.weight(1f).fillMaxWidth()) {
            if (config.kind == WidgetKind.COUNTDOWN) {
                item { Text(stringResource(R.string.widget_countdown_choose_event), Modifier.padding(vertical = 12.dp), style = MaterialTheme.typography.titleMedium) }
                item {
                    // Choosing NEXT clears the event id and title.
                    ChoiceRow(stringResource(R.string.widget_action_next), config.prefs.mode == CountdownMode.NEXT) {
                        onPrefs(CountdownSettings(CountdownMode.NEXT, null, null))
                    }
                }
                // The "event-" and "calendar-" prefixes keep keys unique within the one
                // LazyColumn, since events and calendars both use numeric ids.
                items(state.events, key = { "event-${it.id}" }) { event ->
                    val selected = config.prefs.mode == CountdownMode.SPECIFIC && config.prefs.eventId == event.id
                    ChoiceRow(event.title, selected) { onPrefs(CountdownSettings(CountdownMode.SPECIFIC, event.id, event.title)) }
                }
            }
            if (config.kind == WidgetKind.AGENDA || config.kind == WidgetKind.UPCOMING) {
                item { Text(stringResource(R.string.settings_agenda_range), Modifier.padding(vertical = 12.dp), style = MaterialTheme.typography.titleMedium) }
                item {
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        for (preset in AgendaRange.PRESETS) {
                            // A stored null range is shown as AgendaRange.DEFAULT.
                            FilterChip(
                                selected = (config.data.agendaRange ?: AgendaRange.DEFAULT) == preset,
                                onClick = { onData(WidgetData(preset)) },
                                label = { Text(preset.days.toString()) },
                            )
                        }
                    }
                }
            }
            item { Text(stringResource(R.string.calendars_description), Modifier.padding(vertical = 12.dp), style = MaterialTheme.typography.titleMedium) }
            items(state.calendars, key = { "calendar-${it.id}" }) { calendar ->
                val hidden = config.events.hiddenCalendars
                val shown = calendar.id !in hidden
                Row(
                    Modifier.fillMaxWidth().clickable {
                        // Tapping a shown calendar adds its id to the hidden set, and tapping a
                        // hidden one removes it. The config itself is never mutated; a new set
                        // goes to onEvents.
                        onEvents(WidgetEventSet(if (shown) hidden + calendar.id else hidden - calendar.id))
                    }.padding(vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A null onCheckedChange leaves the tap to the row's clickable, so the
                    // checkbox only displays the state; the radio button in ChoiceRow works the
                    // same way.
                    Checkbox(checked = shown, onCheckedChange = null)
                    Text(calendar.name, Modifier.padding(start = 8.dp))
                }
            }
        }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedButton(onClick = { onClose() }, modifier = Modifier.weight(1f)) { Text(stringResource(android.R.string.cancel)) }
            // Disabled only while a save is pending; after a failure it is enabled again for a
            // retry.
            Button(onClick = { onSave() }, enabled = state.saveStatus !== SavePending, modifier = Modifier.weight(1f)) {
                Text(stringResource(R.string.done))
            }
        }
    }
}

@Composable
private fun ChoiceRow(label: String, selected: Boolean, onSelect: () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onSelect).padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        RadioButton(selected = selected, onClick = null)
        Text(label, Modifier.padding(start = 8.dp))
    }
}

/** Kotlin classes of Java classes. */
object KClasses {
    @JvmStatic
    fun <T : Any> kotlinClass(type: Class<T>): kotlin.reflect.KClass<T> = type.kotlin
}
