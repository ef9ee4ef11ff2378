/*
 * Represents a named property with a signature on an owner class and no bound receiver, acting as
 * both reader and invoker. invoke forwards to get, while get and assign first check or reset the
 * accessor on the reflected target, then throw NullPointerException.
 */
package unnamed;

public class ReflectedProperty extends ReflectedPropertyBase implements PropertyReader, PropertyInvoker {
    public ReflectedProperty(Class owner, String name, String signature, int i) {
        super(NoReceiver.INSTANCE, owner, name, signature, i);
    }

    @Override
    public final ReflectedCallable reflect() {
        // Calling getClass throws NullPointerException when ReflectionFactories.DEFAULT is null;
        // otherwise this object is returned as its own reflected callable.
        ReflectionFactories.DEFAULT.getClass();
        return this;
    }

    @Override
    public Object get(Object obj) {
        checkAccessor();
        throw null;
    }

    @Override
    public final void checkAccessor() {
        ((ReflectedProperty) reflectedTarget()).checkAccessor();
    }

    @Override
    public final Object invoke(Object receiver) {
        return get(receiver);
    }

    public final void resetAccessor() {
        ((ReflectedProperty) reflectedTarget()).resetAccessor();
    }

    public void assign(Object obj, Object obj2) {
        resetAccessor();
        throw null;
    }
}
