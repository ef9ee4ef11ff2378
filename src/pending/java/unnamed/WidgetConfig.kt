@file:OptIn(kotlin.time.ExperimentalTime::class)

package unnamed

import android.app.Activity
import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.provider.CalendarContract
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
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.Preferences
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.getAppWidgetState
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import de.pelrelor.calendula.R
import de.pelrelor.calendula.widget.config.WidgetConfigActivity
import kotlin.coroutines.Continuation
import kotlin.time.Duration.Companion.days
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock

/*
 * The widget configuration screen (WidgetConfigActivity, J23; widgets helper): which calendars a
 * widget shows, its agenda range, and for the countdown widget the event it counts down to.
 */

/** A calendar the widget can show. */
data class WidgetCalendar(val id: Long, val name: String, val color: Int)

/** The configuration of one placed widget. */
data class WidgetConfig(
    val appWidgetId: Int,
    val kind: WidgetKind?,
    val hiddenCalendars: Set<Long>,
    val agendaRange: AgendaRange?,
    val countdown: CountdownSettings,
)

/** The configuration screen's state: the widget's config and what it can choose from. */
data class LoadedWidgetState(
    val config: WidgetConfig,
    val calendars: List<WidgetCalendar>,
    val events: List<CountdownEvent>,
)

/** Reads and writes the per-widget configuration (kept in the widget's Glance state). */
class WidgetConfigStore(private val context: Context) {
    /** The configuration of widget [appWidgetId]. */
    suspend fun c(appWidgetId: Int): WidgetConfig {
        val glanceId = GlanceAppWidgetManager(context).getGlanceIdBy(appWidgetId)
        val prefs = getAppWidgetState(context, PreferencesGlanceStateDefinition, glanceId)
        val provider = AppWidgetManager.getInstance(context)?.getAppWidgetInfo(appWidgetId)?.provider?.className
        return WidgetConfig(
            appWidgetId = appWidgetId,
            kind = ProviderType.entries.firstOrNull { it.providerName == provider },
            hiddenCalendars = WidgetPrefs.hiddenCalendars(prefs),
            agendaRange = prefs[WidgetPrefs.AGENDA_RANGE]?.let { AgendaRange.decode(it) },
            countdown = prefs.readSettings(),
        )
    }

    /** Stores [config] and draws the widget again. */
    suspend fun save(config: WidgetConfig) {
        val glanceId = GlanceAppWidgetManager(context).getGlanceIdBy(config.appWidgetId)
        updateAppWidgetState(context, glanceId) { prefs ->
            prefs[WidgetPrefs.HIDDEN_CALENDARS] = config.hiddenCalendars.map { it.toString() }.toSet()
            val range = config.agendaRange
            if (range != null) prefs[WidgetPrefs.AGENDA_RANGE] = AgendaRange.encode(range) else prefs.remove(WidgetPrefs.AGENDA_RANGE)
            prefs[MODE_KEY] = config.countdown.mode.name
            val eventId = config.countdown.eventId
            if (eventId != null) prefs[EVENT_KEY] = eventId else prefs.remove(EVENT_KEY)
            val title = config.countdown.title
            if (title != null) prefs[TITLE_KEY] = title else prefs.remove(TITLE_KEY)
        }
        MonthCache.entries.remove(config.appWidgetId)
        val kind = config.kind ?: return
        WidgetUpdater.bump()
        kind.updater().updateById(context, config.appWidgetId)
    }
}

/** The view model of the widget configuration screen. */
class WidgetViewModel(application: Application, savedStateHandle: SavedStateHandle) : AndroidViewModel(application) {
    /** The widget being configured (0 = none). */
    @JvmField
    val appWidgetId: Int = savedStateHandle.get<Int>(AppWidgetManager.EXTRA_APPWIDGET_ID) ?: 0

    /** The loaded configuration, null while loading. */
    val state = MutableStateFlow<LoadedWidgetState?>(null)

    private val store = WidgetConfigStore(application)

    /** Loads the widget's configuration, the calendars and (countdown) the upcoming events. */
    suspend fun load(appWidgetId: Int) {
        val context = getApplication<Application>()
        val config = store.c(appWidgetId)
        val loaded = withContext(Dispatchers.IO) {
            val calendars = if (context.hasCalendarPermission()) readCalendars(context) else emptyList()
            val events = if (config.kind == WidgetKind.COUNTDOWN && context.hasCalendarPermission()) {
                val now = Clock.System.now()
                EventDao(context).load(InstantRange(now, now + 730.days)).filter { !it.allDay }.distinctBy { it.id }
            } else {
                emptyList()
            }
            LoadedWidgetState(config, calendars, events)
        }
        state.value = loaded
    }

    fun update(change: (WidgetConfig) -> WidgetConfig) {
        val current = state.value ?: return
        state.value = current.copy(config = change(current.config))
    }

    /** Stores the configuration, reports success for the widget and closes the screen. */
    fun save(activity: Activity) {
        val config = state.value?.config ?: return
        (activity as ComponentActivity).lifecycleScope.launch {
            store.save(config)
            activity.setResult(Activity.RESULT_OK, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, config.appWidgetId))
            activity.finish()
        }
    }

    private fun readCalendars(context: Context): List<WidgetCalendar> {
        val calendars = ArrayList<WidgetCalendar>()
        context.contentResolver.query(
            CalendarContract.Calendars.CONTENT_URI,
            arrayOf(CalendarContract.Calendars._ID, CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CalendarContract.Calendars.CALENDAR_COLOR),
            "${CalendarContract.Calendars.VISIBLE} = ?", arrayOf("1"), CalendarContract.Calendars.CALENDAR_DISPLAY_NAME,
        )?.use { c ->
            while (c.moveToNext()) calendars.add(WidgetCalendar(c.getLong(0), c.getString(1) ?: "", c.getInt(2)))
        }
        return calendars
    }
}

