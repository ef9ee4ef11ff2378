/*
 * Runs one of three handlers for owner with scope, picked by variant: 0 collects through a
 * TaskContinuation, 1 passes a PointerHandler to handleGestures, and any other value wires start,
 * end and update callbacks into detectGestures.
 */
package unnamed

// Suspend block for [owner]; the variant selects which handler runs with [scope].
class CalendarSyncContinuation(
    private val owner: ci3,
    private val scope: GestureState,
    private val variant: Byte,
) {
    suspend operator fun invoke() {
        when (variant) {
            0.toByte() -> ComposeHelpers3.collectWithScope(TaskContinuation(owner, scope, null, 8))
            1.toByte() -> ContextUtils.handleGestures(owner, PointerHandler(scope, null))
            else -> AppHelpers.detectGestures(
                owner,
                GestureStartCallback(scope, 0),
                GestureEndCallback(scope, 0),
                GestureEndCallback(scope, 1),
                GestureUpdateCallback(scope, 5)
            )
        }
    }
}
