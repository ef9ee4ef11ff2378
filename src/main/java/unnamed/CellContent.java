package unnamed;

/** What a header-lane cell of the month widget shows: an event (EventContent) or "+N more" (OverflowContent). */
public interface CellContent {
}
