package unnamed;

/**
 * Binds a block to a receiver. Every kind makes the same call, so kind does not change behavior
 * here.
 */
public final class ActionFunction implements ContentSlot {

    public final EventEntry receiver;
    public final byte kind;
    public final ContentModifier block;

    @Override
    public final Object invoke() {
        final byte kind = this.kind;
        final UnitValue a = UnitValue.INSTANCE;
        final EventEntry receiver = this.receiver;
        final ContentModifier block = this.block;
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

    public ActionFunction(final ContentModifier block, final EventEntry receiver, byte kind) {
        this.kind = kind;
        this.block = block;
        this.receiver = receiver;
    }

}
