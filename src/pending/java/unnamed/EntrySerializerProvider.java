/*
 * Hands out the single GeneratedEntrySerializer instance as the ValueSerializer for entries.
 */
package unnamed;

public final class EntrySerializerProvider {

    public final ValueSerializer serializer() {
        return GeneratedEntrySerializer.INSTANCE;
    }

}
