package unnamed

import android.Manifest
import android.app.AlarmManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.PowerManager
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.CoroutineContext

// Holders, values and lambda classes of the settings view model (SettingsViewModel.kt).

/** The settings source of the settings screen: the DataStore snapshot of all settings. */
class SectionFader(@JvmField val store: SettingsStore) {
    /** Every settings snapshot (DataStore Preferences), read through the AppSettings keys. */
    val settingsFlow: Flow<Preferences> get() = store.data

    companion object {
        /** Event-form fields shown by default (the default of event_form_default_fields). */
        @JvmField val defaultHiddenIds: Set<EventField> = AppSettings.eventFormDefaultFields.read(emptyPreferences())
    }
}

/** Holder of combine(a, b, c) { } with a suspend function object as transform. */
object FlowCombiners {
    @JvmStatic fun combine3(first: Flow<*>, second: Flow<*>, third: Flow<*>, transform: Any): Flow<Any?> =
        combine(first, second, third) { a, b, c -> callSuspend(transform, a, b, c) }
}

/** Holder: viewModelScope and MutableSharedFlow factories. */
object CoroutineFactories {
    @JvmStatic fun scopeOf(viewModel: Any): CoroutineScope = (viewModel as ViewModel).viewModelScope

    /** MutableSharedFlow(replay = 0, extraBufferCapacity): one-shot UI events; mask/overflow are the defaults. */
    @JvmStatic fun sharedFlow(extraBufferCapacity: Int, @Suppress("UNUSED_PARAMETER") defaults: Int, @Suppress("UNUSED_PARAMETER") overflow: Any?): MutableSharedFlow<Any?> =
        MutableSharedFlow(replay = 0, extraBufferCapacity = extraBufferCapacity)
}

/** Holder of MutableStateFlow(value). */
object MutableStates {
    @JvmStatic fun of(value: Any?): MutableStateFlow<Any?> = MutableStateFlow(value)
}

/** Holder of Channel(capacity) (Channel$default: the other arguments are the defaults). */
object Channels {
    @JvmStatic fun create(capacity: Int, @Suppress("UNUSED_PARAMETER") defaults: Int, @Suppress("UNUSED_PARAMETER") overflow: Any?): Channel<Any?> =
        Channel(capacity)
}

/** ChannelAsFlow: receiveAsFlow() (consume = false) or consumeAsFlow() (consume = true). */
class ReceivedFlow(private val channel: Channel<Any?>, private val consume: Boolean) : Flow<Any?> {
    private val flow: Flow<Any?> = if (consume) channel.consumeAsFlow() else channel.receiveAsFlow()
    override suspend fun collect(collector: FlowCollector<Any?>) = flow.collect(collector)
}

/**
 * Holder: Flow.stateIn(scope, Eagerly, initial) for the view models, and the Compose state
 * helpers the lowered screens call (mutableStateOf, collectAsState, rememberScrollState).
 */
object StateFlows {
    @JvmStatic fun <T> stateIn(flow: Flow<T>, scope: CoroutineScope, initial: T): StateFlow<T> =
        flow.stateIn(scope, SharingStarted.Eagerly, initial)

    @JvmStatic fun <T> of(value: T): MutableState<T> = androidx.compose.runtime.mutableStateOf(value)

    @JvmStatic fun <T> collectAsState(flow: StateFlow<T>, composer: Composer): MutableState<T> =
        callComposable(composer) {
            val state = flow.collectAsState()
            androidx.compose.runtime.remember(state) { CollectedState(state) }
        }

    /** rememberScrollState() for the lowered day views (screens' CalendarComposeKt.DayTransitionContent). */
    @JvmStatic fun rememberVerticalScroll(composer: Composer): androidx.compose.foundation.ScrollState =
        callComposable(composer) { androidx.compose.foundation.rememberScrollState() }

    @JvmStatic fun rememberHorizontalScroll(composer: Composer): androidx.compose.foundation.ScrollState =
        callComposable(composer) { androidx.compose.foundation.rememberScrollState() }

