/*
 * Wraps a keyed repository action as a two-argument suspendable block. Each call to h builds a
 * fresh copy through s and runs it with unit, so every invocation gets its own started flag. On
 * its first run, u makes the block's one suspending call. When resumed, it only checks the result
 * with un3.t and finishes with unit.
 */
package unnamed

/**
 * Kind 0 saves key through repository.store. Kind 1 runs a kind-0 block on repository.dispatcher
 * and waits for it.
 */
class KeyedActionCoroutine(
    @JvmField val repository: CalendarRepository,
    @JvmField val key: String,
    continuation: sm0?,
    @JvmField val kind: Byte,
) :
    em4(2, continuation),
    LoweredFunction2 {
    /**
     * False on the first pass through u. It is set just before the suspending call, so any later
     * call to u is treated as a resume of that call.
     */
    @JvmField var started: Boolean = false

    override fun h(
        scopeArg: Any?,
        continuation: Any?,
    ): Any? {
        val scope = scopeArg as bp0
        val cont = continuation as sm0
        // Both branches behave the same here; kind only changes the behaviour inside s and u.
        return when (kind.toInt()) {
            0 ->
                (s(
                    cont,
                    scope,
                ) as KeyedActionCoroutine).u(
                    r55.a,
                )

            else ->
                (s(
                    cont,
                    scope,
                ) as KeyedActionCoroutine).u(
                    r55.a,
                )
        }
    }

    override fun s(
        continuation: sm0?,
        value: Any?,
    ): sm0 {
        val currentKey = key
        val currentRepository = repository
        // The copy keeps kind, so h and u stay on the same branch.
        return when (kind.toInt()) {
            0 -> KeyedActionCoroutine(currentRepository, currentKey, continuation, 0)
            else -> KeyedActionCoroutine(currentRepository, currentKey, continuation, 1)
        }
    }

    /**
     * Returns unit when the work finishes without suspending and COROUTINE_SUSPENDED when it
     * suspends. A resumed result is checked but never returned.
     */
    override fun u(result: Any?): Any? {
        var outcome: Any? = r55.a
        val suspended = cp0.COROUTINE_SUSPENDED
        when (kind.toInt()) {
            0 -> {
                if (started) {
                    if (started) {
                        un3.t(result)
                    } else {
                        lp.g("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    un3.t(result)
                    val store = repository.store
                    started = true
                    // outcome stays unit when save finishes without suspending.
                    if (store.save(key, this) == suspended) outcome = suspended
                }
                return outcome
            }

            else -> {
                if (started) {
                    if (started) {
                        un3.t(result)
                    } else {
                        lp.g("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    un3.t(result)
                    val dispatcher = repository.dispatcher
                    // This kind-0 block has no continuation of its own. It is the work passed to
                    // yp3.U together with dispatcher.
                    val inner = KeyedActionCoroutine(repository, key, null, 0)
                    started = true
                    // outcome stays unit when the dispatched block finishes without suspending.
                    if (yp3.U(dispatcher, inner, this) == suspended) outcome = suspended
                }
                return outcome
            }
        }
    }
}
