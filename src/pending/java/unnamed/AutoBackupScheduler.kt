package unnamed

import android.app.job.JobScheduler
import android.content.Context
import de.pelrelor.calendula.data.backup.BackupWorker
import java.util.concurrent.TimeUnit

/**
 * Keeps the unique works "auto-backup", "auto-backup-now" and "auto-backup-change", plus the
 * change job in JobScheduler, in line with the settings.
 */
object AutoBackupScheduler {

    @JvmField
    val mutex = h03()

    @JvmField
    var backupScheduled = false

    @JvmStatic
    suspend fun scheduleAutoBackup(context: Context, settingsStore: SettingsStore): Any? {
        return yp3.U(vg0.J(q23.h, tx0.i)) {
            performBackup(context, settingsStore)
        }
    }

    @JvmStatic
    fun scheduleBackupNow(context: Context) {
        val workManager = ol5.e(context)
        val workRequest = b73(BackupWorker::class.java, 0)
            .a() as c73
        // REPLACE means a second request cancels a pending "auto-backup-now", so at most one
        // manual run is queued.
        workManager.d("auto-backup-now", ue1.REPLACE, workRequest)
    }

    suspend fun performBackup(context: Context, settingsStore: SettingsStore) {
        val workManager = ol5.e(context)

        // Without auto backup or a backup location nothing may stay scheduled.
        if (!(qg0.w(settingsStore.autoBackupEnabled) as Boolean) || qg0.w(settingsStore.backupLocation) == null) {
            workManager.a("auto-backup")
            workManager.a("auto-backup-now")
            // 85327873 is the job id of BackupChangeJob.
            context.getSystemService(JobScheduler::class.java).cancel(85327873)
            workManager.a("auto-backup-change")
            return
        }

        // Turning off periodic backup removes only the periodic work. The change-based backup is
        // still decided below.
        if (!(qg0.w(settingsStore.periodicBackupEnabled) as Boolean)) {
            workManager.a("auto-backup")
        } else {
            val intervalMinutes = (qg0.w(settingsStore.backupIntervalMinutes) as Number).toLong()
            // WorkManager rejects periodic intervals under 15 minutes. For example, 5 becomes 15
            // and 60 stays 60.
            val effectiveInterval = if (intervalMinutes < 15L) 15L else intervalMinutes
            workManager.c(
                "auto-backup",
                (pe3(BackupWorker::class.java, effectiveInterval, TimeUnit.MINUTES)
                    .h(effectiveInterval, TimeUnit.MINUTES) as pe3)
                    .a() as qe3
            )
        }

        if (!(qg0.w(settingsStore.backupOnChangeEnabled) as Boolean)) {
            context.getSystemService(JobScheduler::class.java).cancel(85327873)
            workManager.a("auto-backup-change")
            return
        }
        // While backupScheduled is false, an already pending change job is left as it is rather
        // than scheduled again.
        if (!backupScheduled) {
            if (context.getSystemService(JobScheduler::class.java).getPendingJob(85327873) != null) {
                return
            }
        }
        BackupChangeJobs.schedule(context)
        backupScheduled = false
    }

    /**
     * Enqueues one change-triggered backup, choosing the policy from the states of the current
     * work infos.
     */
    suspend fun scheduleChangeBackup(context: Context) {
        val workManager = ol5.e(context)
        val workSpecDao = workManager.c.workSpecDao()
        val dispatcher = workManager.d.b
        val dao = workSpecDao as jm5
        val tableFlow = ti0.d0(
            dao.a,
            true,
            arrayOf("WorkTag", "WorkProgress", "workspec", "workname"),
            fp4(dao, 21)
        )
        val infosFlow = nf0.z(r32.m(rs0(tableFlow, 7)), dispatcher)
        val infos = qg0.w(infosFlow) as Iterable<nl5>
        val states = infos.map { it.b }

        // Skip while a change run is still waiting; queue behind one that is running.
        val policy = if (states.any { it == ml5.ENQUEUED || it == ml5.BLOCKED }) {
            null
        } else if (states.contains(ml5.RUNNING)) {
            // APPEND_OR_REPLACE chains after the running work. If that work has failed or been
            // cancelled, it replaces it instead.
            ue1.APPEND_OR_REPLACE
        } else {
            ue1.REPLACE
        }
        // null means a run is still enqueued or blocked, so no further request is added.
        if (policy == null) {
            return
        }

        val builder: e = b73(BackupWorker::class.java, 0)
        val constraints = cl0(
            o13(null),
            q13.NOT_REQUIRED,
            false,
            false,
            true,
            false,
            -1L,
            -1L,
            le0.t1(LinkedHashSet<Any?>())
        )
        (builder.h as em5).j = constraints

        // Input flag "change_run" = true marks this request as a change run.
        val flag = fc3("change_run", true)
        val inputData = as0(0)
        inputData.d(flag.h, flag.g as String)

        val workRequest = (builder.i(inputData.b()) as b73).a() as c73
        rj0.s(workManager.d("auto-backup-change", policy, workRequest).a)
    }
}
