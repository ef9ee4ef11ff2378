/*
 * Exposes the app's preference-backed settings as flows and offers suspend setters that rewrite
 * them. Most properties come from PrefStore.observe on one AppSettings key, some from
 * projectSettings with a lambda picking one field, and the later ones map host.data directly, each
 * followed by distinctUntilChanged. Writes go through store.update, which transforms the current
 * value of one key, through store.put, or through store.edit for blocks that touch several keys.
 * The group at the end serves the backup and special-dates jobs and reads the same store as the
 * settings-screen flows.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * host is wrapped in PrefStore for typed access and also kept raw as data and dataStore, so the
 * mapped flows near the end read the same preferences that the observe-based flows read.
 */
class SettingsStore(host: PreferenceStore) {
    val store = PrefStore(host)

    /**
     * A map over data re-runs on a change to any key, which is why each flow derived from it ends
     * with distinctUntilChanged.
     */
    val data = host.data

    // ── Calendar & view ──────────────────────────────────────────────────────
    val primarySetting = store.observe(AppSettings.primarySetting)
    val secondarySetting = store.observe(AppSettings.secondarySetting)
    val weekStart = store.observe(AppSettings.weekStart)
    val softenCalendarColors = store.observe(AppSettings.softenCalendarColors)

    // ── Appearance ───────────────────────────────────────────────────────────
    // These flows are built but not kept.
    init {
        store.observe(AppSettings.brandFont)
        store.observe(AppSettings.plainFont)
        store.observe(AppSettings.brandFontStamp)
        store.observe(AppSettings.plainFontStamp)
    }
    val timeFormat = store.observe(AppSettings.timeFormat)

    // ── Settings ─────────────────────────────────────────────────────────────
    init {
        store.observe(AppSettings.showHourLines)
    }
    val agendaPastEventDisplay = store.observe(AppSettings.agendaPastEventDisplay)
    val dimCompletedEvents = store.observe(AppSettings.dimCompletedEvents)
    val showWeekNumbers = store.observe(AppSettings.showWeekNumbers)
    val monthShowStartTimes = store.observe(AppSettings.monthShowStartTimes)
    val monthViewStyle = store.observe(AppSettings.monthViewStyle)
    init {
        store.observe(AppSettings.timelineScale)
    }
    val multiDayCount = store.observe(AppSettings.multiDayCount)
    init {
        projectSettings(store) { s -> s.pinnedDates }
    }

    val todayButtonInToolbar = store.observe(AppSettings.todayButtonInToolbar)
    val dragToReschedule = store.observe(AppSettings.dragToReschedule)
    val tapOpensEditor = store.observe(AppSettings.tapOpensEditor)

    // ── Agenda ───────────────────────────────────────────────────────────────
    val agendaScreenRange = store.observe(AppSettings.agendaScreenRange)
    val agendaShowRangeBar = store.observe(AppSettings.agendaShowRangeBar)
    val agendaShowToday = store.observe(AppSettings.agendaShowToday)

    // ── Drawer / navigation ──────────────────────────────────────────────────
    val defaultView = store.observe(AppSettings.defaultView)
    val quickSwitchViews = store.observe(AppSettings.quickSwitchViews)
    val drawerViewOrder = store.observe(AppSettings.drawerViewOrder)

    // ── Defaults for new events ──────────────────────────────────────────────
    val eventFormDefaultFields = store.observe(AppSettings.eventFormDefaultFields)
    val recentTimeZones = store.observe(AppSettings.recentTimeZones)
    val autofocusEventTitle = store.observe(AppSettings.autofocusEventTitle)
    val defaultNewEventCalendar = store.observe(AppSettings.defaultNewEventCalendar)
    val defaultEventDurationMinutes = store.observe(AppSettings.defaultEventDurationMinutes)
    val perCalendarEventDuration =
        store.observe(AppSettings.perCalendarEventDuration)

