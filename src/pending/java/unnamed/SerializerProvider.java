/*
 * Returns SharedScope.INSTANCE as the serializer on every call.
 */
package unnamed;

public final class SerializerProvider {

    public final SerializerHandle serializer() {
        return SharedScope.INSTANCE;
    }
}
