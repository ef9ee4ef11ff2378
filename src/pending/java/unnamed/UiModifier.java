/*
 * Chain of modifier elements: test checks one element, apply folds a value through the chain, and
 * andThen joins two modifiers.
 */
package unnamed;

public interface UiModifier {
    boolean test(ContentModifier element);

    /**
     * Chains {@code next} after this modifier; returns this one unchanged when {@code next} is the empty modifier.
     */
    default UiModifier andThen(final UiModifier next) {
        if (next == EmptyModifier2.INSTANCE) {
            return this;
        }
        return new ChainedModifier(this, next);
    }

    Object apply(ContentLambda4 chain, Object value);
}
