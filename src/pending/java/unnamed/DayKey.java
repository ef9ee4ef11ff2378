package unnamed;

public final class DayKey {
    public final CalendarDate date;

    public DayKey(CalendarDate calendarDate) {
        this.date = calendarDate;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DayKey)) {
            return false;
        }
        return this.date.equals(((DayKey) obj).date);
    }

    @Override
    public final int hashCode() {
        // Keep this in step with equals: dates that are equal must have equal value hashes.
        return this.date.value.hashCode();
    }

    @Override
    public final String toString() {
        return "Day(date=" + this.date + ")";
    }
}