/** Loads the configuration of the widget into the activity's view model (kind 1). */
class ConfigLoadAction(
    private val activity: WidgetConfigActivity,
    private val appWidgetId: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Byte,
) : Function2<CoroutineScope, Continuation<Any?>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? =
        startSuspending(continuation) { activity.getViewModel().load(appWidgetId) }
}

/** The view-model producers of an activity: 0 factory, 1 store, 2 creation extras. */
class ActivityLambda(private val activity: ComponentActivity, private val kind: Byte) : Function0<Any> {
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
        activity.setContent { body(androidx.compose.runtime.currentComposer, 0) }
    }
}

/** Theme overrides an activity is started with (extras), or null to follow the app. */
object ThemeOverrides {
    const val EXTRA_THEME = "de.pelrelor.calendula.extra.THEME"
    const val EXTRA_DYNAMIC_COLOR = "de.pelrelor.calendula.extra.DYNAMIC_COLOR"

    @JvmStatic
    fun themeMode(activity: Activity): ThemeMode? =
        activity.intent?.getStringExtra(EXTRA_THEME)?.let { name -> ThemeMode.entries.firstOrNull { it.name == name } }

    @JvmStatic
    fun dynamicColor(activity: Activity): Boolean? =
        activity.intent?.takeIf { it.hasExtra(EXTRA_DYNAMIC_COLOR) }?.getBooleanExtra(EXTRA_DYNAMIC_COLOR, true)
}

/** The settings flow of the store mapped for a screen (kind 14: the widget settings). */
class SettingsMapper(private val source: Flow<*>, private val kind: Byte) : Flow<WidgetSettings> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<WidgetSettings>) {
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
            val mode = if (themeMode != ThemeMode.SYSTEM) themeMode else appSettings?.theme ?: ThemeMode.SYSTEM
            val dark = when (mode) {
                ThemeMode.SYSTEM -> isSystemInDarkTheme()
                ThemeMode.LIGHT -> false
                else -> true
            }
            val context = LocalContext.current
            val dynamic = dynamicColor && android.os.Build.VERSION.SDK_INT >= 31
            val scheme = when {
                dynamic && dark -> dynamicDarkColorScheme(context)
                dynamic -> dynamicLightColorScheme(context)
                dark -> darkColorScheme()
                else -> lightColorScheme()
            }
            MaterialTheme(colorScheme = scheme) {
                Surface(Modifier.fillMaxSize()) { WidgetConfigScreen(activity, activity.getViewModel()) }
            }
        }
    }
}

@Composable
private fun WidgetConfigScreen(activity: Activity, viewModel: WidgetViewModel) {
    val loaded by viewModel.state.collectAsState()
    Column(Modifier.fillMaxSize().safeDrawingPadding().padding(16.dp)) {
        Text(stringResource(R.string.widget_settings_title), style = MaterialTheme.typography.headlineSmall)
        val state = loaded
        if (state == null) {
            Text(stringResource(R.string.widget_loading), Modifier.padding(vertical = 16.dp))
            return@Column
        }
        val config = state.config
        LazyColumn(Modifier.weight(1f).fillMaxWidth()) {
            if (config.kind == WidgetKind.COUNTDOWN) {
                item { Text(stringResource(R.string.widget_countdown_choose_event), Modifier.padding(vertical = 12.dp), style = MaterialTheme.typography.titleMedium) }
                item {
                    ChoiceRow(stringResource(R.string.widget_countdown_no_event), config.countdown.mode == CountdownMode.NEXT) {
                        viewModel.update { it.copy(countdown = CountdownSettings(CountdownMode.NEXT, null, null)) }
                    }
                }
                items(state.events, key = { "${it.id}-${it.timestamp}" }) { event ->
                    val selected = config.countdown.mode == CountdownMode.SPECIFIC && config.countdown.eventId == event.id
                    ChoiceRow(event.title, selected) {
                        viewModel.update { it.copy(countdown = CountdownSettings(CountdownMode.SPECIFIC, event.id, event.title)) }
                    }
                }
            } else {
                if (config.kind == WidgetKind.AGENDA || config.kind == WidgetKind.UPCOMING) {
                    item { Text(stringResource(R.string.settings_agenda_range), Modifier.padding(vertical = 12.dp), style = MaterialTheme.typography.titleMedium) }
                    item {
                        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            for (preset in AgendaRange.PRESETS) {
                                FilterChip(
                                    selected = (config.agendaRange ?: AgendaRange.DEFAULT) == preset,
                                    onClick = { viewModel.update { it.copy(agendaRange = preset) } },
                                    label = { Text(preset.days.toString()) },
                                )
                            }
                        }
                    }
                }
                item { Text(stringResource(R.string.calendars_description), Modifier.padding(vertical = 12.dp), style = MaterialTheme.typography.titleMedium) }
                items(state.calendars, key = { it.id }) { calendar ->
                    val shown = calendar.id !in config.hiddenCalendars
                    Row(
                        Modifier.fillMaxWidth().clickable {
                            viewModel.update { it.copy(hiddenCalendars = if (shown) it.hiddenCalendars + calendar.id else it.hiddenCalendars - calendar.id) }
                        }.padding(vertical = 4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Checkbox(checked = shown, onCheckedChange = null)
                        Text(calendar.name, Modifier.padding(start = 8.dp))
                    }
                }
            }
        }
        Button(onClick = { viewModel.save(activity) }, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.done)) }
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
