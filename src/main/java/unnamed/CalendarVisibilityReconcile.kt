/*
 * invoke dispatches on variant, which the constructor always sets to 1, to reconcile; that reads
 * pending ids and a marker from the manager's store, loads calendars from its source, stores a
 * match flag, then applies the diff.
 */
package unnamed

import android.content.Context
import android.util.Log

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.first

class CalendarVisibilityReconcile {
    private val variant: Byte
    private lateinit var visibilityManager: CalendarVisibilityManager

    constructor(visibilityManager: CalendarVisibilityManager) {
        variant = 1
        this.visibilityManager = visibilityManager
    }

    suspend operator fun invoke() {
        when (variant) {
            1.toByte() -> reconcile(visibilityManager)
        }
    }

    // Hides the calendars of the pending ids and removes handled ids from the store;
    // failures other than cancellation are only logged.
    private suspend fun reconcile(manager: CalendarVisibilityManager) {
        val source = manager.calendarSource
        val context = manager.context
        val store = manager.visibilityStore
        try {
            // Seeds the flag with false only when none exists, so early returns below never leave
            // it unset and any stored value is kept.
            if (!manager.hasStoredFlag()) {
                manager.storeFlag(false)
            }
            if (!ContextUtils.hasPermission(context, "android.permission.READ_CALENDAR")) {
                return
            }
            val pendingIds = store.pendingIds.first() as Set<*>
            val hasMarker = store.reconcileMarker.first() != null
            // An empty pending set with no marker still loads calendars so the flag is refreshed,
            // then returns at the write check.
            if (pendingIds.isEmpty() && hasMarker) {
                return
            }
            val calendarList = source.loadCalendars()
            if (calendarList.isEmpty()) {
                return
            }
            // Stored before the WRITE_CALENDAR check, so the flag updates even when hiding is not
            // allowed.
            manager.storeFlag(VisibilityDiffs.hasMatch(calendarList, pendingIds))
            if (pendingIds.isEmpty() || !ContextUtils.hasPermission(context, "android.permission.WRITE_CALENDAR")) {
                return
            }
            val diff = VisibilityDiffs.diff(calendarList, pendingIds)
            store.removeIds(diff.staleIds)
            // Each id is removed only after its calendar is hidden, so a failure mid-loop leaves
            // the rest pending for a later run.
            for (item in diff.hideIds) {
                val calendarId = (item as Number).toLong()
                source.setCalendarVisible(calendarId, false)
                store.removeIds(setOf(calendarId))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w("CalendarVisibility", "Calendar visibility reconcile failed; will retry", e)
        }
    }

}
