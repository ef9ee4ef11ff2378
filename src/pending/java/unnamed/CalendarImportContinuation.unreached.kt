// data: ScrollIntoViewNode.animationBlock of unnamed/CalendarImportContinuation.kt, moved verbatim: nothing in the build calls it; it needs the scroll-into-view internals of another Compose version (ScrollIntoViewNode, ScrollAnimationState, pendingRequests).
internal fun ScrollIntoViewNode.animationBlock(
    animationState: ScrollAnimationState,
    spec: ScrollIntoViewSpec,
    startTime: Long,
): suspend CoroutineScope.() -> Unit = {
    var cancellation: CancellationException? = null
    val animationJob = coroutineContext.job
    try {
        isAnimating = true
        scroller.scroll(ScrollPriority.Default) {
            animateIntoView(animationState, spec, startTime, animationJob)
        }
        pendingRequests.resumeAll()
    } catch (cancelled: CancellationException) {
        cancellation = cancelled
        throw cancelled
    } finally {
        isAnimating = false
        pendingRequests.cancelAll(cancellation)
        isTrackingFocus = false
    }
}
