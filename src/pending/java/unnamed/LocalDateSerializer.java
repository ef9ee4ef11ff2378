/*
 * Serializes CalendarDate as one string: serialize writes toString, and deserialize parses the
 * decoded string with LocalDateParser. A round trip works only if the parser accepts what toString
 * produces.
 */
package unnamed;

public final class LocalDateSerializer implements ValueSerializer {
    public static final LocalDateSerializer INSTANCE;
    public static final PrimitiveDescriptor descriptor;

    static {
        LocalDateSerializer instance = new LocalDateSerializer();
        INSTANCE = instance;
        descriptor = SerialDescriptors.newPrimitive("kotlinx.datetime.LocalDate");
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        return LocalDateParser.parse(CalendarDate.Companion, decoder.decodeString());
    }

    @Override
    public final Descriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object obj) {
        CalendarDate date = (CalendarDate) obj;
        date.getClass();
        encoder.encodeString(date.toString());
    }
}
