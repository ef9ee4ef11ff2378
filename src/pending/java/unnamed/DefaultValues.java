/*
 * Shared constant defaults: a NaN point, a default range, a packed scale and a threshold spec
 * built from that scale.
 */
package unnamed;

public abstract class DefaultValues {

    public static final FloatPoint NAN_POINT = new FloatPoint(Float.NaN, Float.NaN);
    public static final MeasureScope2 DEFAULT_RANGE;
    public static final long DEFAULT_SCALE;
    public static final ThresholdSpec DEFAULT_SPEC;

    static {
        ByteLiteral byteLiteral = new ByteLiteral((byte) 18);
        ByteLiteral byteLiteral2 = new ByteLiteral((byte) 19);
        DEFAULT_RANGE = new MeasureScope2(byteLiteral, byteLiteral2);
        // Two 0.01f values packed into one long.
        DEFAULT_SCALE = (long) Float.floatToRawIntBits(0.01f) << 32 | Float.floatToRawIntBits(0.01f) & 4294967295L;
        DEFAULT_SPEC = new ThresholdSpec(new FloatSpec(DEFAULT_SCALE));
    }
}
