/*
 * Value type for one occurrence of a calendar event: its event and calendar ids, begin and end
 * times in milliseconds, title, optional location and all-day flag. getStart, getEnd and getAllDay
 * expose the times and the flag. occurrenceKey combines the event id with the begin time, so two
 * occurrences of the same event get different keys. equals and hashCode use all seven fields, so
 * two instances are equal only when every field agrees.
 */
package unnamed;

public final class ReminderEventInstance {
    public final long eventId;
    public final long calendarId;
    public final long beginMillis;
    public final long endMillis;
    /**
     * Dereferenced directly by equals, so it must be non-null; a null title throws
     * NullPointerException when compared.
     */
    public final String title;
    /**
     * May be null; equals compares it null-safely and hashCode counts null as 0.
     */
    public final String location;
    public final boolean isAllDay;

    public ReminderEventInstance(long eventId, long calendarId, long beginMillis, long endMillis, String title, String location, boolean isAllDay) {
        this.eventId = eventId;
        this.calendarId = calendarId;
        this.beginMillis = beginMillis;
        this.endMillis = endMillis;
        this.title = title;
        this.location = location;
        this.isAllDay = isAllDay;
    }

    public final long getStart() {
        return this.beginMillis;
    }

    public final long getEnd() {
        return this.endMillis;
    }

    public final boolean getAllDay() {
        return this.isAllDay;
    }

    /** Key of this occurrence (event id and begin), as ReminderAlert.occurrenceKey gives it. */
    public final long occurrenceKey() {
        return ReminderAlert.occurrenceKeyOf(this.eventId, this.beginMillis);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof ReminderEventInstance)) {
            return false;
        }

        ReminderEventInstance compareEntry = (ReminderEventInstance) other;
        if (this.eventId != compareEntry.eventId) {
            return false;
        }

        if (this.calendarId != compareEntry.calendarId) {
            return false;
        }

        if (this.beginMillis != compareEntry.beginMillis) {
            return false;
        }

        if (this.endMillis != compareEntry.endMillis) {
            return false;
        }

        if (!this.title.equals(compareEntry.title)) {
            return false;
        }

        if (!ResultParser.areEqual(this.location, compareEntry.location)) {
            return false;
        }

        if (this.isAllDay != compareEntry.isAllDay) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from the event id and folds each later field in with 31, in the same order that
        // equals checks them.
        int hash = Long.hashCode(this.eventId) * 31;
        int withCalendar = HashUtils.mixLong(this.calendarId, hash, 31);
        int withBegin = HashUtils.mixLong(this.beginMillis, withCalendar, 31);
        int withEnd = HashUtils.mixLong(this.endMillis, withBegin, 31);
        int withTitle = HashUtils.mixString(this.title, withEnd, 31);
        String location = this.location;
        // Handled inline because location is the only nullable field; a null location adds 0
        // before the multiply.
        int withLocation = (withTitle + (location == null ? 0 : location.hashCode())) * 31;
        return Boolean.hashCode(this.isAllDay) + withLocation;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ReminderEventInstance(eventId=");
        sb.append(this.eventId);
        sb.append(", calendarId=");
        sb.append(this.calendarId);
        sb.append(", beginMillis=");
        sb.append(this.beginMillis);
        sb.append(", endMillis=");
        sb.append(this.endMillis);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", location=");
        sb.append(this.location);
        sb.append(", isAllDay=");
        sb.append(this.isAllDay);
        sb.append(")");
        return sb.toString();
    }
}
