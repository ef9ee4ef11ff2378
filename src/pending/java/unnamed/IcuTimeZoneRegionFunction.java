/*
 * A function-reference object for CalendarComposeKt.icuTimeZoneRegion: invoking it casts the
 * argument to a String zone id and returns that function's result.
 */
package unnamed;

public final class IcuTimeZoneRegionFunction extends FunctionReference implements Function1 {
   /**
    * A shared instance of arity 1; casting a non-String argument throws ClassCastException in
    * invoke.
    */
   public static final IcuTimeZoneRegionFunction ICU_REGION_FUNCTION = new IcuTimeZoneRegionFunction(1, CalendarComposeKt.class, "icuTimeZoneRegion", "icuTimeZoneRegion(Ljava/lang/String;)Ljava/lang/String;", 1);

   @Override
   public final Object invoke(Object o) {
      String zoneId = (String) o;
      return CalendarComposeKt.icuTimeZoneRegion(zoneId);
   }

   public IcuTimeZoneRegionFunction(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }
}
