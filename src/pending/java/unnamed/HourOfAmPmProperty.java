/*
 * Reads and writes the hourOfAmPm property of a TimeFieldHolder through its getter and setter, so
 * ReflectedProperty code can handle it generically; a receiver of another type fails with
 * ClassCastException.
 */
package unnamed;

public final class HourOfAmPmProperty extends ReflectedProperty {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        new HourOfAmPmProperty(TimeFieldHolder.class, "hourOfAmPm", "getHourOfAmPm()Ljava/lang/Integer;", 0);
    }

    public HourOfAmPmProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object receiver) {
        return ((TimeFieldHolder) receiver).getHourOfAmPm();
    }

    @Override
    public final void assign(Object receiver, Object value) {
        ((TimeFieldHolder) receiver).setHourOfAmPm((Integer) value);
    }
}
