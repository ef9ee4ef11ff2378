/*
 * A suspend block that scrolls a ScrollSource to match the position its layout asks for. If the
 * state flag is set and padding is given, it only clears the flag. Otherwise it reads the layout's
 * request. With an index, it waits for the first accepted value, turns it into an offset and
 * records a settled position. It then tries ScrollToIndexBlock for up to 500 ms and falls back to
 * an offset out of 24 slots. Without an index, it waits and then centres. Every path that scrolls
 * ends by clearing animState.isAnimating, and mode holds the resume point (0 to 5).
 */
@file:Suppress("ACCIDENTAL_OVERRIDE")
package unnamed

class ScrollSyncTask(
    val padding: Float?,
    val layout: ScrollLayout,
    val source: ScrollSource,
    val settledIndex: Int,
    val density: DensityConverter,
    val animState: ScrollAnimState,
    val state: MutableValueHolder,
    completion: SuspendFrame?
) : ContinuationBase(2, completion), TwoArgFunction {

    /**
     * These are copied back into locals on resume at mode 4, because locals do not survive a
     * suspension.
     */
    var targetIndex: Int? = null
    var progress: Int = 0
    var scrollOffset: Float = 0f
    var pendingAnchor: Float = 0f

    // Suspension point to resume from
    var mode: Byte = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p2 as SuspendFrame?, p1) as ScrollSyncTask).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun create(completion: SuspendFrame?, receiver: Any?): SuspendFrame {
        return ScrollSyncTask(
            padding,
            layout,
            source,
            settledIndex,
            density,
            animState,
            state,
            completion
        )
    }

    override fun invokeSuspend(result: Any?): Any? {
        val layout = this.layout
        val positionState = layout.positionState
        val mode = this.mode
        val settledIndex = this.settledIndex
        val unit = UnitValue.INSTANCE
        val source = this.source
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        var pendingAnchor = 0f
        var scrollOffset = 0f
        var progress = 0
        var timedResult: Any? = null
        var index: Int? = null
        run resumed@{
            var firstResult: Any? = null
            run measured@{
                when (mode.toInt()) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val defaultSpec = ScrollSyncDefaults.spec
                        val state = this.state
                        // A set flag together with a padding value means the job only consumes the
                        // flag. In every other case the flag is cleared and the job goes on.
                        if (state.value as Boolean && padding != null) {
                            state.value = false
                            return unit
                        }
                        state.value = false
                        val request = layout.currentRequest()
                        val isSet = request.isSet
                        val requestIndex = request.index
                        if (!isSet) {
                            index = null
                        } else {
                            // While the layout is unlocked, the request is first recorded as a
                            // PendingScroll.
                            if (!layout.isLocked()) {
                                positionState.value = PendingScroll(requestIndex, request.offset)
                            }
                            index = requestIndex
                        }
                        if (index != null) {
                            val flow = ScrollUtils.observe(ScrollStateReader(source, 3.toByte()))
                            val predicate = FlowPredicate(2, null, 2.toByte())
                            this.targetIndex = index
                            this.mode = 3
                            // Resuming at mode 3 brings the first matching value back as result.
                            firstResult = FlowOps.first(flow, predicate, this)
                            if (firstResult === suspended) {
                                return suspended
                            }
                            return@measured
                        }
                        // No request: the job waits for the source's condition at mode 1, then
                        // centres.
                        val flow = ScrollUtils.observe(ScrollStateReader(source, 2.toByte()))
                        val predicate = FlowPredicate(2, null, 1.toByte())
                        this.targetIndex = null
                        this.mode = 1
                        if (FlowOps.first(flow, predicate, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    2 -> {
                        ResultChecks.throwOnFailure(result)
                        (result as Number).toFloat()
                        animState.isAnimating.value = false
                        return unit
                    }
                    3 -> {
                        index = this.targetIndex
                        ResultChecks.throwOnFailure(result)
                        firstResult = result
                        return@measured
                    }
                    4 -> {
                        pendingAnchor = this.pendingAnchor
                        scrollOffset = this.scrollOffset
                        progress = this.progress
                        index = this.targetIndex
                        ResultChecks.throwOnFailure(result)
                        timedResult = result
                        return@resumed
                    }
                    5 -> {
                        ResultChecks.throwOnFailure(result)
                        (result as Number).toFloat()
                        animState.isAnimating.value = false
                        return unit
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // No target index: center the content
                val half = (source.maxValueState.current() - settledIndex) / 2
                val centered = if (half < 0) 0 else half
                this.targetIndex = null
                this.mode = 2
                val scrolled = ScrollUtils.scrollByPixels(source, centered - source.valueState.current(), this)
                if (scrolled === suspended) {
                    return suspended
                }
                (scrolled as Number).toFloat()
                animState.isAnimating.value = false
                return unit
            }
            // The first accepted value, which becomes the base of the offset.
            progress = (firstResult as Number).toInt()
            val position = layout.currentPosition()
            val density = this.density
            scrollOffset = ScrollPositionMath.offsetFor(position, ScrollPositionMath.wrap(density.toDp(progress)))
            // A SettledScroll replaces the position only if it is still a PendingScroll and the
            // layout is unlocked, so a newer position is not overwritten.
            if (!layout.isLocked() && layout.currentPosition() is PendingScroll) {
                positionState.value = SettledScroll(scrollOffset)
            }
            pendingAnchor = density.toPx(scrollOffset)
            val currentSettledIndex = this.settledIndex
            val currentSource = this.source
            val block = ScrollToIndexBlock(currentSource, index, pendingAnchor, currentSettledIndex, null)
            this.targetIndex = index
            this.progress = progress
            this.scrollOffset = scrollOffset
            this.pendingAnchor = pendingAnchor
            this.mode = 4
            // Returns null when the block does not finish within 500 ms, and the fallback below is
            // then used.
            timedResult = Timeouts.withTimeoutOrNull(500L, block, this)
            if (timedResult === suspended) {
                return suspended
            }
        }
        val resolved = timedResult as Int?
        val targetOffset: Int
        if (resolved != null) {
            targetOffset = resolved
        } else {
            val slot = index!!
            val max = source.maxValueState.current()
            // Offset proportional to the index out of 24 slots
            val scaled = (source.viewportSizeState.current() + max - settledIndex) * slot / 24
            val upper = source.maxValueState.current()
            targetOffset = MathUtils.clamp(scaled, 0, if (upper < 0) 0 else upper)
        }
        this.targetIndex = null
        this.progress = progress
        this.scrollOffset = scrollOffset
        this.pendingAnchor = pendingAnchor
        this.mode = 5
        // Scrolls by the difference between the target and the current value, and resumes at mode
        // 5.
        val scrolled = ScrollUtils.scrollByPixels(source, targetOffset - source.valueState.current(), this)
        if (scrolled === suspended) {
            return suspended
        }
        (scrolled as Number).toFloat()
        animState.isAnimating.value = false
        return unit
    }
}
