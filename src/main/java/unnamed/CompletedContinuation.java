/*
 * Provides two shared continuations told apart by variant. ALREADY_COMPLETE (0) throws
 * IllegalStateException from getContext and resumeWith. NO_OP (1) reports the empty coroutine
 * context and silently drops every resume.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class CompletedContinuation implements Continuation {
    public static final CompletedContinuation ALREADY_COMPLETE = new CompletedContinuation(0);
    public static final CompletedContinuation NO_OP = new CompletedContinuation(1);
    /**
     * Zero selects the throwing behaviour; any other value selects the no-op behaviour.
     */
    public final int variant;

    public CompletedContinuation(int i) {
        this.variant = i;
    }

    private final void ignore(Object value) {}

    @Override
    public final CoroutineContext getContext() {
        if (this.variant != 0) {
            return EmptyCoroutineContext.INSTANCE;
        }
        throw new IllegalStateException("This continuation is already complete");
    }

    @Override
    public final void resumeWith(Object obj) {
        if (this.variant != 0) {
            return;
        }
        throw new IllegalStateException("This continuation is already complete");
    }

    @Override
    public String toString() {
        if (this.variant != 0) {
            // Non-zero variants keep Object's default text; variant 0 returns the same message its
            // methods throw.
            return super.toString();
        }
        return "This continuation is already complete";
    }
}
