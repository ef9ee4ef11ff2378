/*
 * A job listener that resumes a pending continuation from the job's current state when the job is
 * cancelled: a failure for an exceptional completion, otherwise the unwrapped state.
 */
package unnamed;

public final class ResumeOnCancel extends JobListener {

    public final PendingContinuation continuation;

    public ResumeOnCancel(PendingContinuation continuation) {
        super();
        this.continuation = continuation;
    }

    @Override
    public final boolean isCancellable() {
        return false;
    }

    @Override
    public final void onCancelled(Throwable cause) {
        Object state = job().state();
        boolean z = state instanceof ExceptionalCompletion;
        Resumable target = this.continuation;
        if (z) {
            // The cause is taken from the job's state, not from the onCancelled argument.
            target.resumeWith(CoroutineUtils.createFailure(((ExceptionalCompletion) state).cause));
        } else {
            target.resumeWith(CalendarComposeKt.unwrapState(state));
        }
    }
}
