/*
 * Dispatches a bound method reference by kind. The one-argument invoke calls the parser, decoder
 * or serializer held as receiver and returns its result. The two-argument invoke throws for every
 * kind.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Bound method references (R8-merged): the kind picks the method called on the receiver.
 */
public final class MethodRef extends FunctionReferenceImpl implements Function1, Function2 {
    private final byte kind;

    public MethodRef(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object p1) {
        switch (kind) {
            case 19:
                // Kind 19 needs a String argument, and anything else fails the cast.
                return ((FixedTimeReminderParser) this.receiver).parse((String) p1);
            case 20:
                return ((DefaultCalendarRefDecoder) this.receiver).decode((String) p1);
            case 21:
                return ((ReminderOverrideSerializer) this.receiver).serialize((java.util.Map) p1);
            default:
                throw new IllegalStateException("MethodRef kind " + kind + " takes two arguments");
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Such a reference can only be used through the one-argument invoke.
        switch (kind) {
            default:
                throw new IllegalStateException("MethodRef kind " + kind + " takes one argument");
        }
    }
}
