/*
 * Suspends the caller while runner runs the given function, and keeps only the most recent
 * suspended call in ref so that it can be cancelled later.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

class ContinuationFlowCollector(
        val ref: AtomicReference<CancellableContinuation<*>?>,
        val runner: TaskRunner,
) : ContextElement {
    // Never resumes; a newer call cancels the previous one
    override suspend fun resumeWith(up: (Any?, Any?) -> Any?): Nothing =
        suspendCancellableCoroutine { cont ->
            cont.invokeOnCancellation(cancellationHandler(runner))
            // getAndSet swaps atomically, so two concurrent calls cannot both remain the current
            // continuation.
            val old = ref.getAndSet(cont)
            old?.cancel()
            runner.run(up)
        }
}
