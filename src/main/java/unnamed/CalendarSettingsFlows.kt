package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

// The settings flows CalendarSettings builds over the preferences DataStore: each kind reads one
// setting (through its AppSettings key) and emits its value whenever it changes.

private fun <T> settingFlow(source: Flow<Preferences>, key: PrefKey<*>): Flow<T> {
    @Suppress("UNCHECKED_CAST")
    return source.map { prefs -> key.read(prefs) as T }.distinctUntilChanged()
}

/** Setting flows of the appearance, onboarding, reminder, backup and special-dates settings, by kind. */
class PreferenceValueMapper<T>(source: Flow<Preferences>, kind: Int) : Flow<T> {
    private val flow: Flow<T> = settingFlow(source, keyOf(kind))

    override suspend fun collect(collector: FlowCollector<T>) = flow.collect(collector)

    private companion object {
        fun keyOf(kind: Int): PrefKey<*> = when (kind) {
            0 -> AppSettings.reminderOnboardingDone
            1 -> AppSettings.onboardingWizardArmed
            2 -> AppSettings.onboardingSteps.getValue(OnboardingStep.Backup)
            3 -> AppSettings.onboardingSteps.getValue(OnboardingStep.View)
            4 -> AppSettings.onboardingSteps.getValue(OnboardingStep.MonthStyle)
            5 -> AppSettings.onboardingSteps.getValue(OnboardingStep.Visibility)
            6 -> AppSettings.onboardingDoneShown
            7, 13 -> AppSettings.allowColorUnsupportedCalendars
            8 -> AppSettings.defaultReminderMinutes
            9 -> AppSettings.softenCalendarColors
            10 -> AppSettings.defaultAlldayReminderMinutes
            11 -> AppSettings.alldayReminderTimeMinutes
            12 -> AppSettings.snoozeMinutes
            14 -> AppSettings.perCalendarAlldayReminderOverride
            15 -> AppSettings.recentTimeZones
            16 -> AppSettings.autoBackupEnabled
            17 -> AppSettings.autoBackupIntervalMinutes
            18 -> AppSettings.autoBackupFolderUri
            19 -> AppSettings.autoBackupLastRun
            20 -> AppSettings.brandFont
            21 -> AppSettings.autoBackupLastSuccess
            22 -> AppSettings.specialDatesLastRun
            23 -> AppSettings.specialDatesStalledReason
            24 -> AppSettings.specialDatesLastForegroundSync
            25 -> AppSettings.plainFont
            26 -> AppSettings.brandFontStamp
            27 -> AppSettings.plainFontStamp
            28 -> AppSettings.weekStart
            29 -> AppSettings.agendaScreenRange
            else -> throw IllegalArgumentException("PreferenceValueMapper kind $kind")
        }
    }
}

/** Setting flows of the theme, view and event-form settings, by kind. */
class PreferenceMapper<T>(source: Flow<Preferences>, kind: Int) : Flow<T> {
    private val flow: Flow<T> = settingFlow(source, keyOf(kind))

    override suspend fun collect(collector: FlowCollector<T>) = flow.collect(collector)

    private companion object {
        fun keyOf(kind: Int): PrefKey<*> = when (kind) {
            11 -> AppSettings.agendaWidgetRange
            12 -> AppSettings.agendaShowRangeBar
            13 -> AppSettings.widgetSize
            14 -> AppSettings.agendaShowToday
            15 -> AppSettings.timeFormat
            16 -> AppSettings.showHourLines
            17 -> AppSettings.agendaPastEventDisplay
            18 -> AppSettings.dimCompletedEvents
            19 -> AppSettings.showWeekNumbers
            20 -> AppSettings.monthViewStyle
            21 -> AppSettings.primarySetting
            22 -> AppSettings.timelineScale
            23 -> AppSettings.todayButtonInToolbar
            24 -> AppSettings.dragToReschedule
            25 -> AppSettings.defaultView
            26 -> AppSettings.defaultEventDurationMinutes
            27 -> AppSettings.perCalendarEventDuration
            28 -> AppSettings.secondarySetting
            29 -> AppSettings.remindersEnabled
            else -> throw IllegalArgumentException("PreferenceMapper kind $kind")
        }
    }
}

/** Setting flows built with the settings object at hand (view lists, form fields, backup and special dates), by kind. */
class SettingsPreferenceMapper<T>(source: Flow<Preferences>, settings: CalendarSettings, kind: Int) : Flow<T> {
    private val flow: Flow<T> = settingFlow(source, keyOf(kind))

    override suspend fun collect(collector: FlowCollector<T>) = flow.collect(collector)

    private companion object {
        fun keyOf(kind: Int): PrefKey<*> = when (kind) {
            0 -> AppSettings.quickSwitchViews
            1 -> AppSettings.drawerViewOrder
            2 -> AppSettings.eventFormDefaultFields
            3 -> AppSettings.autofocusEventTitle
            4 -> AppSettings.autoBackupFailures
            5 -> AppSettings.specialDatesEnabled
            6 -> AppSettings.specialDatesShowYear
            else -> throw IllegalArgumentException("SettingsPreferenceMapper kind $kind")
        }
    }
}

/** A flow derived from another settings flow (kind 8: its distinct values). */
class ChainedMapper<T>(kind: Int, source: Flow<T>) : Flow<T> {
    private val flow: Flow<T> = when (kind) {
        8 -> source.distinctUntilChanged()
        else -> throw IllegalArgumentException("ChainedMapper kind $kind")
    }

