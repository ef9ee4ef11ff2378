package de.pelrelor.calendula.data.reminders

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import dagger.hilt.android.EntryPointAccessors
import unnamed.ReminderScheduler

/**
 * Worker that runs one reminder scheduling pass.
 */
class ReminderMaintenanceWorker(context: Context, parameters: WorkerParameters) :
    CoroutineWorker(context, parameters) {

    override suspend fun doWork(): Result {
        return try {
            // The scheduler comes from the singleton component through this entry point, so the
            // worker itself needs no injected constructor.
            val scheduler = EntryPointAccessors.fromApplication(
                applicationContext, EntryPoint::class.java
            ).reminderScheduler()
            // Any exception here, including one from the entry-point lookup, ends in the catch
            // below, so this worker never reports a failure or asks for a retry.
            scheduler.runScheduling()
            Result.success()
        } catch (e: Exception) {
            // A failed pass is logged and the work is still reported as successful.
            Log.w("ReminderMaintenance", "Reminder maintenance scan failed", e)
            Result.success()
        }
    }

    @dagger.hilt.EntryPoint
    @dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
    interface EntryPoint {
        fun reminderScheduler(): ReminderScheduler
    }

    /** The entry point the app start looks the reminder scanner up through. */
    @dagger.hilt.EntryPoint
    @dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
    interface WorkerEntryPoint
}
