/*
 * Supplies one shared primitive type descriptor named for kotlinx.datetime.LocalDateTime. It is
 * built once when the class loads, and every getDescriptor call returns that same instance.
 */
package unnamed;

public final class LocalDateTimeSerializer implements DescriptorProvider {
    public static final LocalDateTimeSerializer INSTANCE = new LocalDateTimeSerializer();
    public static final PrimitiveTypeDescriptor descriptor = RuntimeHelpers.primitiveDescriptor("kotlinx.datetime.LocalDateTime");

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }
}
