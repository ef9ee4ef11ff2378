/*
 * Passes its er1 parent to the ar1 constructor and adds no behaviour.
 */
package unnamed;

public final class ElevatedContentLayer extends ar1 {
    public ElevatedContentLayer(er1 parent) {
        super(parent);
    }
}
