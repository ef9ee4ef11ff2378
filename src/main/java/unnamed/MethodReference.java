package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * One-argument function references to the editor's view model methods (R8-merged): kind picks the
 * method (8 setTitle, 12 setTimezone, 13 saveWithScope).
 */
public final class MethodReference extends FunctionReferenceImpl implements DayPredicate {
    private final int kind;

    public MethodReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int unused, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (this.kind) {
            case 8: ((EventEditorViewModel) this.receiver).setTitle((String) value); break;
            case 12: ((EventEditorViewModel) this.receiver).setTimezone((String) value); break;
            case 13: ((EventEditorViewModel) this.receiver).saveWithScope((EditScope) value); break;
            // screens: CalendarComposeKt.TimedEventBlock drags an event by the pointer's steps (an Offset).
            case 7: ((DayDragState) this.receiver).move(((androidx.compose.ui.geometry.Offset) value).getPackedValue()); break;
            // backup: CalendarComposeKt.BackupSettingsScreen's interval picker.
            case 6: ((ExportViewModel) this.receiver).setAutoBackupIntervalMinutes((Long) value); break;
            default: throw new IllegalStateException("MethodReference: unknown kind " + this.kind);
        }
        return kotlin.Unit.INSTANCE;
    }
}
