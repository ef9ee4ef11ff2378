package unnamed;

/**
 * How a simple recurrence ends (SimpleRecurrence.end): on a date (UntilRule) or after a number of
 * occurrences (CountRule); null: never.
 */
public interface RecurrenceEnd {
}
