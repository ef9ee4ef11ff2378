// data: ResultReporter of unnamed/ExportWriter.kt (R8 placed it here), moved verbatim: nothing in the build constructs it; ResumeTarget, PendingActionState, EventSink, TimeoutWatcher, ActionSucceeded/ActionFailed exist nowhere.
class ResultReporter(
    private val target: ResumeTarget,
    private val state: PendingActionState,
    private val durationMillis: Long,
    private val sink: EventSink
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The timeout watcher runs concurrently in the caller's scope while this coroutine awaits
        // the result.
        scope.launch(block = TimeoutWatcher(state, durationMillis, sink, 5))
        val succeeded = target.awaitResult()
        val action = state.pendingAction
        if (action != null) {
            val event = if (succeeded) ActionSucceeded(action) else ActionFailed(action)
            sink.emit(event)
        }
        // The pending action is cleared whether or not an event was emitted.
        state.pendingAction = null
    }
}
