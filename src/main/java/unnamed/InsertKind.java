/*
 * Lists three insert kinds, each flagged as closed or open-ended.
 */
package unnamed;

public enum InsertKind {
    Insert(true),

    InsertOpenEnded(false),

    File(true);

    public final boolean closed;

    private InsertKind(boolean closed) {
        this.closed = closed;
    }
}
