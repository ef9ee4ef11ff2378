/*
 * Holds the default reminder minute lists for timed and all-day events, along with override maps
 * keyed by calendar id, and picks the list that applies to one event. resolveDefaults first
 * chooses the timed or all-day pair, then lets an override for the event's calendar win over the
 * default list. equals, hashCode and toString cover all four fields, so two instances with equal
 * lists and maps are interchangeable.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class ReminderDefaults {
    public final List timed;
    public final List allDay;
    public final Map timedOverrides;
    public final Map allDayOverrides;

    public ReminderDefaults(List timedMinutes, List allDayMinutes, Map timedOverrides, Map allDayOverrides) {
        this.timed = timedMinutes;
        this.allDay = allDayMinutes;
        this.timedOverrides = timedOverrides;
        this.allDayOverrides = allDayOverrides;
    }

    /**
     * The all-day flag picks both the map and the fallback list, so an all-day event never reads
     * timed overrides.
     */
    public final List resolveDefaults(Long calendarId, boolean isAllDay) {
        IcsCalendarWriter notificationParser = MapParsers.calendarWriter;
        Map overrides = (Map) (isAllDay ? this.allDayOverrides : this.timedOverrides);
        List defaultMinutes = (List) (isAllDay ? this.allDay : this.timed);
        // Example: isAllDay is true, calendarId is 5 and allDayOverrides has key 5, so the list
        // mapped to 5 is returned. A null calendarId, or one with no entry in that map, returns
        // the all-day default list.
        return (calendarId != null && overrides.containsKey(calendarId)) ? (List) MapCapacity.getValue(calendarId, overrides) : defaultMinutes;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof ReminderDefaults)) {
            return false;
        }

        ReminderDefaults compareOutcome = (ReminderDefaults) other;
        if (!ResultParser.areEqual(this.timed, compareOutcome.timed)) {
            return false;
        }

        if (!ResultParser.areEqual(this.allDay, compareOutcome.allDay)) {
            return false;
        }

        if (!ResultParser.areEqual(this.timedOverrides, compareOutcome.timedOverrides)) {
            return false;
        }

        if (!ResultParser.areEqual(this.allDayOverrides, compareOutcome.allDayOverrides)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the four fields with multiplier 31 in the same order that equals compares them, so
        // equal instances hash alike.
        int timed = this.timed.hashCode() * 31;
        int withAllDay = HashUtils.mixList(this.allDay, timed, 31);
        int withTimedOverrides = (this.timedOverrides.hashCode() + withAllDay) * 31;
        return this.allDayOverrides.hashCode() + withTimedOverrides;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ReminderDefaults(timed=");
        sb.append(this.timed);
        sb.append(", allDay=");
        sb.append(this.allDay);
        sb.append(", timedOverrides=");
        sb.append(this.timedOverrides);
        sb.append(", allDayOverrides=");
        sb.append(this.allDayOverrides);
        sb.append(")");
        return sb.toString();
    }
}
