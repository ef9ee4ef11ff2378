/*
 * Runs a suspendable block on a job worker. The constructor wraps the block in a continuation tied
 * to this worker, and runInternal resumes it with UNIT. A failure is unwrapped from
 * CoroutineDispatcherException, recorded through completeWith as a FailureResult, and then
 * rethrown.
 */
package unnamed;

public final class ScopedJobWorker extends JobWorkerBase {

    public final ResumeHandle continuation;

    public ScopedJobWorker(JobContext context, ContentLambda4 block) {
        super(context, false);
        this.continuation = AppUtilsKt.createWrappedContinuation(this, this, block);
    }

    @Override
    public final void runInternal() {
        try {
            ResumeHandle wrapped = this.continuation;
            try {
                ListUtils.resumeCancellable(AppUtilsKt.getCachedInterceptor(wrapped), UnitValue.UNIT);
            } catch (Throwable throwable) {
                Throwable cause = throwable;
                if (cause instanceof CoroutineDispatcherException) {
                    cause = ((CoroutineDispatcherException) cause).cause;
                }
                completeWith(new FailureResult(cause));
                throw cause;
            }
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    /**
     * The generic cast lets a checked Throwable escape without a throws clause. The return type
     * only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable ex) throws T {
        throw (T) ex;
    }
}