    /** The factory viewModel() uses: the owner's default factory as given. */
    @JvmStatic fun resolveFactory(factory: androidx.lifecycle.ViewModelProvider.Factory?, composer: Composer): androidx.lifecycle.ViewModelProvider.Factory? = factory
}

/** A collected StateFlow seen as a MutableState (the lowered callers type it so); writes are ignored. */
class CollectedState<T>(private val state: State<T>) : MutableState<T> {
    override var value: T
        get() = state.value
        set(@Suppress("UNUSED_PARAMETER") v) {}
    override fun component1(): T = value
    override fun component2(): (T) -> Unit = {}
}

/** Settings snapshot -> value, by kind: 12 gives the font choices (AppearanceOption). */
class SelectorFlow(private val source: Flow<*>, private val kind: Byte) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.map { value -> select(value) }.collect(collector)
    }

    private fun select(value: Any?): Any? = when (kind.toInt()) {
        12 -> {
            val prefs = value as Preferences
            FontSettings(prefs[AppSettings.brandFont], prefs[AppSettings.brandFontStamp],
                prefs[AppSettings.plainFont], prefs[AppSettings.plainFontStamp])
        }
        else -> throw IllegalStateException("SelectorFlow: no body for kind $kind")
    }
}



/** Settings snapshot combined with a context-derived state, by kind: 7 gives the PermissionState. */
class MergedFlow(private val source: Flow<*>, private val contextHolder: ContextHolder, private val kind: Byte) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.map { value -> merge(value) }.collect(collector)
    }

    private fun merge(value: Any?): Any? = when (kind.toInt()) {
        7 -> PermissionState.read(contextHolder.context, value as Preferences)
        else -> throw IllegalStateException("MergedFlow: no body for kind $kind")
    }
}

/** Runtime permissions reminders need (notifications from Android 13). */
object PermissionDefaults {
    @JvmField val required: List<String> =
        if (Build.VERSION.SDK_INT >= 33) {
            listOf(Manifest.permission.READ_CALENDAR, Manifest.permission.POST_NOTIFICATIONS)
        } else {
            listOf(Manifest.permission.READ_CALENDAR)
        }
}

/**
 * What the reminders need from the system: granted (all required permissions given and
 * notifications enabled), the required permissions, which are granted, which are missing,
 * exact alarms allowed, battery optimisation ignored, and when this was read.
 */
data class PermissionState(
    @JvmField val granted: Boolean,
    @JvmField val required: Set<*>,
    @JvmField val grantedPermissions: Map<*, *>,
    @JvmField val missingPermissions: Map<*, *>,
    @JvmField val exactAlarms: Boolean,
    @JvmField val ignoringBatteryOptimizations: Boolean,
    @JvmField val checkedAt: Long,
) {
    companion object {
        @JvmStatic
        fun read(context: Context, prefs: Preferences): PermissionState {
            val required = PermissionDefaults.required.toSet()
            val status = required.associateWith {
                ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
            }
            val notificationsOn = NotificationManagerCompat.from(context).areNotificationsEnabled()
            val exact = if (Build.VERSION.SDK_INT >= 31) {
                (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager?)?.canScheduleExactAlarms() ?: false
            } else {
                true
            }
            val power = context.getSystemService(Context.POWER_SERVICE) as PowerManager?
            val ignoring = power?.isIgnoringBatteryOptimizations(context.packageName) ?: false
            val granted = status.values.all { it } && notificationsOn
            return PermissionState(granted, required, status.filterValues { it }, status.filterValues { !it },
                exact, ignoring, System.currentTimeMillis())
        }
    }
}

/** Reminder sound choice: loading, the default sound uri, per-calendar sound uris, picker open. */
data class SoundSettings(
    @JvmField val loading: Boolean,
    @JvmField val defaultSound: Set<Any?>,
    @JvmField val calendarSounds: Set<Any?>,
    @JvmField val pickerOpen: Boolean,
)

