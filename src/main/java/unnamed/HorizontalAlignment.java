/*
 * Wraps an int alignment value in an immutable value object, with a factory, int-based equality
 * and hashing, and a text form built by describe.
 */
package unnamed;

public final class HorizontalAlignment {
    public final int value;

    public HorizontalAlignment(int value) {
        this.value = value;
    }

    /**
     * Static so the same text can be built from a bare int without an instance; toString delegates
     * here.
     */
    public static String describe(int value) {
        return "Horizontal(value=" + value + ")";
    }

    public static final HorizontalAlignment of(int intValue) {
        return new HorizontalAlignment(intValue);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof HorizontalAlignment)) return false;
        else {
            return this.value == ((HorizontalAlignment) other).value;
        }
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        return describe(this.value);
    }
}
