/*
 * Holds one ErrorReason as a ResultState failure, with equality, hashing and text form all based
 * on that reason.
 */
package unnamed;

public final class Failure implements ResultState {
    public final ErrorReason reason;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Failure)) {
            return false;
        }
        // Reasons are compared with ==, so two Failures are equal only when they hold the same
        // ErrorReason instance; hashCode dereferences reason, so it needs a non-null one.
        return this.reason == ((Failure) other).reason;
    }

    @Override
    public final int hashCode() {
        return this.reason.hashCode();
    }

    @Override
    public final String toString() {
        return "Failure(reason=" + this.reason + ")";
    }

    public Failure(ErrorReason reason) {
        this.reason = reason;
    }
}
