/*
 * Suspend-state holder for MathUtils.runSuspend, keeping a Context, the resumed result and a
 * label.
 */
package unnamed;

import android.content.Context;

public final class ContextContinuation extends tm0 {
    public Context context;

    public Object result;

    public int label;

    public ContextContinuation(sm0 continuation) {
        super(continuation);
    }

    @Override
    public final Object u(Object result) {
        this.result = result;
        // The sign bit of label marks a resumption before runSuspend is re-entered.
        this.label |= 0x80000000;
        return MathUtils.runSuspend(null, null, this);
    }
}
