/*
 * Turns one press into one outcome for a pointer-input block. It waits for the first down, then
 * settles movement or release under a timeout, then asks resolveMode for a mode from local and
 * root positions, and finally tracks that pointer until it lifts. The loop sets the dragged,
 * released and cancelled flags, and the finally block reads them to pick at most one ending path.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize

/**
 * Жест по первому касанию: ждёт сдвига или отпускания в пределах [timeoutMillis],
 * выбирает режим через [resolveMode] и ведёт палец до отпускания. По завершении
 * (в том числе при отмене) вызывает [onDragEnd], [onClick] или [onCancel].
 */
internal fun dragGestureCoroutine(
    skipConsumed: Boolean,
    timeoutMillis: Long,
    coordinates: Array<LayoutCoordinates?>,
    touchSlop: Float,
    holdEnabled: State<Boolean>,
    holdSlop: Float,
    resolveMode: State<(Offset, Offset, Offset, IntSize) -> DragMode>,
    onClick: State<(() -> Unit)?>,
    onDrag: State<(Offset) -> Unit>,
    onDragEnd: State<() -> Unit>,
    onCancel: State<() -> Unit>,
): suspend AwaitPointerEventScope.() -> Unit = gesture@{
    val down = awaitFirstDown(requireUnconsumed = false)
    if (skipConsumed && down.isConsumed) {
        return@gesture
    }
    val downPosition = down.position
    val holdAllowed = holdEnabled.value
    // A null result comes from the timeout and continues with dragged false. True continues
    // already dragged, and false stops with no callback.
    val result = withTimeoutOrNull(timeoutMillis) {
        awaitSlopOrRelease(holdAllowed, touchSlop, holdSlop, down, downPosition)
    }
    if (result == false) {
        return@gesture
    }
    // A missing or detached layout ends the gesture before any callback.
    val layout = coordinates[0]?.takeIf { it.isAttached } ?: return@gesture
    val mode = resolveMode.value(
        down.position,
        layout.localToRoot(down.position),
        layout.localToRoot(Offset.Zero),
        layout.size,
    )
    if (mode == DragMode.None) {
        return@gesture
    }
    var dragged = result == true
    var released = false
    var cancelled = false
    try {
        while (true) {
            // Reading on the Initial pass and consuming lets this handler take the change before
            // descendants see it.
            val event = awaitPointerEvent(PointerEventPass.Initial)
            // Losing the pointer leaves both flags false, so the finally block only ends a Drag.
            val change = event.changes.firstOrNull { it.id == down.id } ?: break
            val position = change.position
            if (change.isConsumed) {
                break
            }
            if (change.pressed) {
                // Второй палец прерывает жест
                if (event.changes.count { it.pressed } > 1) {
                    break
                }
                change.consume()
                if (mode != DragMode.Hold) {
                    if ((position - downPosition).getDistance() > touchSlop) {
                        dragged = true
                    }
                    val current = coordinates[0]?.takeIf { it.isAttached }
                    if (current != null) {
                        onDrag.value(current.localToRoot(position))
                    }
                }
            } else {
                change.consume()
                // For example, a Drag that moved past touchSlop sets cancelled and calls onCancel,
                // not onDragEnd. A Drag never marked dragged, with onClick set, calls onDragEnd
                // and then onClick.
                if (mode == DragMode.Hold || (!dragged && onClick.value != null)) {
                    released = true
                } else {
                    cancelled = true
                }
                break
            }
        }
    } finally {
        // This block also runs when the coroutine is cancelled, where both flags are still false.
        if (released) {
            if (mode == DragMode.Drag) {
                onDragEnd.value()
            }
            onClick.value?.invoke()
        } else if (cancelled) {
            onCancel.value()
        } else if (mode == DragMode.Drag) {
            onDragEnd.value()
        }
    }
}
