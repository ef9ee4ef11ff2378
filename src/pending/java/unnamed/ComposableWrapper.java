/*
 * Holds the inputs for one event render and, when invoked with a composer as its first argument,
 * passes them with adjusted change flags to EventRenderer.render and returns the unit value. All
 * fields are final and set once, so each invocation renders the same data.
 */
package unnamed;

public final class ComposableWrapper implements ContentLambda4 {
    /**
     * Chooses the switch branch in invoke; both branches run the same steps.
     */
    public final byte kind;
    public final EventMarker data;
    public final boolean isLoading;
    public final boolean compact;
    public final ContentSlot contentSlot;
    public final ContentSlot horizontal;
    public final ContentSlot vertical;
    /**
     * Change flags forwarded on each render after the lowest bit is set.
     */
    public final int changed;

    public ComposableWrapper(
            EventMarker data,
            boolean isLoading,
            boolean compact,
            ContentSlot contentSlot,
            ContentSlot horizontal,
            ContentSlot vertical,
            int changed,
            byte kind) {
        this.kind = kind;
        this.data = data;
        this.isLoading = isLoading;
        this.compact = compact;
        this.contentSlot = contentSlot;
        this.horizontal = horizontal;
        this.vertical = vertical;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        // Every kind value, including 0, takes the same rendering path.
        switch (kind) {
            case 0:
                {
                    // The first argument must be a UiComposer, or the cast throws
                    // ClassCastException.
                    UiComposer composer = (UiComposer) obj;
                    // Flags come from the value given at construction; the caller's value in obj2 is not
                    // used.
                    int changed = IntLiteral.updateChangedFlags(this.changed | 1);
                    EventRenderer.render(this.data, this.isLoading, this.compact, this.contentSlot, this.horizontal, this.vertical, composer, changed);
                    return unit;
                }
            default:
                {
                    UiComposer composer = (UiComposer) obj;
                    int changed = IntLiteral.updateChangedFlags(this.changed | 1);
                    EventRenderer.render(this.data, this.isLoading, this.compact, this.contentSlot, this.horizontal, this.vertical, composer, changed);
                    return unit;
                }
        }
    }
}
