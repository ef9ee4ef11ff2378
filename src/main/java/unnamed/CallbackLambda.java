package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * R8-merged callbacks. Kind 26: the reminder preferences changed, so the scanner is asked for a
 * rescan (bursts are collapsed by its debounced rescan flow).
 */
public final class CallbackLambda implements Function0<Unit> {
    public final Object target;
    public final byte kind;

    public CallbackLambda(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        switch (kind) {
            case 26:
                ((ReminderScanner) target).rescanEvents.tryEmit(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("CallbackLambda kind " + kind);
        }
    }
}
