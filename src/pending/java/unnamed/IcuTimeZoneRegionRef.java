/*
 * A function object for CalendarComposeKt.icuTimeZoneRegion, shared through INSTANCE. It casts its
 * single argument to String and returns whatever that call returns.
 */
package unnamed;

public final class IcuTimeZoneRegionRef extends FunctionRef implements Transform {
    public static final IcuTimeZoneRegionRef INSTANCE = new IcuTimeZoneRegionRef(1, CalendarComposeKt.class, "icuTimeZoneRegion", "icuTimeZoneRegion(Ljava/lang/String;)Ljava/lang/String;", 1);

    public IcuTimeZoneRegionRef(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        return CalendarComposeKt.icuTimeZoneRegion(str);
    }
}
