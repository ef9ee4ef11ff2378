/*
 * Callback that returns an int measure for an index and a position, given a MeasureContext.
 */
package unnamed;

public interface IntMeasure {
    int measure(int index, int pos,
                MeasureContext params);
}