    // ── Reminders ────────────────────────────────────────────────────────────
    val perCalendarHiddenViews = store.observe(AppSettings.perCalendarHiddenViews)
    val remindersEnabled = store.observe(AppSettings.remindersEnabled)
    val mutedReminderCalendarIds = store.observe(AppSettings.mutedReminderCalendarIds)
    val reminderAlertStyles = store.observe(AppSettings.reminderAlertStyles)
    init {
        store.observe(AppSettings.notificationCategoryHintDismissed)
    }
    val reminderChannelVersions = store.observe(AppSettings.reminderChannelVersions)
    val reminderDismissed = store.observe(AppSettings.reminderDismissed)
    val defaultReminderMinutes = store.observe(AppSettings.defaultReminderMinutes)
    val defaultAlldayReminderMinutes =
        store.observe(AppSettings.defaultAlldayReminderMinutes)
    val alldayReminderTimeMinutes =
        store.observe(AppSettings.alldayReminderTimeMinutes)
    val snoozeMinutes = store.observe(AppSettings.snoozeMinutes)

    val perCalendarReminderOverride = store.observe(AppSettings.perCalendarReminderOverride)
    val perCalendarAlldayReminderOverride = store.observe(AppSettings.perCalendarAlldayReminderOverride)

    val defaultFixedTimeReminder = store.observe(AppSettings.defaultFixedTimeReminder)
    val perCalendarFixedTimeReminder = store.observe(AppSettings.perCalendarFixedTimeReminder)
    val reminderUrlTemplate = projectSettings(store) { s ->
        s.reminderUrlTemplate
    }
    val recentFixedTimeReminders = projectSettings(store) { s ->
        s.recentFixedTimeReminders
    }

    // ── Auto-backup ──────────────────────────────────────────────────────────
    val autoBackupEnabled = store.observe(AppSettings.autoBackupEnabled)
    val autoBackupIntervalMinutes = store.observe(AppSettings.autoBackupIntervalMinutes)
    val autoBackupFolderUri = store.observe(AppSettings.autoBackupFolderUri)
    val autoBackupPassphrase = projectSettings(store) { s ->
        s.autoBackupPassphrase
    }
    val autoBackupLastRun = projectSettings(store) { s ->
        s.autoBackupLastRun
    }
    val autoBackupLastStatus =
        projectSettings(store) { s -> s.autoBackupLastStatus }
    val autoBackupKeep = store.observe(AppSettings.autoBackupKeep)
    val autoBackupFiles = store.observe(AppSettings.autoBackupFiles)
    val autoBackupOnChange = store.observe(AppSettings.autoBackupOnChange)
    val autoBackupDirtyCounter = projectSettings(store) { s ->
        s.autoBackupDirtyCounter
    }
    val autoBackupLastWriteAtMillis = projectSettings(store) { s ->
        s.autoBackupLastWriteAtMillis
    }
    val autoBackupFingerprints = store.observe(AppSettings.autoBackupFingerprints)

    // ── Special dates ────────────────────────────────────────────────────────
    val specialDatesEnabled = store.observe(AppSettings.specialDatesEnabled)
    val specialDatesCalendarId = projectSettings(store) { s ->
        s.specialDatesCalendarId
    }
    val specialDatesHolidaysCalendarId = projectSettings(store) { s ->
        s.specialDatesHolidaysCalendarId
    }
    init {
        projectSettings(store) { s ->
            s.specialDatesCreatedCalendarId
        }
    }
    val birthdaysFilterToEvents = projectSettings(store) { s ->
        s.birthdaysFilterToEvents
    }
    val specialDatesShowYear = store.observe(AppSettings.specialDatesShowYear)
    init {
        projectSettings(store) { s ->
            s.specialDatesUndatedCalendarId
        }
    }
    val specialDatesLastForegroundSync = store.observe(AppSettings.specialDatesLastForegroundSync)
    val specialDatesHiddenKeys = projectSettings(store) { s ->
        s.specialDatesHiddenKeys
    }

    /**
     * Moves zoneId to the front. Kotlin's List minus removes only its first occurrence, so an
     * earlier entry is dropped before the new one is prepended. For example [A, B, C] with B gives
     * [B, A, C]. No length limit is applied here.
     */
    suspend fun addRecentTimeZone(zoneId: String) {
        store.update(AppSettings.recentTimeZones) { zones -> listOf(zoneId) + (zones - zoneId) }
    }

