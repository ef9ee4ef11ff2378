/*
 * Holds the state of one suspended loadSeenIds call. On resume, invokeSuspend stores the result
 * and re-enters that method with this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation frame of SearchViewModel.loadSeenIds: label and result survive the suspension. */
public final class LoadSeenIdsFrame extends ContinuationImpl {
    public Object result;
    public int label;
    private final SearchViewModel owner;

    @SuppressWarnings("unchecked")
    public LoadSeenIdsFrame(SearchViewModel owner, Continuation completion) {
        super((Continuation<Object>) completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit while keeping the low bits that hold the suspension point.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadSeenIds(this);
    }
}
