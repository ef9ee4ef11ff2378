/*
 * Value holding two ints, day and night, for DayNight. Two pairs are equal only when both fields
 * match, and toString prints them as DayNight(day=…, night=…).
 */
package unnamed;

public final class DayNightPair implements DayNight {

   public final int day;

   public final int night;

   public DayNightPair(int day, int night) {
      this.day = day;
      this.night = night;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof DayNightPair)) {
         return false;
      } else {
         DayNightPair pair = (DayNightPair)other;
         if(this.day != pair.day) {
            return false;
         } else {
            return this.night == pair.night;
         }
      }
   }

   @Override
   public int hashCode() {
      // Integer.hashCode returns the int itself, so day 2, night 5 gives 5 + 2 * 31 = 67.
      return Integer.hashCode(this.night) + Integer.hashCode(this.day) * 31;
   }

   @Override
   public String toString() {
      return HashMixer.concat("DayNight(day=", this.day, ", night=", this.night, ")");
   }
}
