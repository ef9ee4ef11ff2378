package unnamed;

/**
 * start and end stay -1 when no reported match covers offset.
 */
public final class SubstringMatcher implements MatchCallback {
    public final int offset;

    public int start = -1;

    public int end = -1;

    public SubstringMatcher(int offset) {
        this.offset = offset;
    }

    @Override
    public final Object getResult() {
        return this;
    }

    // Records the match that covers the offset and stops; keeps going only while matches end before it.
    @Override
    public final boolean onMatch(CharSequence text, int start, int end, MatchItem item) {
        int offset = this.offset;
        // end is exclusive. With offset 5, a match over [2, 5) keeps the search going, and one
        // over [3, 7) is recorded.
        if (start <= offset && offset < end) {
            this.start = start;
            this.end = end;
            return false;
        }
        return end <= offset;
    }
}
