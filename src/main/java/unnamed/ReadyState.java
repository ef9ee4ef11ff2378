/*
 * Immutable snapshot of a countdown screen whose data is ready: the settings, an optional event,
 * the current instant and date, the 24-hour and soften flags, and an optional widget id. Equality,
 * hashing and the text form each cover all seven fields, so two snapshots built from equal values
 * compare equal and hash alike.
 */
package unnamed;

import kotlinx.datetime.Instant;
import kotlinx.datetime.LocalDate;

public final class ReadyState implements CountdownUiState {
   public final CountdownSettings options;
   public final CountdownEvent event;
   public final Instant now;
   public final LocalDate today;
   public final boolean is24Hour;
   public final boolean soften;
   public final Integer appWidgetId;

   public ReadyState(CountdownSettings options, CountdownEvent event, Instant now, LocalDate today, boolean is24Hour, boolean soften, Integer appWidgetId) {
      // getClass on options and now throws NullPointerException at once when either is null;
      // event, today and appWidgetId are stored without a check.
      options.getClass();
      now.getClass();
      this.options = options;
      this.event = event;
      this.now = now;
      this.today = today;
      this.is24Hour = is24Hour;
      this.soften = soften;
      this.appWidgetId = appWidgetId;
   }

   @Override
   public final boolean equals(Object other) {
      if(this != other) {
         if(other instanceof ReadyState) {
            ReadyState state = (ReadyState)other;
            // today is compared through its own equals, and hashCode also calls it directly, so
            // both need a non-null today.
            if(!PredicateOps.areEqual(this.options, state.options) || !PredicateOps.areEqual(this.event, state.event) || !PredicateOps.areEqual(this.now, state.now) || !this.today.equals(state.today) || this.is24Hour != state.is24Hour || this.soften != state.soften || !PredicateOps.areEqual(this.appWidgetId, state.appWidgetId)) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      int hash = this.options.hashCode() * 31;
      CountdownEvent event = this.event;
      // A null event adds 0 here, and a null appWidgetId adds 0 below.
      int partHash = event == null ? 0 : event.hashCode();
      hash = ((hash + partHash) * 31 + this.now.hashCode()) * 31;
      int todayHash = this.today.hashCode();
      hash = ResourceFormatter.combine(ResourceFormatter.combine((hash + todayHash) * 31, 31, this.is24Hour), 31, this.soften);
      Integer widgetId = this.appWidgetId;
      if(widgetId != null) {
         partHash = widgetId.hashCode();
      } else {
         partHash = 0;
      }

      return hash + partHash;
   }

   @Override
   public final String toString() {
      return "Ready(options=" + this.options + ", event=" + this.event + ", now=" + this.now + ", today=" + this.today + ", is24Hour=" + this.is24Hour + ", soften=" + this.soften + ", appWidgetId=" + this.appWidgetId + ")";
   }
}
