/*
 * Holds the saved locals and resume label for a suspended SaveStateHelper.saveStateCache call;
 * resuming stores the result and re-enters that method with this object.
 */
package unnamed;

public final class SuspendSaveState extends ContinuationBase {
    public Object L$0;
    public SavedEntry L$1;
    public int I$0;
    public int I$1;
    public Object result;
    public int label;
    public final SaveStateHelper this$0;

    public SuspendSaveState(SaveStateHelper helper, ContinuationBase completion) {
        super(completion);
        this.this$0 = helper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and leaves its lower bits intact.
        this.label |= Integer.MIN_VALUE;
        return SaveStateHelper.saveStateCache(this.this$0, null, null, this);
    }
}
