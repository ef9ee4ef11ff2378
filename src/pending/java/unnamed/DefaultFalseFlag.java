/*
 * Supplies a default isValid that reports false for every implementer.
 */
package unnamed;

public interface DefaultFalseFlag extends ValidityCheck {
    @Override // unnamed.ValidityCheck
    default boolean isValid() {
        return false;
    }
}
