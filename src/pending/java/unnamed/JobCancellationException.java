/*
 * Cancellation exception tied to an optional JobRef. Equality, hashing and text all read a null
 * job as Absent.VALUE. No stack trace is ever captured.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class JobCancellationException extends CancellationException {

    /**
     * Transient, so the job is not serialized; after deserialization it is null and is treated as
     * Absent.VALUE.
     */
    public final transient JobRef job;

    public JobCancellationException(String message, Throwable cause, JobRef job) {
        super(message);
        this.job = job;
        // initCause runs only for a non-null cause, so without one a later initCause call is still
        // allowed.
        if (cause != null) {
            initCause(cause);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof JobCancellationException) {
            JobCancellationException other = (JobCancellationException) obj;
            if (PredicateOps.equal(other.getMessage(), getMessage())) {
                Object otherJob = other.job;
                if (otherJob == null) {
                    otherJob = Absent.VALUE;
                }
                Object ownJob = this.job;
                if (ownJob == null) {
                    ownJob = Absent.VALUE;
                }
                // Equal only when message, job and cause all match by PredicateOps.equal.
                if (PredicateOps.equal(otherJob, ownJob) && PredicateOps.equal(other.getCause(), getCause())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final Throwable fillInStackTrace() {
        // Sets an empty trace instead of walking the stack, and returns this as fillInStackTrace
        // requires.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }

    @Override
    public final int hashCode() {
        String message = getMessage();
        Object job = this.job;
        // Mixes message, job and cause hashes with factor 31, covering the same three values that
        // equals compares.
        int result = (message.hashCode() * 31) + (job == null ? Absent.VALUE : job).hashCode();
        Throwable cause = getCause();
        return (result * 31) + (cause != null ? cause.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder().append(super.toString()).append("; job=");
        Object job = this.job;
        if (job == null) {
            job = Absent.VALUE;
        }
        builder.append(job);
        return builder.toString();
    }
}
