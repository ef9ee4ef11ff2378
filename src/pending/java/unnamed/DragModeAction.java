/*
 * Forwards to the drag start, move or end helper depending on kind. Each call passes the same
 * cursor and target, the invoking composer, and the flags with the low bit set, then returns Unit.
 */
package unnamed;

public final class DragModeAction implements ContentLambda4 {
    public final byte kind;
    public final IndexCursor cursor;
    public final int flags;
    public final DragTarget target;

    public DragModeAction(IndexCursor indexCursor, DragTarget dragTarget, int i, byte b) {
        this.kind = b;
        this.cursor = indexCursor;
        this.target = dragTarget;
        this.flags = i;
    }

    @Override // unnamed.ContentLambda4
    public final Object invoke(Object obj, Object obj2) {
        // Kind 0 means start and kind 1 means move; every other byte, not only 2, ends the drag.
        switch (this.kind) {
            case 0:
                UiComposer composer = (UiComposer) obj;
                ((Number) obj2).intValue();
                // | 1 forces the lowest bit on, so flags 4 is sent as 5 and flags 5 stays 5.
                DragModeHelpers.applyStart(this.cursor, this.target, composer, IntLiteral.of(this.flags | 1));
                return UnitValue.INSTANCE;
            case 1:
                UiComposer composer2 = (UiComposer) obj;
                ((Number) obj2).intValue();
                DragModeHelpers.applyMove(this.cursor, this.target, composer2, IntLiteral.of(this.flags | 1));
                return UnitValue.INSTANCE;
            default:
                UiComposer composer3 = (UiComposer) obj;
                ((Number) obj2).intValue();
                DragModeHelpers.applyEnd(this.cursor, this.target, composer3, IntLiteral.of(this.flags | 1));
                return UnitValue.INSTANCE;
        }
    }
}
