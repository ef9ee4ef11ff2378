package unnamed

import androidx.work.CoroutineWorker

// Suspend block for [worker]; variant 0 fails with "Not implemented", any other runs the worker.
class WorkerDoWorkContinuation(
    private val worker: CoroutineWorker,
    private val variant: Byte,
) {
    suspend operator fun invoke(): Any? {
        return when (variant) {
            0.toByte() -> {
                // Unit is returned only if fail returns normally; every non-zero variant delegates
                // to the worker.
                StateErrors.fail("Not implemented")
                Unit
            }
            else -> worker.doWork()
        }
    }
}
