/*
 * Converts whole-number dimensions to pixels with a chosen rounding, and pixels back.
 */
package unnamed;

public interface IntDimensionConverter {
    int toPxCeil(int dimen);

    int toPxFloor(int dimen);

    int toPxRound(int dimen);

    int toDpInt(int pixels);
}
