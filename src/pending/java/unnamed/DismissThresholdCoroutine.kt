/*
 * Decides from pointer events whether the pointer matched to handle.a has moved past a threshold.
 * It returns true or false, or suspends while it waits for more events. u is a state machine on
 * label that awaits rh3.Main events from the jm4 scope in a loop. When the matched pointer is
 * still undecided, u also awaits an rh3.Final event, which ends the run with false if any of its
 * changes reports c(). h runs a fresh copy made by s, which stores the scope argument in scope.
 */
package unnamed

class DismissThresholdCoroutine(
    @JvmField val reverse: Boolean,
    @JvmField val startThreshold: Float,
    @JvmField val endThreshold: Float,
    @JvmField val handle: yh3,
    @JvmField val timeOffset: Long,
    continuation: sm0?,
) :
    yt3(2, continuation),
    LoweredFunction2 {
    /**
     * Resume point: 0 before the first event, 1 while awaiting rh3.Main, 2 while awaiting
     * rh3.Final. Any other value is rejected by returning null.
     */
    @JvmField var label: Byte = 0
    @JvmField var scope: Any? = null

    override fun h(
        scopeArg: Any?,
        continuation: Any?,
    ): Any? {
        return (
            s(
                continuation as sm0,
                scopeArg,
            ) as DismissThresholdCoroutine
        ).u(
            r55.a,
        )
    }

    override fun s(
        continuation: sm0?,
        value: Any?,
    ): sm0 {
        val change = handle
        val offset = timeOffset
        val copy =
            DismissThresholdCoroutine(
                reverse,
                startThreshold,
                endThreshold,
                change,
                offset,
                continuation,
            )
        copy.scope = value
        return copy
    }

    override fun u(result: Any?): Any? {
        val pointerScope = scope as jm4
        val state = label.toInt()
        val suspended = cp0.COROUTINE_SUSPENDED
        var current = result
        var decision: Boolean?
        if (state != 1) {
            if (state != 0) {
                if (state != 2) {
                    lp.g("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                un3.t(current)
                // After a Final event, any change with c() true gives false. Otherwise decision
                // stays null and another Main event is awaited.
                decision = if ((current as qh3).a.any { it.c() }) false else null
            } else {
                un3.t(current)
                decision = null
            }
            if (decision != null) return decision
            scope = pointerScope
            label = 1
            current = pointerScope.a(rh3.Main, this)
            if (current == suspended) return suspended
        } else {
            un3.t(current)
        }
        do {
            val event = current as qh3
            // Only the change whose id matches handle.a through xh3.a counts. With no match, or a
            // match whose d is false, the result is false.
            val change = event.a.firstOrNull { xh3.a(it.a, handle.a) }
            val distance =
                if (change != null) {
                    h43.d(h43.f(change.c, timeOffset))
                } else {
                    0.0f
                }
            if (change != null && change.d) {
                // More than one change with d true gives false, whatever the distance.
                val pressedCount = event.a.count { it.d }
                if (pressedCount > 1) {
                    decision = false
                } else if (reverse && distance > startThreshold && !change.c()) {
                    change.a()
                    decision = true
                } else if (!reverse && distance > endThreshold) {
                    decision = false
                } else {
                    scope = pointerScope
                    label = 2
                    val finalEvent = pointerScope.a(rh3.Final, this)
                    // A suspension here leaves the loop and returns COROUTINE_SUSPENDED with label
                    // 2 stored.
                    if (finalEvent == suspended) break
                    decision = if ((finalEvent as qh3).a.any { it.c() }) false else null
                }
            } else {
                decision = false
            }
            if (decision != null) return decision
            scope = pointerScope
            label = 1
            current = pointerScope.a(rh3.Main, this)
        } while (current != suspended)
        return suspended
    }
}
