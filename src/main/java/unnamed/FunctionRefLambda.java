package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * No-argument function references to view-model methods (R8-merged): kind 0 is
 * CalendarViewModel::goToToday (the agenda page's today action), kind 25 is
 * SyncSettingsViewModel::syncSpecialDatesNow (the special-dates page's last-sync row).
 */
@SuppressWarnings("rawtypes")
public final class FunctionRefLambda extends FunctionReferenceImpl implements Function0 {
    private final int kind;

    public FunctionRefLambda(int arity, Object receiver, Class owner, String name, String signature, int flags, int extra, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                ((CalendarViewModel) this.receiver).goToToday();
                return Unit.INSTANCE;
            case 25:
                ((SyncSettingsViewModel) this.receiver).syncSpecialDatesNow();
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("FunctionRefLambda: no body for kind " + kind);
        }
    }
}
