/*
 * Runs one no-argument EventEditorViewModel method on the receiver, picked by the kind fixed at
 * construction, and returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * No-argument function references to the editor's view model methods (R8-merged): kind picks the
 * method (7 and 10 consumeSaveResult, 11 saveOverwriting, 8 applyImportedReminderDefault,
 * 9 dismissImportedReminderPrompt).
 */
public final class MethodReference0 extends FunctionReferenceImpl implements ComposeScope {
    private final int kind;

    public MethodReference0(int arity, Object receiver, Class owner, String name, String signature, int flags, int unused, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // The receiver is cast before the switch. If it is not an EventEditorViewModel, even an
        // unknown kind fails with ClassCastException first.
        EventEditorViewModel model = (EventEditorViewModel) this.receiver;
        switch (this.kind) {
            // Kinds 7 and 10 share one body, both consuming the save result.
            case 7:
            case 10: model.consumeSaveResult(); break;
            case 11: model.saveOverwriting(); break;
            case 8: model.applyImportedReminderDefault(); break;
            case 9: model.dismissImportedReminderPrompt(); break;
            default: throw new IllegalStateException("MethodReference0: unknown kind " + this.kind);
        }
        return kotlin.Unit.INSTANCE;
    }
}
