/*
 * Describes a numeric field read from a FieldSource. It takes its name from the source, and bits
 * of defaultsMask decide whether the default value and formatter are dropped. The display width in
 * digits is derived from maxValue, and a maxValue of 1000 or more is rejected. The accessor
 * methods only return what the constructor fixed.
 */
package unnamed;

public final class NumericFieldSpec extends FieldSpec {
    public final FieldSource source;
    public final String name;
    public final Integer defaultValue;
    public final ValueFormatter formatter;
    public final int digits;

    public NumericFieldSpec(FieldSource source, int maxValue, ValueFormatter formatter, int defaultsMask) {
        super();
        source.name.getClass();
        this.source = source;
        this.name = source.name;
        // When bit 0x10 is set the default is null, and otherwise it is 0; bit 0x20 likewise drops
        // the formatter.
        this.defaultValue = (defaultsMask & 0x10) != 0 ? null : Integer.valueOf(0);
        this.formatter = (defaultsMask & 0x20) != 0 ? null : formatter;
        // For example, maxValue 9 gives 1 digit, 59 gives 2 and 999 gives 3, while any negative
        // value also gives 1.
        if (maxValue < 10) {
            this.digits = 1;
        } else if (maxValue < 100) {
            this.digits = 2;
        } else {
            if (maxValue >= 1000) {
                String message = "Max value " + maxValue + " is too large";
                StateErrors.throwIllegalArgument(message);
                throw null;
            }
            this.digits = 3;
        }
    }

    @Override
    public final FieldSource source() {
        return this.source;
    }

    @Override
    public final Object defaultValue() {
        return this.defaultValue;
    }

    @Override
    public final String name() {
        return this.name;
    }

    @Override
    public final ValueFormatter formatter() {
        return this.formatter;
    }
}
