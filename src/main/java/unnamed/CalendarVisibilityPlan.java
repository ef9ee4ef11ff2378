/*
 * Value holder pairing two insertion-ordered sets, hide and settled, with value equality, hashing
 * and a readable toString over both.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class CalendarVisibilityPlan {
    public final LinkedHashSet hide;
    public final LinkedHashSet settled;

    public CalendarVisibilityPlan(LinkedHashSet linkedHashSet, LinkedHashSet linkedHashSet2) {
        this.hide = linkedHashSet;
        this.settled = linkedHashSet2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CalendarVisibilityPlan)) {
            return false;
        }
        CalendarVisibilityPlan calendarVisibilityPlan = (CalendarVisibilityPlan) obj;
        // LinkedHashSet equality is set equality, so two plans holding the same ids in a different
        // insertion order compare equal.
        return this.hide.equals(calendarVisibilityPlan.hide) && this.settled.equals(calendarVisibilityPlan.settled);
    }

    @Override
    public final int hashCode() {
        // Uses the 31 * first + second scheme so the hash matches equals: equal hide and settled
        // sets give equal hashes.
        return this.settled.hashCode() + (this.hide.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "CalendarVisibilityPlan(hide=" + this.hide + ", settled=" + this.settled + ")";
    }
}
