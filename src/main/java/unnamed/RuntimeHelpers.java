package unnamed;

/**
 * Holder of the hash steps of Kotlin's generated hashCode (R8-merged): each adds a value's hash to
 * the running result and multiplies by 31.
 */
public final class RuntimeHelpers {
    public static int addBooleanHash(int result, int multiplier, boolean value) {
        return (result + Boolean.hashCode(value)) * multiplier;
    }

    public static int addHash(Object value, int result, int multiplier) {
        return ((value == null ? 0 : value.hashCode()) + result) * multiplier;
    }

    public static int addIntHash(int value, int result, int multiplier) {
        return (Integer.hashCode(value) + result) * multiplier;
    }

    private RuntimeHelpers() {}
}
