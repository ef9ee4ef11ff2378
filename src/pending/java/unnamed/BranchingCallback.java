package unnamed;

import java.util.List;

/**
 * One class serves two sections. Mode 0 renders the list section, and every other mode renders the
 * reminder section.
 */
public final class BranchingCallback implements ContentLambda {
    public final int mode;
    public final List items;
    public final Transform onEach;
    public final ComposeBlock onDone;

    /**
     * The flags argument is not stored.
     */
    public BranchingCallback(List list, Transform transform, ComposeBlock composeBlock, int flags, int mode) {
        this.mode = mode;
        this.items = list;
        this.onEach = transform;
        this.onDone = composeBlock;
    }

    @Override // ContentLambda
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        ComposeBlock composeBlock = this.onDone;
        Transform transform = this.onEach;
        List list = this.items;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                EventEditorComposables.ListSection(list, transform, composeBlock, composer, Descriptors.changedFlags(1));
                return unit;
            default:
                EventEditorComposables.ReminderSection(list, transform, composeBlock, composer, Descriptors.changedFlags(1));
                return unit;
        }
    }
}
