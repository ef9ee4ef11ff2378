package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart blocks of the editor's EventChip (kind 1), EmailField (2), DiscardDialog (16) and
 * TypeSelector (19): args are the composable's arguments as the call site captured them (with the
 * caller's changed); each run calls it again with changed | 1 (forced).
 */
public final class EditorRestart implements Function2<Composer, Integer, Unit> {
    private final int kind;
    private final Object[] a;

    public EditorRestart(int kind, Object... args) {
        this.kind = kind;
        this.a = args;
    }

    private static int forced(Object changed) {
        return RecomposeScopeImplKt.updateChangedFlags(((Integer) changed) | 1);
    }

    @Override
    public Unit invoke(Composer c, Integer ignored) {
        Object[] a = this.a;
        switch (kind) {
            case 1: EventEditorComposables.EventChip((String) a[0], (ChipStyle) a[1], (ComposeScope) a[2], c, forced(a[3])); break;
            case 2: EventEditorComposables.EmailField((ChipStyle) a[0], (DayPredicate) a[1], (ComposeScope) a[2], c, forced(a[3])); break;
            case 16: EventEditorComposables.DiscardDialog((ComposeScope) a[0], (ComposeScope) a[1], (ComposeScope) a[2], c, forced(a[3])); break;
            case 19: EventEditorComposables.TypeSelector((Visibility) a[0], (DayPredicate) a[1], (ComposeScope) a[2], c, forced(a[3])); break;
            default:
                throw new IllegalStateException("EditorRestart: unknown kind " + kind);
        }
        return Unit.INSTANCE;
    }
}
