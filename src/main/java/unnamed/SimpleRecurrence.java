/*
 * Value type describing a recurrence as a frequency, an interval, an end and a set of days, with
 * field-by-field equality, hashing and string form.
 */
package unnamed;

import java.util.Set;

public final class SimpleRecurrence {
    public final Recurrence frequency;
    public final int interval;
    public final RecurrenceEnd end;
    public final Set byDays;

    public SimpleRecurrence(Recurrence freq, int interval, RecurrenceEnd end, Set byDays) {
        // getClass serves as the null check: a null frequency throws NullPointerException here,
        // while end and byDays are not checked in the constructor.
        freq.getClass();
        this.frequency = freq;
        this.interval = interval;
        this.end = end;
        this.byDays = byDays;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        else if (!(other instanceof SimpleRecurrence)) return false;
        else {
            SimpleRecurrence r = (SimpleRecurrence) other;
            if (this.frequency != r.frequency) {
                return false;
            } else if (this.interval != r.interval) {
                return false;
            } else if (!ResultParser.areEqual(this.end, r.end)) {
                return false;
            } else return ResultParser.areEqual(this.byDays, r.byDays);
        }
    }

    /**
     * Folds interval into the frequency hash through HashUtils.mixInt, then adds end and byDays
     * with the 31 multiplier; both are dereferenced here, so a null in either throws.
     */
    public final int hashCode() {
        return (HashUtils.mixInt(
            this.interval,
            this.frequency.hashCode() * 31,
            31
        ) + this.end.hashCode()) * 31 + this.byDays.hashCode();
    }

    public final String toString() {
        return "SimpleRecurrence(freq=" + this.frequency + ", interval=" + this.interval + ", end=" + this.end + ", byDays=" + this.byDays + ")";
    }
}
