/*
 * Serializer for single characters: decoding reads one char and boxes it, encoding unboxes a
 * Character and writes it, and both share one primitive descriptor.
 */
package unnamed;

public final class CharSerializer implements Serializer {
   public static final CharSerializer INSTANCE = new CharSerializer();
   public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Char", PrimitiveKinds.CHAR);

   @Override
   public final Object deserialize(ValueDecoder decoder) {
      char value = decoder.decodeChar();
      return Character.valueOf(value);
   }

   @Override
   public final TypeDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(ValueEncoder encoder, Object value) {
      // The cast throws ClassCastException when value is not a Character.
      char character = ((Character) value).charValue();
      encoder.encodeChar(character);
   }
}
