/*
 * Stateless accessor for the shared serializer.
 */
package unnamed;

public final class SerializerHolder {
    public final ValueSerializer serializer() {
        // Each call returns the same SerializerInstances.instance.
        return SerializerInstances.instance;
    }
}
