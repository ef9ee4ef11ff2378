/*
 * Marker whose instances are all equal to each other, hash by class name and print as Retry.
 */
package unnamed;

public final class RetryObject extends RetryPolicy {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (RetryObject.class != obj.getClass()) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return RetryObject.class.getName().hashCode();
    }

    @Override
    public final String toString() {
        return "Retry";
    }
}
