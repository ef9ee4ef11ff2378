/*
 * Wraps a throwable that must not be null as a serializable value; its equality, hash and text all
 * come from that throwable.
 */
package unnamed;

import java.io.Serializable;

public final class FailureResult implements Serializable {
    public final Throwable exception;

    public FailureResult(Throwable exception) {
        // getClass throws a NullPointerException at construction for a null throwable, so hashCode
        // can dereference exception without a check.
        exception.getClass();
        this.exception = exception;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof FailureResult) {
            if (java.util.Objects.equals(this.exception, ((FailureResult) obj).exception)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.exception.hashCode();
    }

    @Override
    public final String toString() {
        return "Failure(" + this.exception + ")";
    }
}
