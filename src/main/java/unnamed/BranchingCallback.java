/*
 * Adapts a two-argument content callback to one of two editor composables. invoke casts the first
 * argument to the Composer, checks that the second is a non-null Integer, and then picks the
 * composable from mode. Mode 0 renders ItemsDialog and any other mode renders ReminderSection,
 * each with the same list, predicate and scope.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;

public final class BranchingCallback implements ContentLambda {
    public final int mode;
    public final List items;
    public final DayPredicate onEach;
    public final ComposeScope onDone;

    public BranchingCallback(List list, DayPredicate transform, ComposeScope composeBlock, int flags, int mode) {
        this.mode = mode;
        this.items = list;
        this.onEach = transform;
        this.onDone = composeBlock;
    }

    @Override // ContentLambda
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        ComposeScope composeBlock = this.onDone;
        DayPredicate transform = this.onEach;
        List list = this.items;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                EventEditorComposables.ItemsDialog(list, transform, composeBlock, composer, ChangedFlags.update(1));
                return unit;
            default:
                EventEditorComposables.ReminderSection(list, transform, composeBlock, composer, ChangedFlags.update(1));
                return unit;
        }
    }
}
