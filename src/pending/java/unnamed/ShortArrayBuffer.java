/*
 * Growable short array builder in which size marks the used prefix and build returns a copy
 * trimmed to that size.
 */
package unnamed;

import java.util.Arrays;

public final class ShortArrayBuffer extends PrimitiveBuffer {
    public short[] values;
    public int size;

    @Override
    public final Object build() {
        return Arrays.copyOf(this.values, this.size);
    }

    @Override
    public final void ensureCapacity(final int required) {
        short[] values = this.values;
        // Growth takes the larger of double the length and the required count: length 8 needing 20
        // gives 20, and needing 10 gives 16.
        if (values.length < required) {
            final int doubled = values.length * 2;
            this.values = Arrays.copyOf(values, required < doubled ? doubled : required);
        }
    }

    @Override
    public final int position() {
        return this.size;
    }
}
