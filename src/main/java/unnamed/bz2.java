package unnamed;

/** R8-merged static holder: Kotlin's outlined throw helpers (message built from the parts, then thrown). */
public final class bz2 {
    private bz2() {}

    /** error(a + b + c + d + e). */
    public static void i(Object a, Object b, Object c, Object d, Object e) {
        throw new IllegalStateException(String.valueOf(a) + b + c + d + e);
    }

    /** require(false) { prefix + value }. */
    public static void k(Object value, String prefix) { throw new IllegalArgumentException(prefix + value); }

    /** error(prefix + value). */
    public static void m(Object value, String prefix) { throw new IllegalStateException(prefix + value); }
}
