/*
 * Continuation frame for GalleryState.retry that keeps the resumed result and a label. On resume
 * it sets the sign bit of the label and calls retry again with this frame, so retry can pick up
 * its saved progress.
 */
package unnamed;

public final class RetryContinuation extends Continuation2 {
    public final GalleryState owner;
    public Object result;
    public int label;

    public RetryContinuation(GalleryState owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.retry(null, this);
    }
}
