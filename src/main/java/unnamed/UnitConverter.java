/*
 * Declares a precision and a pair of long-to-long conversions in opposite directions.
 */
package unnamed;

public interface UnitConverter {
    int getPrecision();

    long toExpanded(long value);

    long toCompact(long value);
}
