package unnamed;

/** Checks on an exported event that the iCalendar writers share. */
public final class EventChecks {
    private EventChecks() {}

    /** Whether the event repeats (has a non-blank rule). */
    public static boolean isRecurring(ExportedEvent event) {
        return event.rrule != null && !event.rrule.isBlank();
    }
}
