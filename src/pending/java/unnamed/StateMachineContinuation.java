/*
 * Suspension frame for StateOwner.runOwner. It keeps the mutation queue across a suspension. On
 * resume it stores the value, sets the top bit of labelBits and calls runOwner again with itself.
 */
package unnamed;

public final class StateMachineContinuation extends ContinuationFrame {
    public Object value;

    public int labelBits;

    public MutationQueue queue;

    public final StateOwner owner;

    public StateMachineContinuation(StateOwner stateOwner, ContinuationFrame continuation) {
        super(continuation);
        this.owner = stateOwner;
    }

    @Override // unnamed.ContinuationFrame
    public final Object resume(Object value) {
        this.value = value;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.runOwner(this);
    }
}
