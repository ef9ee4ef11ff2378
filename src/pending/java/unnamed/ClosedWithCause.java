/*
 * Channel state recording the Throwable a channel was closed with, which may be null. Two
 * instances are equal when PredicateOps.same accepts their causes, and the hash is the cause's
 * hash, or 0 for a null cause.
 */
package unnamed;

public final class ClosedWithCause extends ChannelState {

    public final Throwable cause;

    public ClosedWithCause(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof ClosedWithCause) {
            Throwable cause = ((ClosedWithCause)other).cause;
            return PredicateOps.same(this.cause,cause);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode;
        if (cause != null) {
            hashCode = cause.hashCode();
        } else {
            hashCode = 0;
        }
        return hashCode;
    }

    @Override
    public final String toString() {
        // Prints "null" inside the parentheses when there is no cause.
        return "Closed(" + cause + ')';
    }

}
