/*
 * Lazy value that runs its initializer on the first getValue, caches the result, and then drops
 * the initializer. No locking is done, so concurrent first calls may each run the initializer.
 */
package unnamed;

import java.io.Serializable;

public final class UnsafeLazy implements LazyValue, Serializable {

    public ContentSlot initializer;
    public Object value;

    @Override
    public final Object getValue() {
        Object a = value;
        // UninitializedValue.INSTANCE marks that no value has been computed; any other value,
        // including null, is returned as it is.
        if(a == UninitializedValue.INSTANCE) {
            final ContentSlot initializer = this.initializer;
            initializer.getClass();
            a = initializer.invoke();
            value = a;
            this.initializer = null;
        }
        return a;
    }

    @Override
    public final String toString() {
        // toString does not trigger initialization. Before the first getValue it returns a fixed
        // message.
        if (value != UninitializedValue.INSTANCE) {
            return String.valueOf(getValue());
        }
        return "Lazy value not initialized yet.";
    }

}
