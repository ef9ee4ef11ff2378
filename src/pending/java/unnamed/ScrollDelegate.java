/*
 * Each default ignores its arguments: the two suspending calls return Distance(0L) and the other
 * two return 0L, so implementations override only what they use.
 */
package unnamed;

public interface ScrollDelegate {
    default Object animateTo(long currentVelocity, long startOffset, Resumable completion) {
        return new Distance(0L);
    }

    default Object fling(long initialVelocity, Resumable completion) {
        return new Distance(0L);
    }

    default long scrollOffset(long offset, long velocity, int durationMillis) {
        return 0L;
    }

    default long consumeScrollDelta(int durationMillis, long scrollablePartSize) {
        return 0L;
    }
}
