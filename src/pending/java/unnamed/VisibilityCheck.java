/*
 * Three boolean queries on a VisibilityState, chosen by kind, each returned boxed.
 */
package unnamed;

public final class VisibilityCheck implements ContentSlot {
    public final byte kind;
    public final VisibilityState state;

    public VisibilityCheck(VisibilityState visibilityState, byte b) {
        this.kind = b;
        this.state = visibilityState;
    }

    @Override // unnamed.ContentSlot
    public final Object invoke() {
        byte b = this.kind;
        VisibilityState visibilityState = this.state;
        switch (b) {
            case 0:
                // True only when the flow's current status is Visible.
                return Boolean.valueOf(visibilityState.flow.current() == VisibilityStatus.Visible);
            case 1:
                // True if the expected value differs from the flow's current status, the state is
                // dismissed, or dismissFlag is set. False only when none of the three holds.
                return Boolean.valueOf(!Objects2.equal(visibilityState.expected.getValue(), visibilityState.flow.current()) || visibilityState.isDismissed() || ((Boolean) visibilityState.dismissFlag.getValue()).booleanValue());
            default:
                return Boolean.valueOf(visibilityState.isValid());
        }
    }
}
