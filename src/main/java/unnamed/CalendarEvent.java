/*
 * Immutable value for one calendar event occurrence: an event id, its begin time in milliseconds
 * and its LocalDate day. Equality, hashing and toString all cover the same three fields.
 */
package unnamed;

import kotlinx.datetime.LocalDate;

public final class CalendarEvent {
    public final long eventId;
    public final long beginMillis;
    public final LocalDate day;

    public CalendarEvent(long eventId, long beginMillis, LocalDate day) {
        // getClass throws NullPointerException when day is null, so every instance has a non-null
        // day, which hashCode and equals rely on.
        day.getClass();
        this.eventId = eventId;
        this.beginMillis = beginMillis;
        this.day = day;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CalendarEvent)) {
            return false;
        }
        CalendarEvent calendarEvent = (CalendarEvent) obj;
        // Equal only when id, begin time and day all match, so the same id on another day or at
        // another time is a different value.
        return this.eventId == calendarEvent.eventId && this.beginMillis == calendarEvent.beginMillis && Objects2.equal(this.day, calendarEvent.day);
    }

    public final int hashCode() {
        // The hash folds in the id, the begin time and the day, matching the fields
        // equals compares.
        return this.day.hashCode() + HashMixer.mix(this.beginMillis, Long.hashCode(this.eventId) * 31, 31);
    }

    public final String toString() {
        return HashMixer.startString(this.eventId, "Event(eventId=", ", beginMillis=").append(this.beginMillis).append(", day=").append(this.day).append(")").toString();
    }
}
