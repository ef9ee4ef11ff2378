/*
 * Runs a worker either directly, for variant 0, or on the worker's own context. On that second
 * path any failure is turned into a result, and the run is then finished in a database transaction
 * whose value is returned.
 */
package unnamed

import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

class RunWorkerWrapper(private val variant: Int, private val worker: WorkerWrapper) {
    suspend operator fun invoke(): Any? = when (variant) {
        0 -> worker.runWorker()
        else -> {
            val result: WorkerResult = try {
                withContext(worker.workerContext) { worker.runWorker() }
            } catch (e: WorkerStoppedException) {
                WorkerStoppedResult(e.reason)
            } catch (e: CancellationException) {
                WorkerFailedResult()
            } catch (e: Throwable) {
                Logger.get().error(WorkerWrapperTags.TAG, "Unexpected error in WorkerWrapper", e)
                WorkerFailedResult()
            }
            worker.workDatabase.runInTransaction(FinishRunCallable(result, worker))
        }
    }
}
