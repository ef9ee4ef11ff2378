/*
 * Wraps a ListNode as a removal marker, printed as Removed[node].
 */
package unnamed;

public final class RemovedState {
    public final ListNode state;

    public RemovedState(ListNode state) {
        this.state = state;
    }

    @Override
    public final String toString() {
        return "Removed[" + this.state + ']';
    }
}
