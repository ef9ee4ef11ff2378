/*
 * Carries the LocalDate that ends a recurrence, as one RecurrenceEnd variant whose toString prints
 * it as Until(date=...).
 */
package unnamed;

import kotlinx.datetime.LocalDate;

public final class UntilRule implements RecurrenceEnd {
   /**
    * equals and hashCode call methods on this field, so a null date makes them throw
    * NullPointerException.
    */
   public final LocalDate date;

   public UntilRule(LocalDate date) {
      super();
      this.date = date;
   }

   /**
    * Equal exactly when the dates are equal; hashCode is the date's.
    */
   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof UntilRule) {
            UntilRule rule = (UntilRule) other;
            if (this.date.equals(rule.date)) {
               return true;
            }
         }
         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      return this.date.hashCode();
   }

   @Override
   public final String toString() {
      return "Until(date=" + this.date + ')';
   }
}
