package unnamed;

public final class UntilRule implements RecurrenceRule {
   public final CalendarDay date;

   public UntilRule(CalendarDay date) {
      super();
      this.date = date;
   }

   /**
    * Equal exactly when the dates are equal. hashCode uses date.value, so the two stay consistent
    * only if the date's equality rests on that value.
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
      return this.date.value.hashCode();
   }

   @Override
   public final String toString() {
      return "Until(date=" + this.date + ')';
   }
}
