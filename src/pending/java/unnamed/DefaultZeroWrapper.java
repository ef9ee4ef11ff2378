/*
 * Always passes 0 to ValueWrapper; the constructor argument is not used.
 */
package unnamed;

public final class DefaultZeroWrapper extends ValueWrapper {

    public DefaultZeroWrapper(Object obj) {
        super(0);
    }
}
