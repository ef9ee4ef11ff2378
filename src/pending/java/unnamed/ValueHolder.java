/*
 * Keeps a ValueSource, but getValue ignores it and always returns the shared DEFAULT_VALUE token.
 */
package unnamed;

public final class ValueHolder extends Entity implements KeyedNode {
    public static final KindToken DEFAULT_VALUE = new KindToken((byte) 11);
    public final ValueSource source;

    @Override
    public final Object getValue() {
        return DEFAULT_VALUE;
    }

    public ValueHolder(ValueSource source2) {
        this.source = source2;
    }
}
