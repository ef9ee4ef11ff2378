package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.TextStyle;
import java.time.DayOfWeek;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.datetime.LocalDate;

/**
 * Restart blocks of the editor's composables (EventEditorComposables): kind names the composable,
 * args are its arguments as the call site captured them (with the caller's changed/defaults); each
 * run calls it again with changed | 1 (forced).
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
            case 3: EventEditorComposables.ItemList((List) a[0], (Long) a[1], (DayPredicate) a[2], (ComposeScope) a[3], (ComposeScope) a[4], c, forced(a[5])); break;
            case 4: EventEditorComposables.RepeatSection((List) a[0], (Integer) a[1], (Boolean) a[2], (Boolean) a[3], (Function2) a[4],
                    (DayPredicate) a[5], (ComposeScope) a[6], (ComposeScope) a[7], c, forced(a[8])); break;
            case 5: EventEditorComposables.LabeledRow((ImageVector) a[0], (String) a[1], (Long) a[2], (ComposeScope) a[3], (Boolean) a[4],
                    (Function3) a[5], (ComposableLambdaWrapper) a[6], c, forced(a[7]), (Integer) a[8]); break;
            case 6: EventEditorComposables.EventEditorForm((EditorUiState) a[0], (EventEditorViewModel) a[1], (Modifier) a[2], (ComposeScope) a[3],
                    c, forced(a[4])); break;
            case 7: EventEditorComposables.EventEditorScreen((String) a[0], (ComposeScope) a[1], (ComposeScope) a[2], (long[]) a[3], (Integer) a[4],
                    (EventDraft) a[5], (ImportSource) a[6], (ComposeScope) a[7], (EventEditorViewModel) a[8], c, forced(a[9]), (Integer) a[10]); break;
            case 8: EventEditorComposables.ItemsDialog((List) a[0], (DayPredicate) a[1], (ComposeScope) a[2], c, forced(a[3])); break;
            case 9: EventEditorComposables.InfoRow((ChipStyle) a[0], (ImageVector) a[1], (String) a[2], (String) a[3], (ComposeScope) a[4],
                    (String) a[5], (Integer) a[6], (Function2) a[7], c, forced(a[8]), (Integer) a[9]); break;
            case 10: EventEditorComposables.ContactRow((Invitee) a[2], (ChipStyle) a[3], (DayPredicate) a[4], (ComposeScope) a[5], c, forced(a[0])); break;
            case 11: EventEditorComposables.ImportedReminderDialog((Integer) a[0], (ComposeScope) a[1], (ComposeScope) a[2], c, forced(a[3])); break;
            case 12: EventEditorComposables.TextInputField((String) a[0], (DayPredicate) a[1], (String) a[2], (TextStyle) a[3], (Boolean) a[4],
                    (Integer) a[5], (Boolean) a[6], (Integer) a[7], (Integer) a[8], (Integer) a[9], (Modifier) a[10], c, forced(a[11]), (Integer) a[12]); break;
            case 13: EventEditorComposables.AnimatedSection(forced(a[2]), (ComposableLambdaWrapper) a[1], c, (Boolean) a[0]); break;
            case 14: EventEditorComposables.DateField((String) a[0], (LocalDate) a[1], (DayOfWeek) a[2], (DayPredicate) a[3], (ComposeScope) a[4],
                    c, forced(a[5])); break;
            case 15: EventEditorComposables.ReminderSection((List) a[0], (DayPredicate) a[1], (ComposeScope) a[2], c, forced(a[3])); break;
            case 16: EventEditorComposables.DiscardDialog((ComposeScope) a[0], (ComposeScope) a[1], (ComposeScope) a[2], c, forced(a[3])); break;
            case 17: EventEditorComposables.ConfirmDialog((Boolean) a[0], (DayPredicate) a[1], (ComposeScope) a[2], c, forced(a[3])); break;
            case 18: EventEditorComposables.DateRow((String) a[0], (EventDateTime) a[1], (Boolean) a[2], (Locale) a[3], (ComposeScope) a[4],
                    (ComposeScope) a[5], (Boolean) a[6], (Boolean) a[7], c, forced(a[8]), (Integer) a[9]); break;
            case 19: EventEditorComposables.TypeSelector((Visibility) a[0], (DayPredicate) a[1], (ComposeScope) a[2], c, forced(a[3])); break;
            case 20: EventEditorComposables.WeekdaySelector((Set) a[0], (DayPredicate) a[1], (Locale) a[2], (DayOfWeek) a[3], (Modifier) a[4],
                    c, forced(a[5])); break;
            default:
                throw new IllegalStateException("EditorRestart: unknown kind " + kind);
        }
        return Unit.INSTANCE;
    }
}
