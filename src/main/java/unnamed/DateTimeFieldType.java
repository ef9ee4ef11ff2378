/*
 * Names the date and time fields of a start and an end.
 */
package unnamed;

public enum DateTimeFieldType {
    StartDate,
    StartTime,
    EndDate,
    EndTime
}
