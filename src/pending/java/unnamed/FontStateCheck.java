/*
 * Reads the resolved typeface state of the owning text layout node, discards the value and returns
 * Unit; both variants behave the same.
 */
package unnamed;

public final class FontStateCheck implements ComposeBlock {
    public final int variant;
    public final TextLayoutNode owner;

    public FontStateCheck(TextLayoutNode textLayoutNode, int i) {
        this.variant = i;
        this.owner = textLayoutNode;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        TextLayoutNode textLayoutNode = this.owner;
        switch (i) {
            case 0:
                {
                    ValueState state = textLayoutNode.resolvedTypeface;
                    // A missing state is an error: resolvedTypeface must be assigned on the owner
                    // before this block runs, or the helper's illegal-state exception is thrown.
                    if (state == null) {
                        throw RuntimeHelpers.illegalState("Font resolution state is not set.");
                    }
                    state.getValue();
                    return unit;
                }
            default:
                {
                    ValueState state = textLayoutNode.resolvedTypeface;
                    if (state == null) {
                        throw RuntimeHelpers.illegalState("Font resolution state is not set.");
                    }
                    state.getValue();
                    return unit;
                }
        }
    }
}
