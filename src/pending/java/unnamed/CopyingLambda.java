/*
 * Maps a CopiedValue to a new CopiedValue that keeps the incoming value() but swaps in the stored
 * source.
 */
package unnamed;

public final class CopyingLambda implements ChangeCallback {
    public final byte kind;
    public final ListItemSource source;

    public CopyingLambda(ListItemSource source, byte kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke(Object value) {
        byte kind = this.kind;
        ListItemSource source = this.source;
        CopiedValue entry = (CopiedValue) value;
        // Both branches build the same result, so the stored kind does not affect the output.
        switch (kind) {
            case 0:
                return new CopiedValue(entry.value(), source);

            default:
                return new CopiedValue(entry.value(), source);
        }
    }
}
