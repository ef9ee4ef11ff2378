package unnamed;

/**
 * Value describing one reminder alert. Times are epoch milliseconds, title must be non-null, and
 * location may be null.
 */
public final class ReminderAlert {
   public final long key;
   public final long eventId;
   public final long calendarId;
   public final long beginMillis;
   public final long endMillis;
   public final String title;
   public final String location;
   public final boolean isAllDay;

   public ReminderAlert(long key, long eventId, long calendarId, long beginMillis, long endMillis, String title, String location, boolean isAllDay) {
      this.key = key;
      this.eventId = eventId;
      this.calendarId = calendarId;
      this.beginMillis = beginMillis;
      this.endMillis = endMillis;
      this.title = title;
      this.location = location;
      this.isAllDay = isAllDay;
   }

   /** The reminder's own key (one per event occurrence and lead time). */
   public final long getId() {
      return this.key;
   }

   /** The key under which intents and extras carry this reminder (alert_key). */
   public final long getAlertKey() {
      return this.key;
   }

   public final long getBegin() {
      return this.beginMillis;
   }

   public final long getEnd() {
      return this.endMillis;
   }

   public final boolean getAllDay() {
      return this.isAllDay;
   }

   /**
    * Key of the event occurrence (event id and begin) this reminder belongs to: the tray tag of its
    * notification, shared by the reminders of one occurrence, so a later one replaces an earlier.
    */
   public final long occurrenceKey() {
      return occurrenceKeyOf(this.eventId, this.beginMillis);
   }

   /** Tray id of the occurrence: one SHOW alarm per occurrence, so a new snooze replaces the last. */
   public final int trayId() {
      return Long.hashCode(occurrenceKey());
   }

   public static long occurrenceKeyOf(long eventId, long beginMillis) {
      return eventId * 31L + beginMillis;
   }

   /** Key of one reminder: its occurrence and its lead time in minutes. */
   public static long reminderKeyOf(long eventId, long beginMillis, int minutes) {
      return occurrenceKeyOf(eventId, beginMillis) * 31L + minutes;
   }

   @Override
   public final boolean equals(Object other) {
      if(this != other) {
         if(other instanceof ReminderAlert) {
            ReminderAlert alert = (ReminderAlert)other;
            // title is compared with a direct call, so a null title throws here. location is
            // compared null-safely.
            if(this.key != alert.key || this.eventId != alert.eventId || this.calendarId != alert.calendarId || this.beginMillis != alert.beginMillis || this.endMillis != alert.endMillis || !this.title.equals(alert.title) || !PredicateOps.areEqual(this.location, alert.location) || this.isAllDay != alert.isAllDay) {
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
      // Mixes the same eight fields that equals compares, using multiplier 31. A change to either
      // method needs the matching change in the other.
      int hash = Long.hashCode(this.key) * 31;
      hash = HashMixer.mixLong(this.eventId, hash, 31);
      hash = HashMixer.mixLong(this.calendarId, hash, 31);
      hash = HashMixer.mixLong(this.beginMillis, hash, 31);
      hash = HashMixer.mixString(HashMixer.mixLong(this.endMillis, hash, 31), 31, this.title);
      String location = this.location;
      int locationHash;
      // A null location contributes 0, so it stays consistent with null-safe equality.
      if(location == null) {
         locationHash = 0;
      } else {
         locationHash = location.hashCode();
      }

      hash = (hash + locationHash) * 31;
      int allDayHash = Boolean.hashCode(this.isAllDay);
      return allDayHash + hash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = HashMixer.startBuilder(this.key, "ReminderAlert(key=", ", eventId=");
      builder.append(this.eventId);
      builder.append(", calendarId=");
      builder.append(this.calendarId);
      builder.append(", beginMillis=");
      builder.append(this.beginMillis);
      builder.append(", endMillis=");
      builder.append(this.endMillis);
      builder.append(", title=");
      ResourceFormatter.appendFields(builder, this.title, ", location=", this.location, ", isAllDay=");
      return ResourceFormatter.appendLast(builder, this.isAllDay, ")");
   }
}
