/*
 * Three view kinds; ordinal() gives 0, 1 and 2 in declaration order.
 */
package unnamed;

public enum ViewMode {
    Month,
    Timeline,
    Agenda
}