    /**
     * An empty map returns without writing, so it never clears an existing entry; clearHiddenViews
     * does that. A non-empty map replaces the calendar's whole entry rather than merging. For
     * example {v1=true} then {v2=false} leaves only {v2=false}.
     */
    suspend fun setHiddenViews(calendarId: Long, hiddenViews: Map<String, Boolean>) {
        if (hiddenViews.isEmpty()) return
        store.update(AppSettings.perCalendarHiddenViews) { all -> all + (calendarId to hiddenViews) }
    }

    suspend fun bumpFontStamp(font: FontSlot) {
        // First slot is the brand font, second the plain font.
        val key = when (font.ordinal) {
            0 -> AppSettings.brandFontStamp
            1 -> AppSettings.plainFontStamp
            else -> throw NoWhenBranchMatchedException()
        }
        // Adds 1 to the stored stamp, so each call changes the value and the observed stamp flow
        // emits again.
        store.update(key) { stamp -> stamp + 1 }
    }

    suspend fun clearHiddenViews(calendarId: Long) {
        // Drops the calendar's entry. If the calendar has no entry, the map is unchanged.
        store.update(AppSettings.perCalendarHiddenViews) { all -> all - calendarId }
    }

    suspend fun <T> editAndGet(block: suspend (PreferenceBag) -> T): T {
        // Carries the block's result out of the edit.
        var result: T? = null
        store.edit { prefs -> result = block(prefs) }
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    suspend fun editSettings(block: suspend (PreferenceBag) -> Unit) {
        store.edit { prefs -> block(prefs) }
    }

    suspend fun applyCalendarOverrides(calendarId: Long, overrides: CalendarOverrides) {
        // All keys that overrides.applyTo writes are changed inside this single edit call.
        store.edit { prefs -> overrides.applyTo(prefs, calendarId) }
    }

    suspend fun bumpChannelVersions(changes: LinkedHashMap<Long, Boolean>): Map<Long, Int> {
        // Only keys mapped to true are incremented; false entries leave stored versions alone.
        // With stored {5=2} and changes {5=true, 7=true, 9=false}, the store becomes {5=3, 7=1}
        // and the call returns {5=3, 7=1, 9=0}. The return reads the map that update hands back,
        // so it reflects this write.
        val versions = store.update(AppSettings.reminderChannelVersions) { current ->
            current + changes.filterValues { it }.keys.associateWith { (current[it] ?: 0) + 1 }
        }
        // Returns a version for every key in changes, including those mapped to false. A key
        // with no stored version yet maps to 0.
        return changes.keys.associateWith { versions[it] ?: 0 }
    }

    suspend fun setReminderAlertStyle(calendarId: Long, style: ReminderAlertStyle) {
        store.update(AppSettings.reminderAlertStyles) { styles -> styles + (calendarId to style) }
    }

    suspend fun setAlldayReminderOverride(calendarId: Long, override: ReminderOverride?) {
        putForCalendar(store, AppSettings.perCalendarAlldayReminderOverride, calendarId, override)
    }

    suspend fun setEventDuration(calendarId: Long, minutes: Int?) {
        // A null duration removes the calendar's entry instead of storing null. (4, 30) stores 4
        // to 30, and (4, null) then drops key 4.
        store.update(AppSettings.perCalendarEventDuration) { durations ->
            if (minutes == null) durations - calendarId else durations + (calendarId to minutes)
        }
    }

    suspend fun setCalendarFlagged(calendarId: Long, flagged: Boolean) {
        // true adds calendarId and false removes it. setReminderMuted and setDefaultField below
        // follow the same add-or-remove pattern on their own keys.
        store.update(AppSettings.flaggedCalendarIds) { ids ->
            if (flagged) ids + calendarId else ids - calendarId
        }
    }

    suspend fun setReminderMuted(calendarId: Long, muted: Boolean) {
        store.update(AppSettings.mutedReminderCalendarIds) { ids ->
            if (muted) ids + calendarId else ids - calendarId
        }
    }

    suspend fun setDefaultField(field: DetailKey, enabled: Boolean) {
        store.update(AppSettings.eventFormDefaultFields) { fields ->
            if (enabled) fields + field else fields - field
        }
    }

    suspend fun setLongSetting(kind: LongSettingKind, value: Long?) {
        // getValue throws when kind has no entry in longSettingKeys, so an unmapped kind fails
        // instead of being skipped. value is passed to put as given, null included.
        store.put(AppSettings.longSettingKeys.getValue(kind), value)
    }

    suspend fun editWith(name: String, block: suspend (PreferenceBag, String) -> Unit) {
        store.edit { prefs -> block(prefs, name) }
    }

    suspend fun updateQuickSwitchViews(transform: (List<String>) -> List<String>) {
        // transform receives the currently stored list, and whatever it returns is written back.
        store.update(AppSettings.quickSwitchViews, transform)
    }


    // ── Automatic backup, as the backup scheduler reads it ───────────────────
    val backupLocation = autoBackupFolderUri
    /**
     * periodicBackupEnabled reads autoBackupScheduled, a different key from autoBackupEnabled. The
     * other three aliases are the same flow objects as the earlier properties, so they add no new
     * observation.
     */
    val periodicBackupEnabled = store.observe(AppSettings.autoBackupScheduled)
    val backupIntervalMinutes = autoBackupIntervalMinutes
    val backupOnChangeEnabled = autoBackupOnChange

    // ── Store access for the backup and special-dates jobs ──────────────────
    /** The preferences DataStore behind this store. */
    val dataStore: PreferenceStore = host

    /**
     * Unlike editSettings, this hands back the Preferences value that store.edit returns.
     */
    suspend fun edit(block: suspend (PreferenceBag) -> Unit): Preferences = store.edit(block)

    /** Last run, result and consecutive failures of the automatic backup. */
    val backupState: Flow<BackupState> = data.map { BackupState.of(it) }.distinctUntilChanged()

    /** Stores the value [value] gives under [key] in the per-folder backup entries. */
    suspend fun send(key: String, value: () -> String) {
        // value is called inside the transform, so it is evaluated during the write. An existing
        // entry under key is replaced.
        store.update(backupTreeEntries) { entries -> entries + (key to value()) }
    }

    /** The managed special-dates calendar of each kind that has one. */
    val calendarIds: Flow<Map<CalendarKind, Long>> = data.map { prefs ->
        CalendarKind.entries.mapNotNull { kind -> prefs[specialDatesCalendarKey(kind)]?.let { kind to it } }.toMap()
    }.distinctUntilChanged()

    /**
     * Each CalendarKind has its own key from specialDatesCalendarKey, and calendarIds reads it
     * back. id is passed to put unchanged, null included.
     */
    suspend fun setIdValue(kind: CalendarKind, id: Long?) {
        store.put(specialDatesCalendarKey(kind), id)
    }

    /**
     * Reads the same key as specialDatesEnabled through a separate observe call.
     */
    val isEnabledyn: Flow<Boolean> = store.observe(AppSettings.specialDatesEnabled)

    /** The kinds of special dates switched on. */
    val readKindSet: Flow<Set<CalendarKind>> = data.map { prefs ->
        CalendarKind.entries.filterTo(LinkedHashSet()) { kind -> prefs[specialDatesTypeKey(kind)] }
    }.distinctUntilChanged()

    /** The title template of each kind; blank templates are left out so the default applies. */
    val titleTemplate: Flow<Map<CalendarKind, String>> = data.map { prefs ->
        CalendarKind.entries.mapNotNull { kind -> prefs[specialDatesTitleKey(kind)].takeIf { it.isNotBlank() }?.let { kind to it } }.toMap()
    }.distinctUntilChanged()

    /**
     * Reads specialDatesShowYear under the name the special-dates job uses.
     */
    val includeAgeInTitles: Flow<Boolean> = store.observe(AppSettings.specialDatesShowYear)

    /** Reminder minutes of special-dates calendars whose reminders follow the default. */
    val snoozedReminders: Flow<List<Int>> = store.observe(specialDatesDefaultReminders)

    /** Reminder minutes chosen per managed calendar (absent: the default list applies). */
    val eventIdSet: Flow<Map<Long, List<Int>>> = store.observe(specialDatesCalendarReminders)

    /** Default reminders of all-day events. */
    val defaultReminders: Flow<List<Int>> = store.observe(AppSettings.defaultAlldayReminderMinutes)

    /** Records how the reminders of a managed calendar are chosen. */
    suspend fun insert(calendarId: Long, status: SyncStatus) {
        // Explicit stores its minutes, and None stores an empty list, which is kept apart from
        // having no entry. Any other status removes the entry, so eventIdSet then has no value for
        // that calendar. For example, status None for calendar 8 stores 8 to [].
        store.update(specialDatesCalendarReminders) { all ->
            when (status) {
                is SyncStatus.Explicit -> all + (calendarId to status.reminderMinutes)
                SyncStatus.None -> all + (calendarId to emptyList())
                else -> all - calendarId
            }
        }
    }

    /**
     * Stamps a foreground-triggered special-dates sync at [now], which starts its debounce window.
     * A suspend function written in the form of its frame, SettingsStoreContinuation: the marker
     * if the edit suspends, otherwise Unit.
     */
    fun setTimestamp(now: Long, continuation: Continuation<*>): Any? {
        // A set sign bit in label marks the frame being resumed; otherwise a new frame wraps the
        // caller's continuation.
        val frame = if (continuation is SettingsStoreContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            // Subtracting Int.MIN_VALUE clears the sign bit through overflow. A label of
            // Int.MIN_VALUE + 1 becomes 1, so the when below resumes at the second step.
            continuation.label = continuation.label - Int.MIN_VALUE
            continuation
        } else {
            SettingsStoreContinuation(this, continuation)
        }
        // Label 0 is the first entry into the function, and label 1 is the resumption after the
        // edit suspended.
        when (frame.label) {
            0 -> {
                ResultChecks.throwOnFailure(frame.result)
                // now is not needed after the edit, so the frame keeps no value across it.
                frame.label = 1
                val edit = PreferenceEdit({ prefs -> prefs[AppSettings.specialDatesLastForegroundSync] = now }, null)
                // label is already 1 at this point, so when the edit later resumes the frame, this
                // function runs again and lands in the branch for 1. If the edit finishes without
                // suspending, control falls through to return Unit.
                if (CoroutineUtils.edit(dataStore, edit, frame) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            // Runs only on resumption; it checks the edit's stored result and then returns Unit.
            1 -> ResultChecks.throwOnFailure(frame.result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    companion object {
        val VERSION = SchemaVersion(3, 6, 1)

        val LOCATION_AND_DESCRIPTION_KEYS = setOf(DetailKey.Location, DetailKey.Description)

        /**
         * A null reminder returns at once. Otherwise the code counts how often the reminder
         * appears among the default fixed-time reminder and the non-null per-calendar ones.
         */
        fun removeItem(prefs: PreferenceBag, reminder: ReminderEntry?) {
            if (reminder == null) return
            val dayReminders = listOfNotNull(prefs[AppSettings.defaultFixedTimeReminder]) +
                    prefs[AppSettings.perCalendarFixedTimeReminder].values.filterNotNull()
            // With at most one use, including none, the reminder moves to the front of the recent
            // list, and distinct keeps that first copy. Recent [S, R] becomes [R, S]. If the
            // default and calendar 1 both hold R, the count is 2 and the list is not touched.
            if (dayReminders.count { it == reminder } <= 1) {
                val recentKey = AppSettings.recentFixedTimeReminders
                prefs[recentKey] = (listOf(reminder) + prefs[recentKey]).distinct()
            }
        }

        suspend fun ensureLoaded(settingsStore: SettingsStore, name: SettingName) {
            // A name with no entry in flagKeys returns without writing; a mapped name has its flag
            // set to true.
            val key = AppSettings.flagKeys[name] ?: return
            settingsStore.store.put(key, true)
        }
    }
}
