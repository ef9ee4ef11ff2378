package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Releases [resource] at once when [release] is set.
class ReleaseIfRequested(
    private val release: Boolean,
    private val resource: HeldResource,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (release) {
            HeldResource.release(resource)
        }
    }
}

// Waits 300 ms, then releases [resource] if there is one.
class ReleaseAfterDelay(private val resource: HeldResource?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Without a resource there is nothing to wait for.
        if (resource == null) {
            return
        }
        // If the coroutine is cancelled during the delay, the resource is not released here.
        delay(300L)
        HeldResource.release(resource)
    }
}
