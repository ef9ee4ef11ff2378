/*
 * Holds the completer of a pending future and lets it be settled once. Either complete or
 * completeExceptionally resolves the underlying future, and after a successful resolution drops
 * the tag, completer and delegate references. If the holder is garbage collected while it still
 * holds a completer whose future is not done, finalize fails that future with an exception naming
 * the tag. If nothing was ever completed, finalize also sets the delegate cancellation future to
 * null.
 */
package unnamed;

public final class CompletableHolder {
    public Object tag;
    public CompleterFuture completer;
    public CancellationFuture delegate;
    public boolean wasCompleted;

    /**
     * A null result is stored as the NULL_VALUE sentinel. The compare-and-set succeeds only while
     * the future holds no value, so a second call finds no value slot free and leaves the fields
     * untouched. The flag is set even when there is no completer.
     */
    public final void complete(Object t) {
        this.wasCompleted = true;
        CompleterFuture completerFuture = this.completer;
        if (completerFuture != null) {
            DelegateFuture delegateFuture = completerFuture.future;
            delegateFuture.getClass();
            Object value = t == null ? ResolvableFutureBase.NULL_VALUE : t;
            if (ResolvableFutureBase.ATOMIC_HELPER.casValue(delegateFuture, null, value)) {
                ResolvableFutureBase.completeFuture(delegateFuture);
                this.tag = null;
                this.completer = null;
                this.delegate = null;
            }
        }
    }

    /**
     * References are cleared only when setException reports that it took effect; a future that is
     * already settled leaves them in place.
     */
    public final void completeExceptionally(Throwable th) {
        this.wasCompleted = true;
        CompleterFuture completerFuture = this.completer;
        if (completerFuture == null || !completerFuture.future.setException(th)) {
            return;
        }
        this.tag = null;
        this.completer = null;
        this.delegate = null;
    }

    @Override
    public final void finalize() {
        CompleterFuture completerFuture = this.completer;
        if (completerFuture != null) {
            ResolvableFutureBase future = completerFuture.future;
            if (!future.isDone()) {
                future.setException(new FutureFailure("The completer object was garbage collected - this future would otherwise never complete. The tag was: " + this.tag, (byte) 1));
            }
        }
        // Whether or not a completer was found, the delegate is set only when neither completion
        // method was ever called.
        if (this.wasCompleted) {
            return;
        }
        CancellationFuture cancellationFuture = this.delegate;
        if (cancellationFuture != null) {
            cancellationFuture.set(null);
        }
    }
}
