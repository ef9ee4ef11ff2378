/*
 * Lists the failure reasons a calendar import can report to its caller.
 */
package unnamed;

public enum CalendarImportError {
    PermissionRevoked,
    NoCalendarsConfigured,
    AllCalendarsHidden,
    NoImportTarget,
    ProviderUnavailable,
    EventNotFound,
    Unknown,
}
