/*
 * Wraps one int weight in an immutable value object whose equality and hash depend only on that
 * int.
 */
package unnamed;

public final class FontWeight {
    public final int value;

    public FontWeight(int value) {
        this.value = value;
    }

    public boolean equals(Object other) {
        // Null and any other type compare unequal.
        if (!(other instanceof FontWeight)) return false;
        else {
            return this.value == ((FontWeight) other).value;
        }
    }

    public int hashCode() {
        return Integer.hashCode(this.value);
    }

    public String toString() {
        return "FontWeight(value=" + this.value + ")";
    }
}
