/*
 * Abstract base class whose constructor passes three nulls to ArgumentBase for its subclasses.
 */
package unnamed;

public abstract class NoArgBase extends ArgumentBase {

    protected NoArgBase() {
        super(null, null, null);
    }
}
