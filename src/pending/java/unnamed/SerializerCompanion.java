/*
 * Returns the shared SerializerImpl.INSTANCE on every call.
 */
package unnamed;

public final class SerializerCompanion {
    public final Serializer serializer() {
        return SerializerImpl.INSTANCE;
    }
}
