/*
 * Adjusts a requested step by the time the clock consumes before and after the time source
 * advances by the remaining wait. It returns the request minus that advance, with the clock's
 * remaining amount added back.
 */
package unnamed

class RateLimitedStep(
    private val timeSource: TimeSource,
) {

    suspend operator fun invoke(duration: StepDuration): StepDuration {
        val requested = duration
        val clock = timeSource.clock
        val now = clock.consumeBefore(requested)
        val wait = requested - now
        val mark = timeSource.advance(wait)
        val remaining = clock.consumeAfter(wait - mark, mark)
        return requested - (mark - remaining)
    }
}
