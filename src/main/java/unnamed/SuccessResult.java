/*
 * Wraps a WorkManager Data object as a success value whose equality, hash and text all come from
 * that data alone.
 */
package unnamed;

import androidx.work.Data;

public final class SuccessResult {
    public final Data mOutputData;

    public SuccessResult(Data outputData) {
        mOutputData = outputData;
    }

    @Override
    public boolean equals(Object other) {
        // Equality needs the exact same class, not a subclass, and then equal output data.
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;

        SuccessResult success = (SuccessResult) other;
        return mOutputData.equals(success.mOutputData);
    }

    @Override
    public int hashCode() {
        // Mixing the class name hash with the data hash keeps equal data giving equal hashes, as
        // equals needs.
        return (SuccessResult.class.getName().hashCode()) * 31 + mOutputData.hashCode();
    }

    @Override
    public String toString() {
        return "Success {mOutputData=" + mOutputData + '}';
    }
}
