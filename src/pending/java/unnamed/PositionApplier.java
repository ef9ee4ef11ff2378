/*
 * Slot-table operation whose execute passes its first two int arguments to the applier's remove. A
 * single shared DEFAULT instance is built with the constructor values 2, 0 and 2.
 */
package unnamed;

public final class PositionApplier extends SlotOperation {

    public static final PositionApplier DEFAULT;

    @Override
    public final void execute(final OperationArgs args, final NodeApplier applier, final GroupWriter writer, final RememberTracker tracker, final OperationContext context) {
        applier.remove(args.intAt(0), args.intAt(1));
    }

    public PositionApplier(final int n, final int n2, final int n3) {
        super(n, n2, n3);
    }

    static {
        DEFAULT = new PositionApplier(2, 0, 2);
    }

}
