/*
 * Holds an event id, calendar id, attribute map and time-zone modifier, and returns them through
 * the SizedProvider getters; alarmType is stored with them, but no getter returns it.
 */
package unnamed;

import java.util.Map;

public final class ReadyEvent implements SizedProvider {
   public final byte alarmType;
   public final int eventId;
   public final int calendarId;
   public final Map attributes;
   public final ContentModifier timeZone;

   /**
    * Arguments are stored as given, with no null checks, and alarmType comes last here although it
    * is the first field.
    */
   public ReadyEvent(int eventId, int calendarId, Map attributes, ContentModifier timeZone, byte alarmType) {
      this.alarmType = alarmType;
      this.eventId = eventId;
      this.calendarId = calendarId;
      this.attributes = attributes;
      this.timeZone = timeZone;
   }

   @Override
   public final int getEventId() {
      byte type = this.alarmType;
      return this.eventId;
   }

   @Override
   public final int getCalendarId() {
      byte type = this.alarmType;
      return this.calendarId;
   }

   @Override
   public final Map getAttributes() {
      byte type = this.alarmType;
      return this.attributes;
   }

   @Override
   public final ContentModifier getTimeZone() {
      byte type = this.alarmType;
      return this.timeZone;
   }

   @Override
   public final void clear() {
      byte type = this.alarmType;
   }

   private final void release() {
   }

   private final void reset() {
   }
}
