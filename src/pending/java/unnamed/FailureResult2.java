/*
 * Wraps one pf1 reason as a failure result. Two results are equal only when they hold the very
 * same reason object, hashing delegates to the reason, and toString prints "Failure(reason=...)".
 */
package unnamed;

public final class FailureResult2
implements sg1 {
    public final pf1 reason;

    public FailureResult2(pf1 reason) {
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            pf1 otherReason;
            if (!(object instanceof FailureResult2)) {
                return false;
            }
            pf1 ownReason = this.reason;
            otherReason = ((FailureResult2)object).reason;
            // Reasons are compared by reference, so two distinct pf1 objects with the same content
            // make the results unequal.
            if (ownReason != otherReason) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null reason makes this throw NullPointerException, although equals and toString accept
        // it.
        return this.reason.hashCode();
    }

    @Override
    public final String toString() {
        return "Failure(reason=" + (Object)this.reason + ")";
    }
}
