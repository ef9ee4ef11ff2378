/*
 * Hands out the shared SectionSerializer instance; each call returns the same object.
 */
package unnamed;

public final class SettingsSectionSerializer {
    public final SerializerHandle serializer() {
        return SectionSerializer.INSTANCE;
    }
}
