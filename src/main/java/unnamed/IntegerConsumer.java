/*
 * Casts each accepted value to Integer and keeps nothing; any other type throws
 * ClassCastException.
 */
package unnamed;

import java.util.function.Consumer;

public final class IntegerConsumer implements Consumer {
    @Override
    public final void accept(final Object o) {
        final Integer value = (Integer)o;
    }
}
