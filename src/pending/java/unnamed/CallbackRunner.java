/*
 * Adapts two kinds of asynchronous work to a Completer, chosen by kind. Kind 0 runs a block on the
 * given executor and shares a cancelled flag with a listener on the completer's future. Any other
 * kind launches a suspend block as a coroutine in the given context with the given start mode, and
 * attaches a listener built from that context's Job to the future. In both cases the listener is
 * added before the work starts.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CallbackRunner implements ResultTransform {
    public final int kind;
    public final Object first;
    public final Object second;
    public final BaseFunction third;

    public CallbackRunner(Object first, Object second, BaseFunction third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object transform(Completer result) {
        DirectExecutor directExecutor = DirectExecutor.INSTANCE;
        switch (this.kind) {
            case 0: {
                Executor executor = (Executor) this.first;
                String debugName = (String) this.second;
                ComposeBlock computation = (ComposeBlock) this.third;
                AtomicBoolean cancelled = new AtomicBoolean(false);
                FlagRunnable onCancel = new FlagRunnable(cancelled, 0);
                CompletionFuture future = result.future;
                // The future can be null; then no listener is attached, but the work is still
                // started.
                if (future != null) {
                    future.addListener(onCancel, directExecutor);
                }

                executor.execute(new CompleterRunnable(cancelled, result, computation, 0));
                // The debug name becomes the transform's result.
                return debugName;
            }

            default: {
                CoroutineContext callerContext = (CoroutineContext) this.first;
                CoroutineStart caller = (CoroutineStart) this.second;
                ContentLambda fa = (ContentLambda) this.third;
                Job job = (Job) callerContext.get(CalendarTokens.jobKey);
                IndexedRunnable cancelJob = new IndexedRunnable(7, job);
                CompletionFuture cancelFn = result.future;
                if (cancelFn != null) {
                    cancelFn.addListener(cancelJob, directExecutor);
                }

                // The coroutine runs in a scope made from the caller's context, so it belongs to
                // the same Job that the listener was built from; its launch result is returned.
                return ResultParser.launchDefault(CollectionUtils.coroutineScope(callerContext), null, caller, new SuspendTask(fa, result, null, 2), 1);
            }
        }
    }
}