/** First day of week default: the locale's. */
object FirstDayPolicy {
    @JvmField val DEFAULT: WeekStart = LocaleWeekStart
}

/** Month view style default (the default of month_view_style). */
object PagingMode {
    @JvmField val Paged: MonthViewStyle = AppSettings.monthViewStyle.read(emptyPreferences())
}

/** Timeline scale default (the default of timeline_scale). */
object ScrollBehavior {
    @JvmField val DEFAULT: TimelineScale = DefaultTimelineScale.INSTANCE
}

/** Hours the timeline shows when limited (timeline_hours_enabled/start/end); the default shows all day. */
data class SettingsFlags(
    @JvmField val enabled: Boolean = false,
    @JvmField val startHour: Int = 0,
    @JvmField val endHour: Int = 24,
) {
    companion object {
        /** copy as the lowered callers call it: [mask] bits 1/2/4 keep enabled/startHour/endHour (SliderValueCallback). */
        @JvmStatic
        fun copy(flags: SettingsFlags, enabled: Boolean, startHour: Int, endHour: Int, mask: Int): SettingsFlags = SettingsFlags(
            if (mask and 1 != 0) flags.enabled else enabled,
            if (mask and 2 != 0) flags.startHour else startHour,
            if (mask and 4 != 0) flags.endHour else endHour,
        )
    }
}


/** Drawer page order default (the default of drawer_view_order). */
object DefaultLists {
    @JvmField val initial: List<PageKind> = AppSettings.drawerViewOrder.read(emptyPreferences())
}

object DrawerViews {
    @JvmField val DEFAULT_ORDER: List<PageKind> = DefaultLists.initial
}

/** The pages offered by the quick switcher (quick_switch_views). */
data class QuickSwitchConfig(@JvmField val views: List<String>) {
    /** Every page in the settings list's order: the shown views first, in their order, then the rest. */
    @JvmField val items: List<PageKind> = views.mapNotNull { n -> PageKind.entries.firstOrNull { it.name == n } }
        .let { shown -> shown + PageKind.entries.filter { it !in shown } }

    companion object {
        @JvmField val DEFAULT = QuickSwitchConfig(AppSettings.quickSwitchViews.read(emptyPreferences()))
    }
}

/** The default agenda range (the default of agenda_screen_range). */
class DefaultAgendaRange private constructor() {
    companion object {
        @JvmField val INSTANCE: AgendaRange = AppSettings.agendaScreenRange.read(emptyPreferences())
    }
}

/** The default timeline scale (the default of timeline_scale). */
class DefaultTimelineScale private constructor() {
    companion object {
        @JvmField val INSTANCE: TimelineScale = AppSettings.timelineScale.read(emptyPreferences())
    }
}

/** Calendars of the settings screen: the loaded calendar rows as CalendarEntry (a suspend map for MappedFlow). */
class MappingBlock(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Byte,
) : suspend (Any?) -> Any? {
    override suspend fun invoke(value: Any?): Any? =
        when (kind.toInt()) {
            // The provider's calendar rows as the settings screen lists them (CalendarEntry).
            16 -> (value as List<*>).map { SettingsModelSupport.entryOf(it as EventItem) }
            else -> throw IllegalStateException("MappingBlock: no body for kind $kind")
        }
}

/** SettingsViewModel::switchedOn as a suspend (List, Set) -> List combiner. */
class SwitchedOnReference(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") receiver: Any?,
    @Suppress("UNUSED_PARAMETER") owner: Class<*>,
    @Suppress("UNUSED_PARAMETER") name: String,
    @Suppress("UNUSED_PARAMETER") signature: String,
    @Suppress("UNUSED_PARAMETER") flags: Int,
) : suspend (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(items: Any?, selectedIds: Any?): Any? =
        SettingsModelSupport.switchedOn(items as List<*>, selectedIds as Set<*>)
}

/**
 * Settings view model coroutines, by kind: 0 reads the launcher icon in use; 1 applies an edit
 * (a suspend (MutablePreferences) -> Unit function object) to the settings.
 */
