/*
 * Moves list toward the item at index as a one-step coroutine: the first u call does all the work,
 * and a resume only returns r55.a. It passes the resolved index to list.q.i and, for distant
 * targets, calls f on the me2 layout scope with a nearer index. It then hands the distance from
 * layoutScope.b plus offset, animationSpec and an a91 block to um3.m, returning
 * COROUTINE_SUSPENDED if that call suspends.
 */
package unnamed

class ScrollToItemCoroutine(
    @JvmField val list: xb3,
    @JvmField val index: Int,
    @JvmField val offset: Float,
    @JvmField val animationSpec: pj,
    continuation: sm0?,
) :
    em4(2, continuation),
    LoweredFunction2 {
    /**
     * Set before the work begins, so a resume after um3.m suspends is told apart from the first
     * call.
     */
    @JvmField var started: Boolean = false
    @JvmField var scope: Any? = null

    override fun h(
        scopeArg: Any?,
        continuation: Any?,
    ): Any? {
        val scrollScope = scopeArg as w04
        return (
            s(
                continuation as sm0,
                scrollScope,
            ) as ScrollToItemCoroutine
        ).u(
            r55.a,
        )
    }

    override fun s(
        continuation: sm0?,
        value: Any?,
    ): sm0 {
        val itemOffset = offset
        val spec = animationSpec
        val copy =
            ScrollToItemCoroutine(
                list,
                index,
                itemOffset,
                spec,
                continuation,
            )
        copy.scope = value
        return copy
    }

    override fun u(result: Any?): Any? {
        if (started) {
            if (started) {
                un3.t(result)
                return r55.a
            }
            lp.g("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        un3.t(result)
        val scrollScope = scope as w04
        val layoutScope = me2(scrollScope, list, 1)
        started = true
        val target = index
        val resolved = list.j(target)
        list.q.i(resolved)
        // forward is 1 when index is above list.e, and 0 otherwise.
        val forward = if (target > list.e) 1 else 0
        // Example: list.e 10 and layoutScope.e() 14 give visibleCount 5.
        val visibleCount = layoutScope.e() - list.e + 1
        // Far-off targets are approached by jumping close to them first
        if ((forward != 0 && target > layoutScope.e()) || (forward == 0 && target < list.e)) {
            // Targets fewer than 3 positions from list.e get no jump. With visibleCount 5 and
            // list.e 10, target 30 jumps to 25 (target minus visibleCount, raised to list.e if
            // lower). Target 2 jumps to 7 (target plus visibleCount, lowered to list.e if higher).
            if (Math.abs(target - list.e) >= 3) {
                val jumpIndex: Int
                if (forward != 0) {
                    var candidate = target - visibleCount
                    val first = list.e
                    if (candidate < first) candidate = first
                    jumpIndex = candidate
                } else {
                    val candidate = visibleCount + target
                    jumpIndex = if (candidate <= list.e) candidate else list.e
                }
                layoutScope.f(jumpIndex)
            }
        }
        // Computed after any jump made by f.
        val distance = layoutScope.b(target) + offset
        val previous = wo3()
        val block = a91(previous, layoutScope, 27)
        val outcome = um3.m(distance, animationSpec, block, this, 4)
        if (outcome == cp0.COROUTINE_SUSPENDED) return outcome
        return r55.a
    }
}
