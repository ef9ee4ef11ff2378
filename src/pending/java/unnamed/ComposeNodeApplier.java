/*
 * Node applier that sends tree edits to ComposeFactories nodes. Inserts, moves and removals go to
 * the current node and clearing goes to the root. At the end of a batch of changes, the root's
 * owner is notified if it has one. Children are attached bottom-up; insertTopDown only casts its
 * argument.
 */
package unnamed;

public final class ComposeNodeApplier extends TreeApplier {

    @Override
    public final void insertBottomUp(final int i, final Object o) {
        final ComposeFactories composeFactories = (ComposeFactories) o;
        ((ComposeFactories) current).insertAt(i, composeFactories);
    }

    @Override
    public final void onClear() {
        ((ComposeFactories) root).removeAll();
    }

    @Override
    public final void reuse() {
        ((ComposeFactories) current).onReuse();
    }

    @Override
    public final void insertTopDown(final int i, final Object o) {
        final ComposeFactories composeFactories = (ComposeFactories) o;
    }

    @Override
    public final void onEndChanges() {
        // When the root has no owner, the end of the batch is not reported.
        final NodeOwner owner = ((ComposeFactories) root).owner;
        if (owner != null) {
            ((AndroidNodeOwner) owner).onEndApplyChanges();
        }
    }

    @Override
    public final void move(final int n, final int n2, final int n3) {
        ((ComposeFactories) current).move(n, n2, n3);
    }

    @Override
    public final void remove(final int n, final int n2) {
        ((ComposeFactories) current).removeAt(n, n2);
    }

    public ComposeNodeApplier(final Object o) {
        super(o);
    }

}
