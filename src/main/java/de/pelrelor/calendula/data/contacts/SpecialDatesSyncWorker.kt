/*
 * A WorkManager coroutine worker that fetches the settings repository and calendar sync from the
 * Hilt singleton graph when it runs, then syncs special dates. Runs flagged "foreground" in their
 * input data are skipped if the last foreground run is under four hours old. Any outcome other
 * than Disabled records the sync time, with a revoked-permission marker when permission is
 * missing. A SecurityException records that marker too, while any other exception asks WorkManager
 * to retry.
 */
package de.pelrelor.calendula.data.contacts

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.flow.first
import unnamed.CalendarSync
import unnamed.ReminderFetchOutcomes
import unnamed.SettingsRepository
import unnamed.SyncResult

/**
 * Syncs the contacts' special dates into the calendar.
 */
class SpecialDatesSyncWorker(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {
    /** Hilt-injected access to the settings and the contacts sync. */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface SpecialDatesSyncEntryPoint {
        fun settingsRepository(): SettingsRepository

        fun calendarSync(): CalendarSync
    }

    /** Entry point the application reads this worker's schedule through. */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface WorkerEntryPoint

    override suspend fun doWork(): Result {
        // The constructor receives only the context and parameters, so dependencies are looked up
        // from the application's singleton component here.
        val entryPoint =
            EntryPointAccessors.fromApplication(
                applicationContext,
                SpecialDatesSyncEntryPoint::class.java,
            )
        val settings = entryPoint.settingsRepository()
        // One timestamp feeds the debounce check, the sync record and the foreground mark, so all
        // three agree.
        val now = System.currentTimeMillis()
        val isForegroundDebounce = inputData.getBoolean("foreground", false)

        // Foreground-triggered runs are debounced to at most one per 4h.
        if (isForegroundDebounce) {
            val lastRun = settings.specialDatesForegroundFlow.first()
            // Example: a foreground run three hours after the last one gives 10,800,000 ms, which
            // is below 14,400,000, so it returns success without syncing or touching any
            // timestamp.
            if (now - lastRun < FOREGROUND_DEBOUNCE_MILLIS) return Result.success()
        }

        return try {
            val outcome = entryPoint.calendarSync().syncSpecialDates()
            when (outcome) {
                // Disabled means the feature is off: leave the previously recorded sync untouched.
                SyncResult.Disabled -> {
                    return Result.success()
                }

                else -> {
                    settings.markSpecialDatesSynced(
                        now,
                        if (outcome == SyncResult.PermissionMissing) ReminderFetchOutcomes.PermissionRevoked else null,
                    )
                }
            }
            if (isForegroundDebounce) {
                // Reached only after a recorded sync, so a Disabled or failed foreground run does
                // not push back the next foreground attempt.
                settings.markSpecialDatesForegroundRun(now)
            }
            Result.success()
        } catch (e: SecurityException) {
            // A missing permission is recorded as revoked.
            Log.w("SpecialDatesSync", "Special-dates sync lacks a required permission", e)
            settings.markSpecialDatesSynced(now, ReminderFetchOutcomes.PermissionRevoked)
            Result.success()
        } catch (e: Exception) {
            Log.w("SpecialDatesSync", "Special-dates sync failed", e)
            // A retry leaves both timestamps unchanged, so the retried run is checked against the
            // same debounce time.
            Result.retry()
        }
    }

    companion object {
        /**
         * Four hours in milliseconds: 4 × 60 × 60 × 1000.
         */
        private const val FOREGROUND_DEBOUNCE_MILLIS = 14_400_000L
    }
}
