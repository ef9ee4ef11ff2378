package de.pelrelor.calendula.data.backup

import android.app.job.JobParameters
import android.util.Log
import dagger.hilt.android.EntryPointAccessors
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.BackupScheduler

/**
 * Queues a backup after a change from a job context, then tells the framework the job finished.
 * A failure asks the framework to reschedule the job.
 */
internal class ChangeBackupJobContinuation(
    private val job: BackupChangeJob,
    private val parameters: JobParameters,
) : unnamed.SuspendBlock2 {
    /** The job's coroutine as BackupChangeJob launches it (the completion argument is the launch's). */
    constructor(job: BackupChangeJob, parameters: JobParameters, completion: Any?) : this(job, parameters)

    override fun invoke(scope: kotlinx.coroutines.CoroutineScope, continuation: kotlin.coroutines.Continuation<Any?>): Any? =
        unnamed.startSuspending(continuation) { invoke() }

    suspend operator fun invoke() {
        val success =
            try {
                val entryPoint =
                    EntryPointAccessors.fromApplication(
                        job.applicationContext,
                        BackupWorker.WorkerEntryPoint::class.java,
                    )
                val context = job.applicationContext
                val settings = entryPoint.settingsStore()
                // The enqueue call runs on the IO dispatcher rather than the caller's dispatcher.
                withContext(Dispatchers.IO) { BackupScheduler.enqueueAfterChange(context, settings) }
                true
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.w("BackupChangeJob", "Queueing a backup after a change failed", e)
                false
            }
        // The second argument asks for a reschedule, so it is true only when queueing threw.
        job.jobFinished(parameters, !success)
    }
}
