/*
 * Edit operation that moves the operation context into a named scope. It reads a ScopeKey from
 * argument 0 and looks it up in the context's scope table. If an entry is found, the current
 * position is pushed onto savedPositions and the position jumps to the entry's start. INSTANCE
 * passes 0 int, 1 object and 1 slot counts to the base class.
 */
package unnamed;

import java.util.ArrayList;

public final class ScopeEnterOp extends EditOperation {
    public static final ScopeEnterOp INSTANCE = new ScopeEnterOp(0, 1, 1);

    public ScopeEnterOp(int ints, int objects, int slots) {
        super(ints, objects, slots);
    }

    @Override
    public final void execute(OpArgs args, NodeTarget target, SlotWriterState slotState, OpContext context, OpErrors errors) {
        ScopeEntry entry;
        ScopeKey scopeKey = (ScopeKey) args.get(0);
        ScopeTable scopes = context.scopes;
        if (scopes != null) {
            entry = (ScopeEntry) scopes.get(scopeKey);
        } else {
            entry = null;
        }
        // A missing table or an unknown key leaves both the position and the saved list untouched.
        // The saved-position list is created only when it is first needed.
        if (entry != null) {
            ArrayList savedPositions = context.savedPositions;
            if (savedPositions == null) {
                savedPositions = new ArrayList();
                context.savedPositions = savedPositions;
            }
            savedPositions.add(context.position);
            context.position = entry.start;
        }
    }
}
