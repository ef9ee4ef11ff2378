package unnamed

import android.accounts.Account
import android.content.ContentResolver
import android.os.Bundle
import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineDispatcher

class CalendarSyncRepository(
    private val instancesProvider: SelfExportEventsProvider,
    private val adapter: AppCoroutines,
    private val appDispatchers: AppDispatchers,
    private val sourceScope: CoroutineDispatcher,
    private val visibleAccountsSource: SyncAdapterSource,
) {
    /** The provider access behind this repository. */
    val calendarStore: CalendarStore get() = instancesProvider

    /** The same provider access under the name Java callers read as a field (CreateLocalCalendar, ExportWriter). */
    @JvmField val store: CalendarStore = instancesProvider

    /**
     * One buffered slot with DROP_OLDEST means tryEmit never fails, and a burst of refreshes
     * collapses into one pending signal; the version counter records that a change happened.
     */
    private val changedEvents =
        MutableSharedFlow<Unit>(replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * Bumped on every refresh; the cached snapshot is only reused while its stored version matches
     * this value.
     */
    private val versionCounter = AtomicLong(0)

    init {
        // The refresh callback touches only versionCounter and changedEvents, both declared above
        // this block; declared below it, they would still be null if the provider calls back
        // during registration.
        instancesProvider.registerEventListener(::refresh)
    }

    private val accountsRequests =
        MutableSharedFlow<Unit>(replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /** Used for work that touches no calendar in particular. */
    private val noAffectedIds: suspend () -> Set<Long> = { emptySet() }

    private val pendingWorkCount = MutableStateFlow(0)

    /** Fires on explicit requests and whenever either stored setting changes after its first value. */
    val refreshTriggers: Flow<Unit> =
        merge(
            accountsRequests,
            adapter.accounts.distinctUntilChanged().drop(1).map { },
            adapter.pending.distinctUntilChanged().drop(1).map { },
        )

    /** What the widgets redraw on besides provider changes: the calendar choice settings changing (for the app start's widget wiring). */
    @JvmField
    val combinedFlow: Flow<Unit> = refreshTriggers

    /** Changes of the provider's calendar data (one signal per burst; for the app start's widget wiring). */
    @JvmField
    val eventSink: Flow<Unit> = changedEvents

    /** Guards the cached snapshot below. */
    private val syncMutex = Mutex()

    /**
     * The counter starts at 0 and only grows, so -1 never matches and the first call always loads.
     */
    private var lastSnapshotVersion = -1L
    private var lastSnapshotSettings: Set<Long>? = null
    private var lastSnapshotAccounts = emptyList<EventItem>()

    private val _syncAccountEvents = MutableSharedFlow<SyncAccountEvent>(
        replay = 8,
        extraBufferCapacity = 5
    )

    val mSyncAccountEvents: SharedFlow<SyncAccountEvent?> = _syncAccountEvents

    /**
     * The account of [eventId], taken from the cached snapshot or, failing that, looked up
     * in the provider.
     */
    suspend fun resolveAccount(eventId: Long): EventEntry? {
        val accounts = observeSyncStatesCached()

        return accounts.find { it.id == eventId }?.let { EventEntry(it.accountName, it.accountType) }
            ?: instancesProvider.findAccount(eventId)
    }

    suspend fun currentFlagAi() = appDispatchers.flagAi.first()

    /**
     * mapLatest drops a load still running when a newer signal arrives.
     */
    fun observeSyncStates(): Flow<List<EventItem>> =
        changeSignal()
            .mapLatest { observeSyncStatesCached() }
            .distinctUntilChanged()
            .flowOn(sourceScope)

    /**
     * Returns the cached snapshot, reloading it when the version, the stored settings
     * or an empty result call for it.
     */
    suspend fun observeSyncStatesCached(): List<EventItem> = syncMutex.withLock {
        // The version is read before the query. A refresh that lands during the query leaves the
        // stored version behind, so the next call reloads.
        val version = versionCounter.get()
        val settings = adapter.accounts.first()
        // An empty result is never treated as cached, so an empty provider is queried again on
        // every call.
        if (version != lastSnapshotVersion || settings != lastSnapshotSettings || lastSnapshotAccounts.isEmpty()) {
            lastSnapshotAccounts = instancesProvider.querySyncStates()
            lastSnapshotVersion = version
            lastSnapshotSettings = settings
        }
        lastSnapshotAccounts
    }

    /**
     * Copies the events of [sourceCalendarId] into [targetCalendarId], reporting progress as
     * (copied, total).
     */
    suspend fun copyCalendarEvents(
        sourceCalendarId: Long,
        targetCalendarId: Long,
        onProgress: (Int, Int) -> Unit
    ): Any? {
        val events = withContext(sourceScope) { instancesProvider.readEvents(sourceCalendarId) }
        // Sent before any insert, so a source with no events still reports (0, 0).
        onProgress(0, events.size)
        // The progress callback does not suspend, so the caller's context is captured here.
        // ensureActive then stops the copy between events once the caller is cancelled.
        val context = coroutineContext
        return copyEvents(targetCalendarId, events) { index ->
            context.ensureActive()
            onProgress(index + 1, events.size)
        }
    }

    suspend fun copyEvents(
        calendarId: Long,
        events: List<EventDraft>,
        onEventCopied: (Int) -> Unit = {}
    ): Any? =
        runTracked({ setOf(calendarId) }) {
            instancesProvider.insertEvents(calendarId, events, onEventCopied)
        }

    suspend fun insertEvent(event: EventDraft): Any? =
        runTracked({ setOfNotNull(event.calendarId) }) {
            instancesProvider.insertEvent(event)
        }

    suspend fun getEventById(id: Long): EventDraft? {
        return withContext(sourceScope) { instancesProvider.readEvent(id) }
    }

    fun observeSyncAccess(filter: SyncAccountFilter) =
        changeSignal()
            .mapLatest { filter.select(observeSyncStatesCached()) }
            .combine(adapter.pending) { items, dismissed -> items to dismissed }
            .distinctUntilChanged()
            .flowOn(sourceScope)

    /** Ids of the calendars that currently do not sync their events. */
    suspend fun getDisabledIds(): Set<Long> {
        return observeSyncStatesCached().filter { !it.syncEvents }.mapTo(LinkedHashSet()) { it.id }
    }

    suspend fun moveEvent(eventId: Long, targetCalendarId: Long, original: EventDraft, updated: EventDraft): Any? =
        runTracked(affectedCalendars(original, targetCalendarId)) {
            instancesProvider.moveEvent(eventId, targetCalendarId, original, updated)
        }

    /**
     * Splits [accounts] into those the app can see and those it lacks access to. When
     * visibility cannot be read, all of them count as visible.
     */
    fun classifyAccounts(accounts: Set<EventEntry>): AccountAccess {
        if (accounts.isEmpty()) {
            return AccountAccess.EMPTY
        }
        val visible = try {
            visibleAccountsSource.visibleAccounts(accounts.mapTo(LinkedHashSet()) { it.type })
        } catch (e: Exception) {
            Log.w("CalendarRepository", "Account visibility unreadable", e)
            null
        }
        // Unreadable visibility reports nothing as missing, so no access prompt is raised on an
        // error.
        if (visible == null) {
            return AccountAccess(accounts, emptySet(), emptySet())
        }
        val (accessible, missing) = accounts.partition { it in visible }
        return AccountAccess(accessible.toSet(), missing.toSet(), emptySet())
    }

    fun refresh() {
        versionCounter.incrementAndGet()
        changedEvents.tryEmit(Unit)
    }

    fun requestSync(account: EventEntry, force: Boolean): Boolean {
        return try {
            val extras = Bundle()
            extras.putBoolean("expedited", true)
            if (force) {
                extras.putBoolean("force", true)
            }
            ContentResolver.requestSync(Account(account.name, account.type), "com.android.calendar", extras)
            true
        } catch (e: Exception) {
            Log.w("CalendarRepository", "Sync request refused", e)
            false
        }
    }

    suspend fun setSyncEnabled(ids: Collection<Long>, enabled: Boolean) {
        runTracked(noAffectedIds) {
            instancesProvider.setSyncEvents(ids, enabled)
            // Called inside the tracked block, so the next snapshot read reloads after the write.
            // noAffectedIds keeps accountsRequests quiet here.
            refresh()
        }
    }

    /** Shows or hides the calendars [ids] on the device (Calendars.VISIBLE; the calendar list's switches). */
    suspend fun setCalendarVisible(ids: Collection<Long>, visible: Boolean) {
        runTracked(noAffectedIds) {
            for (id in ids) {
                instancesProvider.setCalendarVisible(id, visible)
            }
            refresh()
        }
    }

    /**
     * Creates the local calendar [name] in [color] under the local account [accountName] (the
     * app's when blank) and returns its id through the block CreateLocalCalendar.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun createLocalCalendar(name: String, color: Int, accountName: String): Long =
        runTracked(noAffectedIds, CreateLocalCalendar(this, name, color, accountName, null) as suspend () -> Long)

    suspend fun dismissSyncAccess(account: EventEntry, dismissed: Boolean) {
        try {
            adapter.saveSyncDismissal(account, dismissed)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w("CalendarRepository", "Sync access dismissal not saved", e)
        }
    }

    suspend fun getNudgeCandidateIds(): Set<Long> {
        val disabled = getDisabledIds()
        return disabled + adapter.accounts.first()
    }

    /** Accounts behind the given ids that can be asked to sync; empty when they cannot be read. */
    suspend fun resolveNudgeAccounts(ids: suspend () -> Iterable<Long>): Set<EventEntry> {
        try {
            val accounts = ArrayList<EventEntry>()
            // Each id is resolved once, in ascending order, so the returned set has a stable
            // order.
            for (id in ids().filterNotNull().distinct().sorted()) {
                val account = resolveAccount(id)
                if (account != null) {
                    accounts.add(account)
                }
            }
            return filterSyncableAccounts(accounts)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w("CalendarRepository", "No sync nudge: the calendar account could not be read", e)
            return emptySet()
        }
    }

    /**
     * Access state of the accounts of syncing calendars. Accounts in [dismissed] that still
     * lack access are reported as dismissed instead of missing.
     */
    fun resolveSyncAccess(items: List<EventItem>, dismissed: Set<EventEntry>): AccountAccess {
        val candidates = items
            .filter { it.syncEvents }
            .map { EventEntry(it.accountName, it.accountType) }
            .filterTo(LinkedHashSet()) { it.name.isNotBlank() && it.type.isNotBlank() && it.type != "LOCAL" }
        val access = classifyAccounts(
            filterSyncableAccounts(candidates).sortedWith(compareBy({ it.type }, { it.name })).toSet()
        )
        if (dismissed.isEmpty()) {
            return access
        }
        // Dismissed accounts that have regained access stay in accessible; only those still
        // missing move to the third set.
        return AccountAccess(
            access.accessible,
            access.missingAccess - dismissed,
            access.missingAccess intersect dismissed
        )
    }

    suspend fun updateEvent(eventId: Long, original: EventDraft, updated: EventDraft) {
        runTracked(affectedCalendars(original, updated.calendarId)) {
            instancesProvider.updateEvent(eventId, original, updated)
        }
    }

    /** Saves a changed instance and announces when the provider gave it a new id. */
    suspend fun updateEventInstance(
        eventId: Long,
        instanceStart: Long,
        original: EventDraft,
        updated: EventDraft
    ): Long {
        val newId = runTracked(affectedCalendars(original)) {
            instancesProvider.updateInstance(eventId, instanceStart, original, updated)
        }
        // With replay 8, a collector that starts late still sees the most recent id changes.
        if (newId != eventId) {
            _syncAccountEvents.tryEmit(SyncAccountEvent(eventId, newId))
        }
        return newId
    }

    /** Emits once on collection and again on every local change or change of the stored accounts. */
    fun changeSignal(): Flow<Unit> =
        merge(
            changedEvents.onStart { emit(Unit) },
            adapter.accounts.drop(1).map { },
        )

    /** Accounts with a name and a non-local type that a sync adapter is installed for. */
    fun filterSyncableAccounts(accounts: Collection<EventEntry>): Set<EventEntry> {
        val candidates = accounts.filter { it.name.isNotBlank() && it.type.isNotBlank() && it.type != "LOCAL" }
        if (candidates.isEmpty()) {
            return emptySet()
        }
        // Unreadable adapter types offer no account for syncing.
        val adapterTypes = try {
            visibleAccountsSource.syncAdapterTypes()
        } catch (e: Exception) {
            Log.w("CalendarRepository", "Sync adapters unreadable", e)
            return emptySet()
        }
        return candidates.filterTo(LinkedHashSet()) { it.type in adapterTypes }
    }

    /** Runs [action] on the repository's dispatcher while it counts as pending work. */
    suspend fun <T> runTracked(affectedIds: suspend () -> Set<Long>, action: suspend () -> T): T =
        withContext(sourceScope) {
            // Ids are read before the action, so they reflect the state before the change. If
            // reading them throws, the count is never raised.
            val ids = affectedIds()
            pendingWorkCount.update { it + 1 }
            try {
                action().also {
                    // Signals only when some calendar is affected, for example {3, 7} for a move
                    // from calendar 3 to 7.
                    if (ids.isNotEmpty()) {
                        accountsRequests.tryEmit(Unit)
                    }
                }
            } finally {
                // Runs on failure and cancellation too, so the count always returns to its earlier
                // value.
                pendingWorkCount.update { it - 1 }
            }
        }

    private fun affectedCalendars(event: EventDraft, vararg extraCalendarIds: Long?): suspend () -> Set<Long> =
        { setOfNotNull(event.calendarId, *extraCalendarIds) }

    /** Calendars shown in the app (visible ones), again after every change. */
    fun getAllEnabledIdsFlow(): Flow<List<CalendarEntry>> =
        changeSignal()
            .mapLatest { instancesProvider.calendars().filter { it.visible } }
            .distinctUntilChanged()
            .flowOn(sourceScope)

    /** Every calendar with its sync state, again after every change. */
    fun observeCalendars(): Flow<List<EventItem>> = observeSyncStates()

    /** Occurrences within two years either side of now whose title, location or description contains [query]. */
    suspend fun searchEvents(query: String, limit: Int): List<SearchEvent> = withContext(sourceScope) {
        val now = System.currentTimeMillis()
        val span = 2L * 366 * 24 * 60 * 60 * 1000
        instancesProvider.searchInstances(query, now - span, now + span, limit).map {
            SearchEvent(it.eventId, it.calendarId, it.title, it.location, it.begin, it.end, it.allDay, it.color)
        }
    }

    /** The calendars shown in the app (those edits may move events into). */
    val selectedCalendars: Flow<List<CalendarEntry>> get() = getAllEnabledIdsFlow()

    /** The shown calendars, for views that follow them. */
    fun observeEvents(): Flow<List<CalendarEntry>> = getAllEnabledIdsFlow()

    /** The stored event [eventId]; throws CalendarProviderException when it can't be read. */
    suspend fun loadEvent(eventId: Long): StoredEvent = withContext(sourceScope) {
        try {
            instancesProvider.loadStoredEvent(eventId)
        } catch (e: SecurityException) {
            throw e
        } catch (e: Exception) {
            throw CalendarProviderException("Event $eventId could not be read", e)
        } ?: throw CalendarProviderException("Event $eventId not found")
    }

    /** Runs the save [write] of an occurrence as tracked work on the calendars [query] names. */
    suspend fun <T> updateInstance(query: suspend () -> Set<Long>, write: suspend () -> T): T = runTracked(query, write)

    /** Applies [updated] to the occurrence at [instanceStart] and all later ones of the series [eventId]. */
    suspend fun updateFollowingEvents(eventId: Long, instanceStart: Long, original: EventDraft, updated: EventDraft): Long =
        runTracked(affectedCalendars(original, updated.calendarId)) {
            instancesProvider.updateFollowing(eventId, instanceStart, original, updated)
        }

    /** The occurrences in [begin, end) of the shown calendars, again after every provider change (screens' loader). */
    fun occurrences(begin: Long, end: Long): Flow<List<CountdownEvent>> = CountdownEvents.flow(instancesProvider.context, begin, end)
}
