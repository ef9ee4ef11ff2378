/*
 * Defines four composer operations as shared singletons, told apart by kind, each declaring how
 * many int and object arguments it reads. Kind 0 builds a node from a factory block, stores it at
 * an anchored group and inserts it top-down before descending into it. Kind 1 climbs to the parent
 * and inserts an anchored group's node bottom-up. Kinds 2 and 3 write a value into a slot and move
 * observer holders between the tracker's abandoning, remembering and forgetting lists.
 * resolveTarget reports the anchor that kinds 0 and 1 act on.
 */
package unnamed;

public final class StoreOp extends Operation {
    public static final StoreOp MOVE_OUTER;
    public static final StoreOp SWAP_INNER;
    public static final StoreOp SWAP_OUTER;
    /**
     * Together with the static block this builds the four constants as (ints, objects, kind):
     * (1,2,0), (1,1,1), (1,2,2) and (1,1,3).
     */
    public static final StoreOp MOVE_INNER = new StoreOp(1, 2, 0);

    public final int kind;

    @Override
    public final void execute(OperationArgs program, Applier slots, SlotWriter rememberManager, RememberTracker cli, OperationStorage stackStorage) {
        switch (kind) {
            case 0: {
                Object value = ((ComposeBlock) program.getObject(0)).invoke();
                Anchor node = (Anchor) program.getObject(1);
                int nodeIndex = program.getInt(0);
                // The node is recorded in the slot table before the applier inserts it, and down
                // then makes it the parent for the operations that follow.
                rememberManager.updateNode(rememberManager.anchorIndex(node), value);
                slots.insertTopDown(nodeIndex, value);
                slots.down(value);
                return;
            }
            case 1: {
                Anchor movable = (Anchor) program.getObject(0);
                int to = program.getInt(0);
                // Steps back to the parent before inserting the anchored node bottom-up at index
                // to.
                slots.up();
                slots.insertBottomUp(to, rememberManager.node(rememberManager.anchorIndex(movable)));
                return;
            }
            case 2: {
                Object value2 = program.getObject(0);
                Anchor node2 = (Anchor) program.getObject(1);
                int nodeIndex2 = program.getInt(0);
                // A holder being stored is taken off the abandoning list and added to remembering,
                // so the tracker treats it as remembered rather than abandoned.
                if (value2 instanceof RememberObserverHolder) {
                    RememberObserverHolder holder = (RememberObserverHolder) value2;
                    cli.abandoning.remove(holder);
                    cli.remembering.add(holder);
                }
                // set returns the value it replaced; a replaced observer holder is queued for
                // forgetting and a replaced recompose scope is released.
                Object rememberObject = rememberManager.set(rememberManager.anchorIndex(node2), nodeIndex2, value2);
                if (rememberObject instanceof RememberObserverHolder) {
                    cli.forgetting((RememberObserverHolder) rememberObject);
                } else if (rememberObject instanceof RecomposeScope) {
                    ((RecomposeScope) rememberObject).release();
                }
                return;
            }
            default: {
                Object value3 = program.getObject(0);
                int slot = program.getInt(0);
                if (value3 instanceof RememberObserverHolder) {
                    RememberObserverHolder holder = (RememberObserverHolder) value3;
                    cli.abandoning.remove(holder);
                    cli.remembering.add(holder);
                }
                // Same steps as kind 2, but the slot is addressed in the writer's current group
                // instead of through an anchor.
                Object previous = rememberManager.set(rememberManager.currentGroup, slot, value3);
                if (previous instanceof RememberObserverHolder) {
                    cli.forgetting((RememberObserverHolder) previous);
                } else if (previous instanceof RecomposeScope) {
                    ((RecomposeScope) previous).release();
                }
                return;
            }
        }
    }

    @Override
    public Anchor resolveTarget(OperationArgs program) {
        switch (kind) {
            case 0:
                return (Anchor) program.getObject(1);
            case 1:
                return (Anchor) program.getObject(0);
            default:
                // Kinds 2 and 3 fall back to the base class resolution.
                return super.resolveTarget(program);
        }
    }

    static {
        SWAP_OUTER = new StoreOp(1, 1, 1);
        SWAP_INNER = new StoreOp(1, 2, 2);
        MOVE_OUTER = new StoreOp(1, 1, 3);
    }

    public StoreOp(int intCount, int objectCount, int kind) {
        super(intCount, objectCount);
        this.kind = kind;
    }
}
