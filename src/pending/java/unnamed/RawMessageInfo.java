/*
 * Holds a message's raw schema data (its type instance, an encoded info string and an object
 * table) and decodes a flags value from the string's leading characters. syntaxKind reads two bits
 * of those flags.
 */
package unnamed;

public final class RawMessageInfo {
   public final MessageBase messageType;
   public final String encodedInfo;
   public final Object[] objects;
   public final int flags;

   public RawMessageInfo(LiteMessage messageType, String encodedInfo, Object[] objects) {
      super();
      this.messageType = messageType;
      this.encodedInfo = encodedInfo;
      this.objects = objects;
      // The flags are a variable-length value: chars at or above 0xD800 carry 13 bits each
      // and continue into the next char.
      char firstChar = encodedInfo.charAt(0);
      if (firstChar < '\ud800') {
         this.flags = firstChar;
         return;
      }

      // For chars 0xE001 then 0x0005, result starts at 1, the second char ends the loop, and flags
      // = 1 | 5 << 13 = 40961.
      int result = firstChar & 8191;
      int shift = 13;
      int position = 1;
      char positionChar;
      while (true) {
         int next = position + 1;
         positionChar = encodedInfo.charAt(position);
         if (positionChar < '\ud800') {
            break;
         }

         result |= (positionChar & 8191) << shift;
         shift += 13;
         position = next;
      }

      this.flags = result | positionChar << shift;
   }

   public final int syntaxKind() {
      // Bit value 1 set gives 1; otherwise bit value 4 gives 3, and neither gives 2. Flags 40961
      // have bit 1 set and give 1.
      return (this.flags & 1) != 0 ? 1 : ((this.flags & 4) == 4 ? 3 : 2);
   }
}
