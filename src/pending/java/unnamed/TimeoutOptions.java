/*
 * An immutable set of timing values fixed at construction: 45 seconds initial, 5 seconds
 * additional, 5 seconds idle, and the default clock source. equals, hashCode and toString all
 * cover the same four fields, so equal options hash alike.
 */
package unnamed;

public final class TimeoutOptions {
    public final long initialTimeout;
    public final long additionalTime;
    public final long idleTimeout;
    public final ClockSource timeSource;

    public TimeoutOptions() {
        SpanUnit unit = SpanUnit.SECONDS;
        long initial = SpanOps.toSpan(45, unit);
        long additional = SpanOps.toSpan(5, unit);
        long idle = SpanOps.toSpan(5, unit);
        ClockSource source = ClockSources.DEFAULT;
        this.initialTimeout = initial;
        this.additionalTime = additional;
        this.idleTimeout = idle;
        this.timeSource = source;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TimeoutOptions) {
                TimeoutOptions timeoutOptions = (TimeoutOptions) obj;
                // Spans are compared as raw long values, and the clock source by equality rather
                // than identity.
                if (this.initialTimeout == timeoutOptions.initialTimeout && this.additionalTime == timeoutOptions.additionalTime && this.idleTimeout == timeoutOptions.idleTimeout && ObjectChecks.areEqual(this.timeSource, timeoutOptions.timeSource)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the initial, additional and idle spans, in that order, with multiplier 31, then
        // adds the clock source's hash.
        return this.timeSource.hashCode() + HashHelpers.mixLong(this.idleTimeout, HashHelpers.mixLong(this.additionalTime, Long.hashCode(this.initialTimeout) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        // Spans are printed through TimeSpan.format rather than as their raw long values.
        return "TimeoutOptions(initialTimeout=" + TimeSpan.format(this.initialTimeout) + ", additionalTime=" + TimeSpan.format(this.additionalTime) + ", idleTimeout=" + TimeSpan.format(this.idleTimeout) + ", timeSource=" + this.timeSource + ")";
    }
}
