/*
 * A single-method interface mapping a ResultValue to an arbitrary result object.
 */
package unnamed;

public interface ResultTransform {
    Object transform(ResultValue resultValue);
}
