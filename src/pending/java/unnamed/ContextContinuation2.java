/*
 * Suspension frame for ContextLoader.load. invokeSuspend stores the resumed result and sets the
 * top bit of label. It then calls load again with null arguments and this frame, so load can pick
 * up its saved state from the frame.
 */
package unnamed;

import android.content.Context;

public final class ContextContinuation2 extends ContinuationFrame {

    public final ContextLoader owner;

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(null, null, this);
    }

    public ContextContinuation2(final ContextLoader owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    public Context context;
    public Object result;
    public int label;

}
