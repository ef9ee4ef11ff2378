/*
 * Kinds of non-fatal problems an import can report, from skipped events to repaired recurrence
 * rules.
 */
package unnamed;

public enum ImportWarning {
    ModifiedOccurrenceSkipped,
    EventWithoutStartSkipped,
    AttendeesIgnored,
    UnknownTimezone,
    TasksImportedAsEvents,
    RecurrenceRuleRepaired;

    private ImportWarning() {
    }
}