    override suspend fun collect(collector: FlowCollector<T>) = flow.collect(collector)
}

/** The app's settings repository: CalendarSettings over the preferences DataStore, plus the special-dates bookkeeping. */
class SettingsRepository(store: DataStore<Preferences>) :
    CalendarSettings(store as? SettingsDataStore ?: SettingsDataStore(store)) {

    /** Whether the special-dates feature is switched on. */
    val specialDatesEnabled: Flow<Boolean> = PrefStore(dataStore).observe(AppSettings.specialDatesEnabled)

    /** Stamps a finished special-dates sync and why it could not run, if it could not (null clears the reason). */
    suspend fun markSpecialDatesSynced(now: Long, stalledReason: StalledReason?) {
        dataStore.edit { prefs ->
            prefs[AppSettings.specialDatesLastRun] = now
            prefs[AppSettings.specialDatesStalledReason] = stalledReason
        }
    }

    /** Stamps a foreground-triggered special-dates sync, which starts its debounce window. */
    suspend fun markSpecialDatesForegroundRun(now: Long) {
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> SettingsStore(dataStore).setTimestamp(now, continuation) }
    }
}

typealias ReminderFetchOutcomes = StalledReason

/** CalendarSettingsStore's setting flows by kind: 1 hidden calendar ids, 2 disabled ones, 3 visibility notice pending, 4 last used calendar. */
class SettingsFlow<T>(source: Flow<Preferences>, kind: Int) : Flow<T> {
    @Suppress("UNCHECKED_CAST")
    private val flow: Flow<T> = source.map { prefs ->
        when (kind) {
            1 -> idsOf(prefs[CalendarSettingsStore.HIDDEN_IDS_KEY])
            2 -> idsOf(prefs[CalendarSettingsStore.DISABLED_IDS_KEY])
            3 -> prefs[CalendarSettingsStore.NOTICE_PENDING_KEY] as? Boolean ?: false
            4 -> prefs[CalendarSettingsStore.LAST_USED_ID_KEY] as? Long
            else -> throw IllegalArgumentException("SettingsFlow kind $kind")
        } as T
    }

    override suspend fun collect(collector: FlowCollector<T>) = flow.collect(collector)

    private companion object {
        fun idsOf(raw: Any?): Set<Long> = (raw as? Set<*>)?.mapNotNullTo(LinkedHashSet()) { (it as? String)?.toLongOrNull() } ?: emptySet()
    }
}

/** Replaces a calendar id set of CalendarSettingsStore (kind 1 hidden, 2 disabled) with [ids]. */
class IdsUpdater(private val kind: Int, private val ids: Collection<*>) : (androidx.datastore.preferences.core.MutablePreferences) -> Unit {
    override fun invoke(prefs: androidx.datastore.preferences.core.MutablePreferences) {
        @Suppress("UNCHECKED_CAST")
        val key = when (kind) {
            1 -> CalendarSettingsStore.HIDDEN_IDS_KEY
            2 -> CalendarSettingsStore.DISABLED_IDS_KEY
            else -> throw IllegalArgumentException("IdsUpdater kind $kind")
        } as Preferences.Key<Set<String>>
        prefs[key] = ids.mapNotNullTo(LinkedHashSet()) { (it as? Number)?.toLong()?.toString() }
    }
}

/** A preferences edit block (the transform DataStore's edit runs) applying [update]. */
class PreferenceEdit(
    private val update: (androidx.datastore.preferences.core.MutablePreferences) -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : Function2<androidx.datastore.preferences.core.MutablePreferences, kotlin.coroutines.Continuation<Unit>, Any?> {
    override fun invoke(prefs: androidx.datastore.preferences.core.MutablePreferences, continuation: kotlin.coroutines.Continuation<Unit>): Any? {
        update(prefs)
        return Unit
    }
}

/** The calendar views in drawer order ([ordered]) and those shown ([visible]). */
data class CalendarSplit(@JvmField val ordered: List<PageKind>, @JvmField val visible: Set<PageKind>) {
    companion object {
        @JvmField val DEFAULT = CalendarSplit(PageKindOrder.defaults, PageKindOrder.defaults.toSet())
    }
}

/** Writes [value] into the long setting [kind] (an edit block of CalendarSettings.updateLongSetting). */
class LongSettingEdit(
    private val value: Long,
    private val kind: LongSettingKind,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") flags: Int,
) : Function2<androidx.datastore.preferences.core.MutablePreferences, kotlin.coroutines.Continuation<Unit>, Any?> {
    override fun invoke(prefs: androidx.datastore.preferences.core.MutablePreferences, continuation: kotlin.coroutines.Continuation<Unit>): Any? {
        prefs[AppSettings.longSettingKeys.getValue(kind)] = value
        return Unit
    }
}

/** Stores (or, for null, removes) the managed calendar of a special-date type (kind 4). */
class SettingsEditBlock(
    private val value: Long?,
    @Suppress("UNUSED_PARAMETER") settings: CalendarSettings,
    private val type: SpecialDateType,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Function2<androidx.datastore.preferences.core.MutablePreferences, kotlin.coroutines.Continuation<Unit>, Any?> {
    override fun invoke(prefs: androidx.datastore.preferences.core.MutablePreferences, continuation: kotlin.coroutines.Continuation<Unit>): Any? {
        prefs[AppSettings.specialDatesCalendars.getValue(type)] = value
        return Unit
    }
}
