/*
 * Wraps a failure thrown by a coroutine dispatcher, naming the dispatcher and context in the
 * message and returning the original throwable as the cause.
 */
package unnamed;

public final class CoroutineDispatcherException extends Exception {
    public final Throwable cause;

    public CoroutineDispatcherException(Throwable th, TaskDispatcher dispatcher, ExecutionContext context) {
        super("Coroutine dispatcher " + dispatcher + " threw an exception, context = " + context, th);
        this.cause = th;
    }

    @Override
    public final Throwable getCause() {
        return this.cause;
    }
}
