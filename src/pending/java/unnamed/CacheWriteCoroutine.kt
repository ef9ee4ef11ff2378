/*
 * Writes a one-entry map of `type` to `enabled` into `target.entries` under `key` as a resumable
 * suspend step. `h` builds a fresh copy through `s` and runs its `u`. On the first pass, `u` calls
 * `put` and may return the suspension marker; on a later resume it only checks the passed result.
 * Other exceptions are flagged on `store.failed`, and the step completes with `r55.a`.
 */
package unnamed

import java.util.Collections
import java.util.concurrent.CancellationException

class CacheWriteCoroutine(
    val store: CacheController,
    completion: sm0?,
    val target: CacheController,
    val key: Long,
    val type: TypeIdentifier,
    val enabled: Boolean
) : em4(2, completion), LoweredFunction2 {

    /**
     * False on every new instance. It is set before `put` so a resume skips to the second branch.
     */
    var started: Boolean = false

    override fun h(p1: Any?, p2: Any?): Any? {
        val scope = p1 as bp0
        // `s` ignores the scope value, so the copy depends only on the constructor fields.
        return (s(p2 as sm0, scope) as CacheWriteCoroutine).u(r55.a)
    }

    override fun s(completion: sm0, value: Any?): sm0 {
        return CacheWriteCoroutine(store, completion, target, key, type, enabled)
    }

    override fun u(result: Any?): Any? {
        val returnVal = r55.a
        if (!started) {
            un3.t(result)
            try {
                val entries = target.entries
                val id = key
                val entryType = type
                val value = enabled
                this.started = true
                // One-entry map of `type` to `enabled`, written under `key` in `target.entries`.
                val singletonMap = Collections.singletonMap(entryType, value)
                val written = entries.put(id, singletonMap, this)
                val suspended = cp0.COROUTINE_SUSPENDED
                // `r55.a` is returned unless `put` returned the suspension marker, which is passed
                // up so the caller resumes this object later.
                val returnResult = if (written !== suspended) returnVal else written
                if (returnResult === suspended) {
                    return suspended
                }
                return returnVal
            } catch (th: CancellationException) {
                // Cancellation is rethrown so it is never reported as a failure.
                throw th
            } catch (th: Exception) {
                // Failures are reported on `store`, not on `target`, whose entries were written.
                store.failed.k(null, true)
                return returnVal
            }
        } else {
            if (!started) {
                lp.g("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            try {
                // A failure raised here by the resumed `put` result goes to the same handler as
                // the first pass.
                un3.t(result)
                return returnVal
            } catch (th: CancellationException) {
                throw th
            } catch (th: Exception) {
                store.failed.k(null, true)
                return returnVal
            }
        }
    }
}
