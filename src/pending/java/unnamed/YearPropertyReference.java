/*
 * A mutable property reference to DateParts.year, shared as INSTANCE; get reads the year and m
 * writes it on the object passed in.
 */
package unnamed;

public final class YearPropertyReference extends pc2 {
    public static final YearPropertyReference INSTANCE = new YearPropertyReference(DateParts.class, "year", "getYear()Ljava/lang/Integer;", 0);

    @Override
    public final Object get(Object obj) {
        // Both accessors cast obj to DateParts, so any other type throws ClassCastException.
        return ((DateParts) obj).getYear();
    }

    @Override
    public final void m(Object obj, Integer year) {
        ((DateParts) obj).setYear(year);
    }

    public YearPropertyReference(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
