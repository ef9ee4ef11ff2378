/*
 * Wraps a bound function reference whose kind, fixed at construction, picks the body that invoke
 * runs. Kind 4 casts the argument to ThemeMode and hands it to the receiver's setThemeMode.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * One-argument function references to SettingsViewModel setters (R8-merged; WidgetUtils.AppearanceSettings):
 * kind 4 is SettingsViewModel::setThemeMode (the theme dialog's choice).
 */
@SuppressWarnings("rawtypes")
public final class MemberReference extends FunctionReferenceImpl implements Function1 {
    private final int kind;

    public MemberReference(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 4:
                ((SettingsViewModel) this.receiver).setThemeMode((ThemeMode) value);
                return Unit.INSTANCE;
            // Any other kind is only rejected when invoked, not at construction.
            default:
                throw new IllegalStateException("MemberReference: no body for kind " + kind);
        }
    }
}
