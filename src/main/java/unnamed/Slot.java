package unnamed;

/**
 * One cell of a month-widget lane (CalendarGridLayout's columns, header and overflow rows): what it
 * shows (an event, a CellContent, an overflow count, or null for an empty cell) and how many day
 * columns it spans (1 to 7).
 */
public final class Slot {
    public final Object item;
    public final int span;

    public Slot(Object item, int span) {
        this.item = item;
        this.span = span;
    }
}
