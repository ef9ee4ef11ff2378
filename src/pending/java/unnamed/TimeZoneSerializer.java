/*
 * Keeps one shared serializer instance and a primitive descriptor named
 * "kotlinx.datetime.TimeZone", which getDescriptor returns.
 */
package unnamed;

public final class TimeZoneSerializer implements Serializer {
    public static final TimeZoneSerializer INSTANCE = new TimeZoneSerializer();
    public static final PrimitiveDescriptor descriptor = Descriptors.createPrimitive("kotlinx.datetime.TimeZone");

    @Override
    public final IconElement getDescriptor() {
        return descriptor;
    }
}
