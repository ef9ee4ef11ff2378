/*
 * Wraps a long that packs a float in its low 32 bits and a unit index above them, and renders it
 * as text according to the unit. unitTypeOf picks one of three UnitType entries by that index,
 * while equality and hashing use the whole packed long.
 */
package unnamed;

public final class TextUnit {
   /**
    * Indexed by the packed unit index, so an index above 2 throws ArrayIndexOutOfBoundsException
    * in unitTypeOf.
    */
   public static final UnitType[] unitTypes = {new UnitType(0L), new UnitType(4294967296L), new UnitType(8589934592L)};
   public static final long UNSPECIFIED = TextUnitPacking.pack(Float.NaN, 0L);
   public final long packedValue;

   public TextUnit(long packedValue) {
      super();
      this.packedValue = packedValue;
   }

   public static final boolean areEqual(long value, long other) {
      return value == other;
   }

   // The unit type index is stored in bits 32..39 of the packed value.
   public static final long unitTypeOf(long value) {
      return unitTypes[(int) ((value & 1095216660480L) >>> 32)].type;
   }

   public static final float getValue(long value) {
      // The low 32 bits are read back as float bits.
      return Float.intBitsToFloat((int) (value & 4294967295L));
   }

   public static String asString(long value) {
      // The packed value 0x1_3F800000 has unit index 1 and the float bits of 1.0, so it prints
      // "1.0.sp".
      long unitType = unitTypeOf(value);
      if (UnitType.isSame(unitType, 0L)) {
         return "Unspecified";
      }
      if (UnitType.isSame(unitType, 4294967296L)) {
         return getValue(value) + ".sp";
      }
      if (UnitType.isSame(unitType, 8589934592L)) {
         return getValue(value) + ".em";
      }
      return "Invalid";
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof TextUnit) {
         long otherValue = ((TextUnit) other).packedValue;
         // Raw longs are compared, so two NaN values with identical bits are equal.
         if (this.packedValue == otherValue) {
            return true;
         }
      }
      return false;
   }

   @Override
   public final int hashCode() {
      return Long.hashCode(this.packedValue);
   }

   @Override
   public final String toString() {
      return asString(this.packedValue);
   }
}
