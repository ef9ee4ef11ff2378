/*
 * Resumes StateMachineHelper's suspending state machine: invokeSuspend stores the delivered result
 * and passes this continuation back to StateMachineHelper.resumeState.
 */
package unnamed;

public final class SuspendStateMachineContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final StateMachineHelper owner;

    public SuspendStateMachineContinuation(StateMachineHelper stateMachineHelper, Continuation2 continuation2) {
        super(continuation2);
        this.owner = stateMachineHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the low bits, so label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return StateMachineHelper.resumeState(this.owner, this);
    }
}
