/*
 * Gathers slider size and animation constants, each copied from a field of qf3 when the class
 * initializes.
 */
package unnamed;

public abstract class SliderDefaults {
    public static final r23 trackHeight = qf3.d;
    public static final r23 thumbRadius = qf3.h;
    public static final r23 tickSize = qf3.g;
    public static final r23 thumbWidth = qf3.e;
    public static final r23 trackThickness = qf3.f;
    public static final r23 activeTrack = qf3.b;
    public static final r23 inactiveTrack = qf3.c;
    public static final r23 thumbElevation = qf3.a;
    public static final iq0 sliderSpring = qf3.i;

    static {
        // Checks that the percent 100 lies in [0, 100] and reports through mj1.a if it does not.
        if (100.0F < 0.0F || 100.0F > 100.0F) {
            mj1.a("The percent should be in the range of [0, 100]");
        }
    }
}
