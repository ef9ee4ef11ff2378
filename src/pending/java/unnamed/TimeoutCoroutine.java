/*
 * A coroutine that, when run as a Runnable, cancels itself with a WaitTimeoutException describing
 * its timeout; its debug name also carries timeoutMillis. run first calls JobUtils.ensureJob on
 * its context, then builds the message, prefixing the coroutine's label when the context has one.
 */
package unnamed;

public final class TimeoutCoroutine extends CoroutineBase implements Runnable {
    public final long timeoutMillis;

    public TimeoutCoroutine(long timeoutMillis, ContinuationBase continuation) {
        super(continuation, continuation.getContext());
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final String nameString() {
        return super.nameString() + "(timeMillis=" + this.timeoutMillis + ")";
    }

    @Override
    public final void run() {
        ContextMap context = this.context;
        JobUtils.ensureJob(context);
        String name = null;
        CoroutineLabel coroutineLabel = (CoroutineLabel) context.get(CoroutineLabel.KEY);
        if (coroutineLabel != null) {
            name = coroutineLabel.name;
        }
        String message = "Timed out waiting for " + this.timeoutMillis + " ms";
        if (name != null) {
            // With label "sync" and a timeout of 500, the message reads Coroutine "sync" timed out
            // waiting for 500 ms. Without a label it stays Timed out waiting for 500 ms.
            StringBuilder sb = new StringBuilder("Coroutine \"").append(name).append("\" ");
            if (message.length() > 0) {
                message = Character.toLowerCase(message.charAt(0)) + message.substring(1);
            }
            message = sb.append(message).toString();
        }
        cancelCoroutine(new WaitTimeoutException(message, this));
    }
}
