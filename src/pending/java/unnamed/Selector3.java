package unnamed;

public interface Selector3 {
    long computeFlag(ValueVector first, ValueVector second, ValueVector third);

    boolean isValid();

    ValueVector pick(long flag, ValueVector first, ValueVector second, ValueVector third);

    ValueVector pickOther(long flag, ValueVector first, ValueVector second, ValueVector third);

    /**
     * Computes the flag once and passes it to pick with the same three vectors.
     */
    default ValueVector select(ValueVector first, ValueVector second, ValueVector third) {
        return pick(computeFlag(first, second, third), first, second, third);
    }
}
