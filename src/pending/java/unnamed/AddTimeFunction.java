/*
 * One-argument function that adds a fixed duration, converted by Timers.toMillis, to a start time
 * in a nullable Long.
 */
package unnamed;

public final class AddTimeFunction extends Lambda implements Transform {
    public final long duration;

    public AddTimeFunction(long duration) {
        super(1);
        this.duration = duration;
    }

    @Override // Transform
    public final Object invoke(Object obj) {
        Long startTime = (Long) obj;
        // A null start time goes to Errors.illegalState before anything else is checked.
        if (startTime == null) {
            Errors.illegalState("Start the timer with startTimer before calling addTime");
            return null;
        }
        TimeSource clock = Timers.clock;
        long amount = this.duration;
        // Only a strictly positive duration is added. Zero or a negative value is handed to
        // Errors.fail.
        if (amount > 0) {
            return Long.valueOf(startTime + Timers.toMillis(amount));
        }
        Errors.fail("Cannot call addTime with a negative duration");
        return null;
    }
}
