/*
 * Wraps a one-argument function and a fixed EventEntry receiver as a no-argument function: invoke
 * passes the stored receiver to the stored block and returns the Unit instance. The kind byte
 * picks a switch branch, but every branch makes the same call, so kind does not change the result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionFunction implements Function0 {

    public final EventEntry receiver;
    public final byte kind;
    public final Function1 block;

    @Override
    public final Object invoke() {
        final byte kind = this.kind;
        final kotlin.Unit a = UnitValue.INSTANCE;
        final EventEntry receiver = this.receiver;
        final Function1 block = this.block;
        switch (kind) {
            case 0: {
                block.invoke(receiver);
                return a;
            }
            case 1: {
                block.invoke(receiver);
                return a;
            }
            default: {
                block.invoke(receiver);
                return a;
            }
        }
    }

    public ActionFunction(final Function1 block, final EventEntry receiver, byte kind) {
        this.kind = kind;
        this.block = block;
        this.receiver = receiver;
    }

}
