/*
 * Captures two StateRef values and a PairedState so that a later call to a() runs one static
 * PairedState operation on them and returns the UnitValue singleton. The byte kind, fixed at
 * construction, chooses the operation.
 */
package unnamed;

public final class ActionRunnable implements fp1 {
    public final byte kind;
    public final StateRef first;
    public final PairedState owner;
    public final StateRef second;

    public ActionRunnable(StateRef first, StateRef second, PairedState owner, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.owner = owner;
    }

    @Override
    public final Object a() {
        byte kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        StateRef second = this.second;
        PairedState owner = this.owner;
        StateRef first = this.first;
        // Kinds 1 and 2 reset; kind 0 and every other value update.
        switch (kind) {
            case 0:
                PairedState.update(first, second, owner);
                break;
            case 1:
                PairedState.reset(first, second, owner);
                break;
            case 2:
                PairedState.reset(first, second, owner);
                break;
            default:
                PairedState.update(first, second, owner);
                break;
        }
        return unit;
    }

    /**
     * Stores the same fields as the first constructor; only the parameter order differs.
     */
    public ActionRunnable(StateRef first, PairedState owner, StateRef second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.owner = owner;
        this.second = second;
    }
}
