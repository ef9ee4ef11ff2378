/*
 * Single-argument adapter that casts its argument to ContextValue, passes it to the bound
 * receiver's accept and returns Unit.a.
 */
package unnamed;

public final class ContextSetter extends FunctionAdapter implements Transform {
    @Override
    public final Object invoke(Object o) {
        ContextValue value = (ContextValue) o;
        ((ValueSink) this.receiver).accept(value);
        return Unit.a;
    }

    public ContextSetter(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, flags, owner, receiver, name, signature);
    }
}
