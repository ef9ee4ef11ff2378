/*
 * Stateless Serializable object whose shared instance is created once when the class loads.
 */
package unnamed;

import java.io.Serializable;

public final class SerializableInstance implements Serializable {
    public static final SerializableInstance INSTANCE;

    static {
        SerializableInstance instance = new SerializableInstance();
        INSTANCE = instance;
    }
}