class SettingsBlock private constructor(
    private val viewModel: SettingsViewModel,
    private val update: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: SettingsViewModel, @Suppress("UNUSED_PARAMETER") completion: Any?, kind: Byte) :
        this(viewModel, null, kind.toInt())
    constructor(update: Any, viewModel: SettingsViewModel, @Suppress("UNUSED_PARAMETER") completion: Any?, kind: Byte) :
        this(viewModel, update, kind.toInt())

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> viewModel.selectedIconSource.value =
                withContext(Dispatchers.IO) { viewModel.appIconManager.getActiveAlias() }
            1 -> viewModel.settingsStore.edit { prefs -> callSuspend(update!!, prefs) }
            else -> throw IllegalStateException("SettingsBlock: no body for kind $kind")
        }
    }
}

/** Kind 9: syncs the managed special-dates calendars (contacts -> calendars). */
class SyncBlock(
    private val viewModel: SettingsViewModel,
    @Suppress("UNUSED_PARAMETER") private val list: ArrayList<*>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            9 -> viewModel.calendarSync.sync()
            else -> throw IllegalStateException("SyncBlock: no body for kind $kind")
        }
    }
}

/** Kind 1: turns reminders on or off, then brings the reminder alarms and channels in line. */
class SwitchBlock(
    private val viewModel: SettingsViewModel,
    private val enabled: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            1 -> {
                viewModel.settingsStore.edit { prefs -> prefs[AppSettings.remindersEnabled] = enabled }
                viewModel.scanner.scanNow()
            }
            else -> throw IllegalStateException("SwitchBlock: no body for kind $kind")
        }
    }
}

/** Kind 0: re-arms the daily digest (its channel, then a reminder scan, which schedules the digest alarm). */
class DigestBlock(
    private val viewModel: SettingsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind.toInt()) {
            0 -> {
                viewModel.dailyDigestNotifier.createChannel()
                viewModel.scanner.scanNow()
            }
            else -> throw IllegalStateException("DigestBlock: no body for kind $kind")
        }
        return Unit
    }
}

/**
 * Background steps run through SettingsViewModel.runInBackground (argument: the view model).
 * Kind 7: a reminder scan, so that the alert styles (full-screen or not) apply to the scheduled
 * reminders; the flag says whether any calendar uses a full-screen ring.
 */
class FlagBlock(private val kind: Byte, @Suppress("UNUSED_PARAMETER") private val flag: Boolean) : (Any?) -> Any? {
    override fun invoke(viewModel: Any?): Any? {
        when (kind.toInt()) {
            7 -> runBlocking { (viewModel as SettingsViewModel).scanner.scanNow() }
            else -> throw IllegalStateException("FlagBlock: no body for kind $kind")
        }
        return Unit
    }
}

/**
 * Kind 27: runs block(viewModel) (a plain function object) on the dispatcher it is launched on;
 * a failure is logged and gives null instead of ending the view model's work.
 */
class GuardedBlock(
    private val block: Any,
    private val viewModel: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind.toInt()) {
        27 -> try {
            (block as (Any?) -> Any?).invoke(viewModel)
        } catch (e: Exception) {
            android.util.Log.w("SettingsViewModel", "Background step failed", e)
            null
        }
        else -> throw IllegalStateException("GuardedBlock: no body for kind $kind")
    }
}

/** Holder of kotlinx.coroutines launch and withContext as the lowered view model calls them. */
object Launchers {
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any, defaults: Int): Job =
        Launcher.launch(scope, context, start, block, defaults)

    /** withContext(context, block) from a lowered state machine: returns the result or COROUTINE_SUSPENDED. */
    @JvmStatic
    fun runOn(context: CoroutineContext?, block: Any, continuation: kotlin.coroutines.Continuation<Any?>?): Any? =
        SuspendBridge2.withContext(context, block, continuation)
}

/** The ids of the calendars switched off in the app, kept by FlowHolder (its collection of ids). */
val FlowHolder.calendarsFlow: Flow<*> get() = collectionFlow as Flow<*>
