package unnamed;

/** R8-outlined hash folding of generated data-class hashCode: (acc + hash(value)) * m. */
public final class jo1 {
    private jo1() {
    }

    public static int c(long value, int acc, int m) { return (acc + Long.hashCode(value)) * m; }

    public static int b(int acc, int m, boolean value) { return (acc + Boolean.hashCode(value)) * m; }

    /** a + b + c. */
    public static String l(String a, String b, String c) { return a + b + c; }

    /** prefix + value. */
    public static String i(int value, String prefix) { return prefix + value; }
}
