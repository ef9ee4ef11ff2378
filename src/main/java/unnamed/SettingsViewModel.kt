/*
 * Holds the state of the settings screens and turns user choices into settings-store edits and
 * background work. The init block builds the flows. The settings flow, the mapped calendars and
 * the calendar items combine into uiState, which starts from a default model. The other states
 * (appearance, permissions, sounds, dialog, messages, busy) are StateFlows or channels. Setters
 * launch coroutines in the view model's scope that edit the store and, for reminder-related keys,
 * then ask the scanner to rescan. Reminder sounds are kept in one map StateFlow, which loads and
 * sound changes merge into.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.lifecycle.ViewModel as ViewModelBase
import kotlinx.coroutines.CoroutineDispatcher as WorkDispatcher
import kotlinx.coroutines.Job as LaunchedTask
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.Continuation
import unnamed.AlertStyle as ReminderStyle
import unnamed.DailyDigestSettings as DigestConfig
import unnamed.DefaultAgendaRange as AccentDefault
import unnamed.DigestDay as DayChoice
import unnamed.PageKind as ViewRange
import unnamed.PastEventDisplay as ShowMode
import unnamed.QuickSwitchConfig as DayRange
import unnamed.ThemeMode as DisplayMode
import unnamed.TimeFormat as FormatMode

/**
 * The state and event fields below use these untyped aliases, so readers must cast values, as
 * syncReminderState casts uiState's value to SettingsUiState.
 */
private typealias ReadOnlyState = StateFlow<Any?>
private typealias MutableStateSource = MutableStateFlow<Any?>
private typealias EventStream = MutableSharedFlow<Any?>
private typealias SuspendFrameImpl = Continuation<Any?>

/**
 * Every constructor argument is kept as a field except flowHolder, calendarSyncRepository and
 * contextHolder, which init only reads to build flows.
 */
