/*
 * Keeps the backup work in WorkManager and JobScheduler in line with the settings read from
 * SettingsStore. scheduleAutoBackup runs performBackup on Dispatchers.IO. performBackup reads each
 * setting once with first(), then enqueues or cancels the periodic "auto-backup" work and the
 * change-based job. scheduleChangeBackup enqueues a one-time "auto-backup-change" run and picks
 * its policy from the state of the existing work under that name. scheduleBackupNow queues an
 * immediate run, and backupScheduled is the only state kept between calls.
 */
package unnamed

import android.app.job.JobScheduler
import android.content.Context
import de.pelrelor.calendula.data.backup.BackupWorker
import java.util.concurrent.TimeUnit
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.await
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first

object AutoBackupScheduler {

    @JvmField
    val mutex = Mutex()

    /**
     * When false, performBackup returns early if JobScheduler already has a pending job with that
     * id. When true, it schedules anyway, and performBackup sets it back to false after
     * BackupChangeJobs.schedule.
     */
    @JvmField
    var backupScheduled = false

    @JvmStatic
    suspend fun scheduleAutoBackup(context: Context, settingsStore: SettingsStore): Any? {
        return withContext(Dispatchers.IO) {
            performBackup(context, settingsStore)
        }
    }

    @JvmStatic
    fun scheduleBackupNow(context: Context) {
        val workManager = WorkManager.getInstance(context)
        val workRequest = OneTimeWorkRequest.Builder(BackupWorker::class.java)
            .build()
        // REPLACE cancels any work already under "auto-backup-now" and queues this request, so
        // repeated calls leave a single request under that name.
        workManager.enqueueUniqueWork("auto-backup-now", ExistingWorkPolicy.REPLACE, workRequest)
    }

    /**
     * Each cast on a setting value throws ClassCastException if its flow emits another type.
     */
    suspend fun performBackup(context: Context, settingsStore: SettingsStore) {
        val workManager = WorkManager.getInstance(context)

        // Without auto backup or a backup location nothing may stay scheduled.
        if (!(settingsStore.autoBackupEnabled.first() as Boolean) || settingsStore.backupLocation.first() == null) {
            workManager.cancelUniqueWork("auto-backup")
            workManager.cancelUniqueWork("auto-backup-now")
            // 85327873 is the job id of BackupChangeJob.
            context.getSystemService(JobScheduler::class.java)?.cancel(85327873)
            workManager.cancelUniqueWork("auto-backup-change")
            return
        }

        // Turning off periodic backup cancels only the periodic work, and the change-based branch
        // below still runs.
        if (!(settingsStore.periodicBackupEnabled.first() as Boolean)) {
            workManager.cancelUniqueWork("auto-backup")
        } else {
            val intervalMinutes = (settingsStore.backupIntervalMinutes.first() as Number).toLong()
            // WorkManager does not allow a periodic interval below 15 minutes, so 5 becomes 15
            // while 60 stays 60. The initial delay equals the interval, so the first run comes one
            // interval after enqueueing.
            val effectiveInterval = if (intervalMinutes < 15L) 15L else intervalMinutes
            // UPDATE changes the existing "auto-backup" work in place rather than adding a second
            // request, so each call keeps one periodic entry.
            workManager.enqueueUniquePeriodicWork(
                "auto-backup",
                ExistingPeriodicWorkPolicy.UPDATE,
                PeriodicWorkRequest.Builder(BackupWorker::class.java, effectiveInterval, TimeUnit.MINUTES)
                    .setInitialDelay(effectiveInterval, TimeUnit.MINUTES)
                    .build()
            )
        }

        if (!(settingsStore.backupOnChangeEnabled.first() as Boolean)) {
            context.getSystemService(JobScheduler::class.java)?.cancel(85327873)
            workManager.cancelUniqueWork("auto-backup-change")
            return
        }
        if (!backupScheduled) {
            if (context.getSystemService(JobScheduler::class.java)?.getPendingJob(85327873) != null) {
                return
            }
        }
        BackupChangeJobs.schedule(context)
        backupScheduled = false
    }

    /**
     * Example: states [ENQUEUED] or [BLOCKED] return without enqueueing, [RUNNING] appends after
     * the running run, and [] or [SUCCEEDED] replace.
     */
    suspend fun scheduleChangeBackup(context: Context) {
        val workManager = WorkManager.getInstance(context)
        // The infos of the unique work "auto-backup-change", read once.
        val infosFlow = workManager.getWorkInfosForUniqueWorkFlow("auto-backup-change")
        val infos = infosFlow.first() as Iterable<WorkInfo>
        val states = infos.map { it.state }

        // Skip while a change run is still waiting; queue behind one that is running.
        val policy = if (states.any { it == WorkInfo.State.ENQUEUED || it == WorkInfo.State.BLOCKED }) {
            null
        } else if (states.contains(WorkInfo.State.RUNNING)) {
            ExistingWorkPolicy.APPEND_OR_REPLACE
            } else {
                ExistingWorkPolicy.REPLACE
        }
        if (policy == null) {
            return
        }

        val builder = OneTimeWorkRequest.Builder(BackupWorker::class.java)
        // Runs only while the battery is not low; no network needed.
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
            .setRequiresBatteryNotLow(true)
            .build()
        builder.setConstraints(constraints)

        // Only change runs carry change_run = true in their input data, because the other requests
        // here set no input data.
        val flag = kotlin.Pair("change_run", true)
        val inputData = Data.Builder()
        inputData.put(flag.first, flag.second)

        val workRequest = builder.setInputData(inputData.build()).build()
        // await suspends until WorkManager finishes the enqueue operation and throws if it fails.
        workManager.enqueueUniqueWork("auto-backup-change", policy, workRequest).await()
    }
}
