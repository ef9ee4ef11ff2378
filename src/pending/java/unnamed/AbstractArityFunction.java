/*
 * Base for lambdas that report a fixed arity of 2; the completion is passed on to the l03
 * superclass. toString uses the superclass rendering while f is non-null, and otherwise the text
 * from nx2.a.
 */
package unnamed;

public abstract class AbstractArityFunction extends l03 implements pa1 {
    public final int arity;

    public AbstractArityFunction(nc0 completion) {
        super(completion);
        this.arity = 2;
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final String toString() {
        if (this.f != null) {
            return super.toString();
        }
        mx2.a.getClass();
        return nx2.a(this);
    }
}