class SettingsViewModel(
    sectionFader: SectionFader,
    flowHolder: FlowHolder,
    calendarSyncRepository: CalendarSyncRepository,
    calendarSync: CalendarSync,
    contextHolder: ContextHolder,
    appIconManager: AppIconManager,
    reminderScanner: ReminderScanner,
    reminderChannels: ReminderChannels,
    dailyDigestNotifier: DailyDigestNotifier,
    appDispatchers: AppDispatchers,
    settingsStore: SettingsStore,
    ioDispatcher: WorkDispatcher?,
    application: Context
) : ViewModelBase() {

    // Holds the job from the last startSync call. The next call cancels it before replacing it.
    var syncJob: LaunchedTask? = null
    val flagA: SectionFader = sectionFader
    val calendarSync: CalendarSync = calendarSync
    val appIconManager: AppIconManager = appIconManager
    val scanner: ReminderScanner = reminderScanner
    val reminderChannels: ReminderChannels = reminderChannels
    val dailyDigestNotifier: DailyDigestNotifier = dailyDigestNotifier
    val dispatchers: AppDispatchers = appDispatchers
    val settingsStore: SettingsStore = settingsStore
    val ioDispatcher: WorkDispatcher? = ioDispatcher
    val appContext2: Context = application
    // True on API level 31 and up. It goes into the default settings model as its third argument.
    @JvmField val isSdk31Plus: Boolean = Build.VERSION.SDK_INT >= 31
    // Built from the mapped calendars and the calendar items through the companion's switchedOn.
    val switchedOnCalendars: CombinedFlow
    val uiState: ReadOnlyState
    val appearanceState: ReadOnlyState
    val selectedIconSource: MutableStateSource
    val selectedIcon: ReadOnlyState
    val eventSource: EventStream
    val events: EventStream
    val permissionState: ReadOnlyState
    val soundStateSource: MutableStateSource
    val soundState: ReadOnlyState
    val dialogSource: MutableStateSource
    val dialog: ReadOnlyState
    val messageQueue: Channel<Any?>
    val messages: ReceivedFlow
    // A LinkedHashMap, so iteration follows insertion order.
    val cachedItems: LinkedHashMap<Any?, Any?>
    val busySource: MutableStateSource
    val busy: ReadOnlyState

    init {
        // This one settings flow feeds uiState, appearanceState and permissionState.
        val settingsFlow = sectionFader.settingsFlow
        val calendars = calendarSyncRepository.observeCalendars()
        val mapper = MappingBlock(3, null, 16.toByte())
        // Both switchedOnCalendars and uiState use this mapped flow, not the raw calendar flow.
        val mappedCalendars = MappedFlow(calendars, mapper, 1.toByte())
        val calendarItems = flowHolder.calendarsFlow
        // A reference to the companion's switchedOn. Its name and signature string must keep
        // matching that method, which takes a List and a Set and returns a List.
        val switchedOnReference = SwitchedOnReference(
            3, this, SettingsViewModel::class.java, "switchedOn",
            "switchedOn(Ljava/util/List;Ljava/util/Set;)Ljava/util/List;", 4
        )
        switchedOnCalendars = CombinedFlow(mappedCalendars, calendarItems, switchedOnReference)
        // ConfigBuilder turns each set of the three latest values into the screen's settings
        // state.
        val combined = FlowCombiners.combine3(settingsFlow, mappedCalendars, calendarItems, ConfigBuilder(this, null))
        val scope = CoroutineFactories.scopeOf(this)
        // These defaults only build the starting value that uiState holds before combined first
        // emits.
        val dayRange = DayRange.DEFAULT
        val scrollRequest = SettingsFlags()
        val initialList = DefaultLists.initial
        val hiddenIds = SectionFader.defaultHiddenIds
        val day = DayChoice.Tomorrow
        val noSelection = NoSelection.INSTANCE
        val digestConfig = DigestConfig(false, 1200, day, noSelection, 0L)
        val displayMode = DisplayMode.SYSTEM
        val firstDay = FirstDayPolicy.DEFAULT
        val formatMode = FormatMode.AUTO
        val showMode = ShowMode.SHOW
        val accent = AccentDefault.INSTANCE
        val viewRange = ViewRange.Week
        val paging = PagingMode.Paged
        val scrollBehavior = ScrollBehavior.DEFAULT
        val noEntries = NoEntries.INSTANCE
        val noItems = NoItems.INSTANCE
        // Runs in the view model's scope, so collection of combined lives as long as the view
        // model.
        uiState = StateFlows.stateIn(
            combined, scope,
            SettingsModel2(
                displayMode, true, isSdk31Plus, true, firstDay, formatMode, false, 3, showMode, false, false, true,
                false, true, false, accent, true, true, viewRange, dayRange, paging, scrollBehavior, scrollRequest,
                initialList, hiddenIds, true, 60, noEntries, true, noItems, noItems, 540, 10, noEntries, noEntries,
                null, noEntries, digestConfig, noItems, noItems, noSelection, noEntries, true, noItems, null, null,
                false, noSelection
            )
        )
        // Starts with "system" as both font ids until the settings flow emits. fontState exposes
        // this same flow.
        appearanceState = StateFlows.stateIn(
            SelectorFlow(settingsFlow, 12.toByte()),
            CoroutineFactories.scopeOf(this),
            FontSettings("system", 0, "system", 0)
        )
        // Starts at the fixed default icon. setAppIcon updates iconSource, not this flow.
        selectedIconSource = MutableStates.of(AppIcon.CALENDULA)
        selectedIcon = StateViews.readOnly(selectedIconSource)
        // Launched once at construction, in the same scope as every other launch here.
        Launchers.launch(CoroutineFactories.scopeOf(this), null, null, SettingsBlock(this, null, 0.toByte()), 3)
        eventSource = CoroutineFactories.sharedFlow(1, 5, null)
        // events is the very same MutableSharedFlow object as eventSource, so anything holding
        // events can also emit into it.
        events = eventSource
        // Permission state is derived from the settings flow together with contextHolder.
        val permissionSource = MergedFlow(settingsFlow, contextHolder, 7.toByte())
        val permissionScope = CoroutineFactories.scopeOf(this)
        // The starting state lists every entry of PermissionDefaults.required as still needed.
        val required = CollectionUtils.toSet(PermissionDefaults.required)
        permissionState = StateFlows.stateIn(
            permissionSource, permissionScope,
            PermissionState(false, required, noEntries, noEntries, true, false, 0L)
        )
        soundStateSource = MutableStates.of(SoundSettings(false, noSelection, noSelection, false))
        soundState = StateViews.readOnly(soundStateSource)
        dialogSource = MutableStates.of(null)
        dialog = StateViews.readOnly(dialogSource)
        // messages is the flow view of this channel that the screen receives from.
        messageQueue = Channels.create(-1, 6, null)
        messages = ReceivedFlow(messageQueue, false)
        cachedItems = LinkedHashMap()
        busySource = MutableStates.of(false)
        busy = StateViews.readOnly(busySource)
    }

    // The "settings" authority counts as openable without asking the resolver. For other URIs, a
    // readable descriptor is opened and then closed at once, so nothing stays open.
    fun canOpen(uri: Uri): Boolean {
        if (uri.authority == "settings") {
            return true
        }
        return try {
            val fd = appContext2.contentResolver.openAssetFileDescriptor(uri, "r")
            if (fd != null) {
                fd.close()
                true
            } else {
                false
            }
        } catch (e: Throwable) {
            false
        }
    }

    // Wraps block in a GuardedBlock and runs it on ioDispatcher with the caller's frame. The
    // result is either the block's value or COROUTINE_SUSPENDED, which syncReminderState checks
    // for.
    fun runInBackground(block: OneArgFunction, frame: SuspendFrameImpl?): Any? {
        val guarded = GuardedBlock(block, this, null, 27.toByte())
        return Launchers.runOn(ioDispatcher, guarded, frame)
    }

    fun startSync(list: ArrayList<*>) {
        // Cancel before replacing, so a superseded sync is not left running unreferenced.
        val job = this.syncJob
        if (job != null) {
            job.cancel(null)
        }
        this.syncJob = Launchers.launch(CoroutineFactories.scopeOf(this), null, null, SyncBlock(this, list, null, 9.toByte()), 3)
    }

    // Fire-and-forget: the caller neither gets a result nor waits for the update.
    fun launchUpdate(update: TwoArgFunction) {
        Launchers.launch(CoroutineFactories.scopeOf(this), null, null, SettingsBlock(update, this, null, 1.toByte()), 3)
    }

    fun applyToggle(enabled: Boolean) {
        Launchers.launch(CoroutineFactories.scopeOf(this), null, null, SwitchBlock(this, enabled, null, 1.toByte()), 3)
    }

    // A hand-written suspend function with three resume points: 0 is the first entry, 1 is after
    // the background flag step, and 2 is after the digest step.
    fun syncReminderState(frame: SuspendFrameImpl?): Any? {
        val continuation: SyncStateFrame
        // A SyncStateFrame with the top bit of its label set means this method is being resumed.
        // The bit is cleared and the saved label is used. Any other frame belongs to the caller,
        // so a new SyncStateFrame wraps it.
        if (frame is SyncStateFrame && (frame.label and Int.MIN_VALUE) != 0) {
            frame.label = frame.label - Int.MIN_VALUE
            continuation = frame
        } else {
            continuation = SyncStateFrame(this, frame)
        }
        val result = continuation.result
        val label = continuation.label
        val unit = UnitValue.INSTANCE
        val uiState = this.uiState
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        val hasFullScreen: Boolean
        if (label != 0) {
            if (label != 1) {
                if (label == 2) {
                    ResultChecks.throwOnFailure(result)
                    return unit
                }
                // Labels other than 0, 1 and 2 cannot come from this method's own suspensions.
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // On resume from step 1 the flag is restored from the frame, because the local
            // variable did not survive the suspension.
            hasFullScreen = continuation.hasFullScreen
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            // True when any calendar's reminder style is FullScreenRing. For example, styles
            // {1→FullScreenRing, 2→other} give true.
            hasFullScreen = (uiState.delegate.value as SettingsUiState).reminderStyles.containsValue(ReminderStyle.FullScreenRing)
            val block = FlagBlock(7.toByte(), hasFullScreen)
            // Saved before the call so that a resume at label 1 can restore it.
            continuation.hasFullScreen = hasFullScreen
            continuation.label = 1
            // If the background step finishes without suspending, control falls straight through
            // to the digest check.
            if (runInBackground(block, continuation) === suspended) {
                return suspended
            }
        }
        // The digest flag is read fresh from uiState after the first step, so a change made
        // meanwhile is taken into account.
        if ((uiState.delegate.value as SettingsUiState).digest.enabled) {
            continuation.hasFullScreen = hasFullScreen
            continuation.label = 2
            val digestBlock = DigestBlock(this, null, 0.toByte())
            if (Launchers.runOn(ioDispatcher, digestBlock, continuation) === suspended) {
                return suspended
            }
        }
        return unit
    }


    // Members the settings screens call (ReminderSettingsScreen.java, data's SyncCoroutine.kt).

    /** The settings store (as the lowered screens name it). */
    val settingsPrefs: SettingsStore get() = settingsStore

    /** What reminders need from the system (PermissionState: the notification page's access row and digest card). */
    @JvmField val generalState: ReadOnlyState = permissionState

    /** Whether the daily digest is on (the notification page's digest card is enabled while it or the reminders are). */
    @JvmField val reminderState: ReadOnlyState = StateFlows.stateIn(
        kotlinx.coroutines.flow.flow { uiState.collect { emit((it as? SettingsUiState)?.digest?.enabled ?: false) } },
        CoroutineFactories.scopeOf(this), false,
    )

    // Null until the first load. loadSoundTitles returns early while it is null, so null means
    // nothing has been loaded, which differs from an empty map.
    private val soundsSource = MutableStateFlow<Map<Long, ReminderSound>?>(null)
    /** The reminder sound of each calendar (loaded by loadReminderSounds). */
    @JvmField val reminderSounds: StateFlow<Map<Long, ReminderSound>?> = soundsSource

    // Each call launches its own coroutine. With rescan set, scanNow starts only after the edit
    // has returned.
    private fun editSettings(change: (androidx.datastore.preferences.core.MutablePreferences) -> Unit, rescan: Boolean = false) {
        CoroutineFactories.scopeOf(this).launch {
            settingsStore.edit { prefs -> change(prefs) }
            if (rescan) scanner.scanNow()
        }
    }

    // Every setter here except setSnoozeMinutes asks for a rescan after its key is written. The
    // snooze length is stored without one.
    fun setRemindersEnabled(enabled: Boolean) = editSettings({ it[AppSettings.remindersEnabled] = enabled }, rescan = true)
    fun setDailyDigestEnabled(enabled: Boolean) = editSettings({ it[AppSettings.dailyDigestEnabled] = enabled }, rescan = true)
    fun setDailyDigestDay(day: DayChoice) = editSettings({ it[AppSettings.dailyDigestDay] = day }, rescan = true)
    fun setDailyDigestTime(minutes: Int) = editSettings({ it[AppSettings.dailyDigestTimeMinutes] = minutes }, rescan = true)
    fun setAllDayReminderTime(minutes: Int) = editSettings({ it[AppSettings.alldayReminderTimeMinutes] = minutes }, rescan = true)
    fun setSnoozeMinutes(minutes: Int) = editSettings({ it[AppSettings.snoozeMinutes] = minutes })
    fun setDigestExcludedCalendars(ids: Set<Long>) = editSettings({ it[AppSettings.digestExcludedCalendarIds] = ids }, rescan = true)
    fun setMutedCalendars(ids: Set<Long>) = editSettings({ it[AppSettings.mutedReminderCalendarIds] = ids }, rescan = true)
    /** Reminders ring only for [included] calendars: every other calendar is muted. */
    fun setReminderCalendars(included: Set<Long>) {
        CoroutineFactories.scopeOf(this).launch {
            // Reads every calendar id on the IO dispatcher. Any failure gives null, and the launch
            // then ends without editing anything.
            val all = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
                runCatching { CalendarStore(appContext2).calendars().map { it.id } }.getOrNull()
            } ?: return@launch
            // Muted ids are all ids minus the included ones. For example, calendars {1,2,3} with
            // {2} included give muted {1,3}. Calendars that did not exist at this moment are not
            // muted.
            settingsStore.edit { it[AppSettings.mutedReminderCalendarIds] = all.filterNot { id -> id in included }.toSet() }
            scanner.scanNow()
        }
    }

    /** Stores one setting (the settings pages' rows). */
    fun <T> update(key: PrefKey<T>, value: T) = editSettings({ it[key] = value })

    /** Runs a settings edit block (a DataStore transform, e.g. SettingsUpdateTask from SliderValueCallback). */
    @Suppress("UNCHECKED_CAST")
    fun runAction(block: Any) {
        // callSuspend invokes block as a suspend function with the preferences being edited,
        // inside the DataStore edit.
        CoroutineFactories.scopeOf(this).launch { settingsStore.edit { prefs -> callSuspend(block, prefs) } }
    }

    // The appearance page (WidgetUtils.AppearanceSettings: theme/palette/app icon, fonts).

    /** The chosen fonts (FontSettings). */
    @JvmField val fontState: StateFlow<Any?> = appearanceState

    /** The "colour palette": true while the system's dynamic colours are used. */
    @JvmField val paletteState: StateFlow<Any?> = StateFlows.stateIn(
        kotlinx.coroutines.flow.flow { uiState.collect { emit((it as? SettingsUiState)?.dynamicColor ?: false) } },
        CoroutineFactories.scopeOf(this), false,
    )

    /** Font slots whose picked file could not be used (the page says font_load_failed). */
    @JvmField val fontLoadFailures = MutableSharedFlow<FontSlot>(extraBufferCapacity = 1)

    // Starts from the alias that appIconManager reports. If reading it throws, the fixed default
    // icon is used.
    private val iconSource = MutableStateFlow(runCatching { appIconManager.activeAlias }.getOrDefault(AppIcon.CALENDULA))
    /** The launcher icon in use. */
    @JvmField val appIcon: StateFlow<AppIcon> = iconSource

    // The theme is stored under primarySetting, and dynamic colour under secondarySetting.
    fun setThemeMode(mode: DisplayMode) = update(AppSettings.primarySetting, mode)
    fun setDynamicColor(enabled: Boolean) = update(AppSettings.secondarySetting, enabled)

    /** Switches the launcher icon and name (the matching activity alias is enabled, the other disabled). */
    fun setAppIcon(icon: AppIcon) {
        // The alias switch comes first, so if setActiveAlias throws, appIcon keeps its old value.
        appIconManager.setActiveAlias(icon)
        iconSource.value = icon
    }

    /** Uses "system", "custom" or a preset for the heading ([FontSlot.Brand]) or body font. */
    fun selectFont(slot: FontSlot, fontId: String) = update(if (slot == FontSlot.Brand) AppSettings.brandFont else AppSettings.plainFont, fontId)

    /**
     * Copies the font file [uri] into the app (TaskContinuation kind 16: files/fonts/<slot>.ttf, checked
     * with Font.Builder) and uses it; a file that is no font leaves the old one and reports [fontLoadFailures].
     */
    fun importFont(slot: FontSlot, uri: Uri) {
        CoroutineFactories.scopeOf(this).launch {
            val copied = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
                // Only a literal true result counts as a successful copy. Null, false or any other
                // value is treated as failure.
                callSuspend(TaskContinuation(this@SettingsViewModel, slot, uri, null, 16.toByte()), this) == true
            }
            if (copied) {
                // The key is set to "custom" and the stamp is bumped only after the file copy has
                // succeeded.
                settingsStore.edit { prefs -> prefs[if (slot == FontSlot.Brand) AppSettings.brandFont else AppSettings.plainFont] = "custom" }
                settingsStore.bumpFontStamp(slot)
            } else {
                // tryEmit does not suspend. With extraBufferCapacity 1, a second failure may not
                // fit while the first is still buffered, and with no subscriber the value is
                // dropped.
                fontLoadFailures.tryEmit(slot)
            }
        }
    }

    /** Hides the hint about the notification categories (Samsung) for good. */
    fun dismissNotificationCategoryHint() = update(AppSettings.notificationCategoryHintDismissed, true)

    /** Re-arms the daily digest (its channel and alarm) so that it can be seen to work. */
    fun testDigest() {
        CoroutineFactories.scopeOf(this).launch {
            // The channel is created before the rescan, so the scan runs with the channel in
            // place.
            dailyDigestNotifier.createChannel()
            scanner.scanNow()
        }
    }

    /** The sounds of [calendarIds]: each calendar's reminder channel sound (the system default notification sound until one is chosen). */
    fun loadReminderSounds(calendarIds: List<Long>) {
        CoroutineFactories.scopeOf(this).launch {
            val loaded = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
                // Stale channels are synced before any sound is read.
                if (reminderChannels.isStale()) reminderChannels.sync()
                calendarIds.associateWith { id ->
                    val uri = reminderChannels.soundOf(id)
                    // A null sound URI gets a null title, and only non-null URIs are looked up as
                    // ringtones.
                    ReminderSound(uri, uri?.let { GlanceWidgetHelpers.getRingtoneTitle(appContext2, it) })
                }
            }
            // Merged into the existing map, with loaded entries winning. For example, {1→A} plus
            // loaded {1→B, 2→C} gives {1→B, 2→C}.
            soundsSource.value = soundsSource.value.orEmpty() + loaded
        }
    }

    /** Gives [calendarIds] the reminder sound [uri] (null: silent): a new version of each calendar's reminder channel. */
    suspend fun setReminderSound(calendarIds: List<Long>, uri: Uri?) {
        // The title is looked up on IO first. It is null when uri is null, which means silent.
        val title = uri?.let { u ->
            kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
                GlanceWidgetHelpers.getRingtoneTitle(appContext2, u)
            }
        }
        // Each listed calendar gets a new channel version. associateWith collapses duplicate ids,
        // and getValue below throws if the store returns no version for an id.
        val versions = settingsStore.bumpChannelVersions(LinkedHashMap(calendarIds.associateWith { true }))
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
            for (id in calendarIds) reminderChannels.setSound(id, versions.getValue(id), uri)
        }
        // The listed calendars' entries are replaced, and the other calendars keep theirs.
        soundsSource.value = soundsSource.value.orEmpty() + calendarIds.associateWith { ReminderSound(uri, title) }
    }

    /** Fills in the titles of the loaded sounds from their ringtones (the screen's labels name the default and silence itself). */
    @Suppress("UNUSED_PARAMETER")
    suspend fun loadSoundTitles(context: Context, defaultLabel: String, silentLabel: String) {
        val sounds = soundsSource.value ?: return
        val titled = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
            // Only entries without a title are looked up, using the passed context rather than
            // appContext2.
            sounds.mapValues { (_, sound) ->
                when {
                    sound.title != null -> sound
                    // No title for silence (soundLabel names a null uri itself); the default sound is titled by the ringtone it stands for.
                    sound.uri == null -> sound
                    else -> ReminderSound(sound.uri, GlanceWidgetHelpers.getRingtoneTitle(context, sound.uri))
                }
            }
        }
        // The whole map is replaced with the titled copy.
        soundsSource.value = titled
    }

    companion object {
        @JvmStatic
        fun switchedOn(items: List<EventItem>, selectedIds: Set<Any?>): ArrayList<EventItem> {
            return ArrayList<EventItem>().apply {
                for (item in items) {
                    if (item.enabled && !selectedIds.contains(item.id)) {
                        add(item)
                    }
                }
            }
        }
    }
}
