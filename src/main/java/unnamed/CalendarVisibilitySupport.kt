package unnamed

import android.content.Context
import android.content.pm.PackageManager
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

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
}

/** The ids of the hidden-calendar store to drop (no such calendar any more) and the calendars to hide on the device. */
data class VisibilityPlan(val staleIds: Set<Long>, val hideIds: List<Long>)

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
