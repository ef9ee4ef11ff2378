/*
 * Chain of modifier elements: test checks one element, apply folds a value through the chain, and
 * andThen joins two modifiers.
 */
package unnamed;

public interface UiModifier {

    Object apply(ContentLambda4 chain, Object value);

    boolean test(kotlin.jvm.functions.Function1 element);
}
