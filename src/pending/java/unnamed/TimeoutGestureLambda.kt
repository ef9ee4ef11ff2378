package unnamed

import androidx.compose.ui.input.pointer.PointerInputChange as rr2
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed
import androidx.compose.ui.input.pointer.positionChange

/**
 * Pointer-input steps that wait on a deadline. The first form waits up to
 * [timeoutMillis] and reports a drag, an up or a cancel; the second waits for a
 * down that comes at least 40 ms after the first one.
 */
class Timeout {
    val kind: Int
    val timeoutMillis: Long
    val target: Any

    constructor(timeoutMillis: Long, tracker: jx2) {
        kind = 0
        this.timeoutMillis = timeoutMillis
        target = tracker
    }

    constructor(first: rr2) {
        kind = 1
        timeoutMillis = 0L
        target = first
    }

    suspend fun run(scope: np3): Any? {
        if (kind == 0) {
            // Kind 0 is set only by the timeout constructor, so this cast matches.
            val tracker = target as jx2
            val change = jr0.d(scope, timeoutMillis, mw2(5, tracker))
            // A drag only counts while the tracked offset is specified.
            if (change != null && (tracker.f and 0x7fffffff7fffffffL) != 9205357640488583168L) {
                return fq0.Drag
            }
            val last = r50.q0(scope.k.y.a)
            // Without a drag, the last change decides between Up and Cancel.
            if (h52.i(last)) {
                last.a()
                return fq0.Up
            }
            return fq0.Cancel
        }
        val first = target as rr2
        scope.h()
        // For example, a first down at uptime 1000 gives a minimum of 1040, so a down at 1039 is
        // skipped.
        val minUptime = first.b + 40L
        var change: rr2
        // The loop waits at least once. It drops every change that comes before the minimum and
        // returns the first one at or after it.
        do {
            change = pq3.b(scope)
        } while (change.b < minUptime)
        return change
    }

    // ---- Pointer-input names the steps above use.

    /** The drag tracker of the first form: the tracked offset (f, packed; unspecified until a drag). */
    class jx2(@JvmField var f: Long = 9205357640488583168L)

    /** What the first form reports. */
    enum class fq0 { Drag, Up, Cancel }

    private object jr0 {
        suspend fun d(scope: np3, timeoutMillis: Long, block: suspend np3.() -> Any?): Any? = scope.withTimeoutOrNull(timeoutMillis, block)
    }

    // Waits for a change that moves; records its position in the tracker.
    private fun mw2(kind: Int, tracker: jx2): suspend np3.() -> Any? = {
        var moved: rr2? = null
        while (moved == null) {
            val event = awaitPointerEvent()
            val change = event.changes.firstOrNull() ?: break
            if (change.changedToUpIgnoreConsumed()) break
            if (change.positionChange() != androidx.compose.ui.geometry.Offset.Zero) {
                tracker.f = change.position.packedValue
                moved = change
            }
        }
        moved
    }

    private object r50 { fun q0(changes: List<rr2>): rr2 = changes.last() }
    private object h52 { fun i(change: rr2): Boolean = change.changedToUp() }
    private object pq3 { suspend fun b(scope: np3): rr2 = scope.awaitFirstDown() }
    private val androidx.compose.ui.input.pointer.PointerEvent.y: androidx.compose.ui.input.pointer.PointerEvent get() = this
    private val androidx.compose.ui.input.pointer.PointerEvent.a: List<rr2> get() = changes
    private fun rr2.a() = consume()
    private val rr2.b: Long get() = uptimeMillis

    /** The pointer input the steps read (an AwaitPointerEventScope seen through these operations). */
    interface np3 {
        /** The current pointer event. */
        val k: androidx.compose.ui.input.pointer.PointerEvent
        /** Waits until the pointers are up or the gesture is cancelled. */
        suspend fun h()
        suspend fun awaitPointerEvent(): androidx.compose.ui.input.pointer.PointerEvent
        suspend fun awaitFirstDown(): rr2
        suspend fun <T> withTimeoutOrNull(timeMillis: Long, block: suspend np3.() -> T): T?
    }
}

