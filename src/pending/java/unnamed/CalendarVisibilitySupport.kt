package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.provider.CalendarContract
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * The calendars older versions hid inside the app (hidden_calendar_ids), still to be hidden on the
 * device, and the notice flag telling the user they were (visibility_notice_pending; not stored
 * while the reconcile has never run).
 */
class VisibilityStore(private val dataStore: DataStore<Preferences>) {
    private val prefs = PrefStore(dataStore)

    /** Calendar ids still to be hidden on the device. */
    val pendingIds: Flow<Set<Long>> = prefs.observe(BaseSettings.a)

    /** The stored notice flag; null while the reconcile has never run. */
    val reconcileMarker: Flow<Boolean?> = dataStore.data.map { it[BaseSettings.c.key] as Boolean? }

    suspend fun removeIds(ids: Set<Long>) {
        prefs.update(BaseSettings.a) { it - ids }
    }

    suspend fun storeNotice(pending: Boolean) = prefs.put(BaseSettings.c, pending)

    // The same under the names of the reconcile's other version.
    val hiddenIdsFlow: Flow<Set<Long>> get() = pendingIds
    val hiddenSnapshotFlow: Flow<Boolean?> get() = reconcileMarker
    suspend fun clearEventsOnce(ids: Set<Long>) = removeIds(ids)
}

/** What the visibility reconcile of the app start works on: the calendars and the hidden-calendar store. */
class CalendarVisibilityManager(
    val context: Context,
    val calendarSource: CalendarStore,
    val visibilityStore: VisibilityStore,
) {
    constructor(context: Context, dataStore: DataStore<Preferences>) :
        this(context, CalendarStore(context), VisibilityStore(dataStore))

    /** Whether the notice flag needs no first value: it is stored already, or the app was updated (then the reconcile decides it). */
    suspend fun hasStoredFlag(): Boolean = visibilityStore.reconcileMarker.first() != null || isUpdatedApp()

    suspend fun storeFlag(pending: Boolean) = visibilityStore.storeNotice(pending)

    /** Whether this install came as an update of an earlier version (whose in-app hidden calendars may need moving). */
    fun isUpdatedApp(): Boolean = try {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        info.firstInstallTime != info.lastUpdateTime
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    // The reconcile's other version (CalendarVisibilityCoroutine.kt) reads these names.
    val calendarRepo: CalendarStore get() = calendarSource
    val dispatchers: VisibilityStore get() = visibilityStore
    suspend fun applyVisibility(hiddenChanged: Boolean) = storeFlag(hiddenChanged)
    fun isAnyHidden(calendars: List<CalendarEntry>, ids: Set<*>): Boolean = VisibilityDiffs.hasMatch(calendars, ids)
    fun planVisibility(calendars: List<CalendarEntry>, ids: Set<*>): VisibilityPlan = VisibilityDiffs.diff(calendars, ids)
}

/** The ids of the hidden-calendar store to drop (no such calendar any more) and the calendars to hide on the device. */
data class VisibilityPlan(val staleIds: Set<Long>, val hideIds: List<Long>) {
    val hide: List<Long> get() = hideIds
}

object VisibilityDiffs {
    /** Whether one of [ids] names a calendar of [calendars]. */
    @JvmStatic
    fun hasMatch(calendars: List<CalendarEntry>, ids: Set<*>): Boolean = calendars.any { it.id in ids }

    @JvmStatic
    fun diff(calendars: List<CalendarEntry>, ids: Set<*>): VisibilityPlan {
        val known = calendars.mapTo(HashSet()) { it.id }
        val stale = ids.filterIsInstance<Long>().filterNot { it in known }.toSet()
        return VisibilityPlan(stale, calendars.filter { it.id in ids }.map { it.id })
    }
}

/** Sets up the automatic backup once the user picked a backup folder. */
class BackupSetup(val context: Context, val settings: SettingsStore)

/** Runs [task] in [context] (the repository's calls that touch the provider). */
suspend fun CalendarSyncRepository.runInContext(context: CoroutineContext, task: suspend () -> Any?): Any? =
    withContext(context) { task() }

val CalendarSyncRepository.ioContext: CoroutineContext get() = Dispatchers.IO

/** Creates a local calendar [name] in [color] under account type [type] and returns its id. */
class AddAccountTask(
    private val repository: CalendarSyncRepository,
    private val name: String,
    private val color: Int,
    private val type: String,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = repository.calendarStore.insertCalendar(
        color, { ManagedAccount(name, type.ifEmpty { CalendarContract.ACCOUNT_TYPE_LOCAL }, null) }, name, name,
    )
}

/** Shows or hides the calendar [calendarId] as [calendars] says for its name (shown when not named). */
fun CalendarSyncRepository.updateSelectedCalendars(calendarId: Long, calendars: Map<String, Boolean>) {
    val entry = calendarStore.calendars().firstOrNull { it.id == calendarId } ?: return
    calendarStore.setCalendarVisible(calendarId, calendars[entry.name] ?: true)
}
