/*
 * Value type that pairs paragraph intrinsics with the paragraph's start and end offsets, providing
 * equality, hash and string forms.
 */
package unnamed;

/**
 * Holds the data used to resolve paragraph intrinsics.
 *
 * @param intrinsics the paragraph's intrinsics
 * @param startIndex start offset of the paragraph
 * @param endIndex end offset of the paragraph
 */
public final class ParagraphIntrinsicInfo {

    public final TextIntrinsics intrinsics;
    public final int startIndex;
    public final int endIndex;

    public ParagraphIntrinsicInfo(TextIntrinsics intrinsics, int startIndex, int endIndex) {
        this.intrinsics = intrinsics;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other instanceof ParagraphIntrinsicInfo) {
            ParagraphIntrinsicInfo otherInfo = (ParagraphIntrinsicInfo) other;
            // Intrinsics are compared by reference, so two distinct intrinsics objects make the
            // infos unequal even when the offsets match.
            return this.intrinsics == otherInfo.intrinsics
                    && this.startIndex == otherInfo.startIndex
                    && this.endIndex == otherInfo.endIndex;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the intrinsics, folds in startIndex through hashStep, then adds the hash of
        // endIndex; a null intrinsics throws NullPointerException here.
        int result = intrinsics.hashCode() * 31;
        int combined = FormatHelpers.hashStep(startIndex, result, 31);
        return Integer.hashCode(endIndex) + combined;
    }

    @Override
    public final String toString() {
        // Prints all three fields, for example ParagraphIntrinsicInfo(intrinsics=...,
        // startIndex=0, endIndex=12).
        return "ParagraphIntrinsicInfo(" +
                "intrinsics=" + intrinsics +
                ", startIndex=" + startIndex +
                ", endIndex=" + endIndex + ")";
    }
}
