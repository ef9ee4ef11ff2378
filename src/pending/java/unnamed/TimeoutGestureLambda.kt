package unnamed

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
}
