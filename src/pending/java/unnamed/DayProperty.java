/*
 * Singleton property handle for the day of a DateFields object: get reads getDay, and assign casts
 * the new value to Integer before setDay.
 */
package unnamed;

public final class DayProperty extends ReflectedProperty {
    public static final DayProperty DAY = new DayProperty(DateFields.class, "day", "getDay()Ljava/lang/Integer;", 0);

    @Override
    public final Object get(Object obj) {
        return ((DateFields)obj).getDay();
    }

    /**
     * Any value that isn't an Integer throws ClassCastException here.
     */
    @Override
    public final void assign(Object obj, Object obj2) {
        ((DateFields)obj).setDay((Integer)obj2);
    }

    public DayProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
