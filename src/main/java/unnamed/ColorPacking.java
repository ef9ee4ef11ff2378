/*
 * Takes the c or a value from EventTones.of(value, first, second), converts it to long and shifts
 * it into the high 32 bits, leaving the low 32 bits zero.
 */
package unnamed;

public abstract class ColorPacking {

    public static final long packedCoordinateC(int value, boolean first, boolean second) {
        return ((long) EventTones.of(value, first, second).c) << 32;
    }

    public static final long packedCoordinateA(int value, boolean first, boolean second) {
        return ((long) EventTones.of(value, first, second).a) << 32;
    }

}
