package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * R8-merged no-argument callbacks without captured values. Kind 13: the reminder alert screen's
 * back press, consumed on purpose (the alert closes through Snooze or Dismiss only).
 */
public final class ContentSlotLambda implements Function0<Unit> {
    public final int kind;

    public ContentSlotLambda(int kind) {
        this.kind = kind;
    }

    public ContentSlotLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        switch (kind) {
            case 13:
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("ContentSlotLambda kind " + kind);
        }
    }
}
